/*
 * Binds a layout with no variables. mapBindings finds the LinearLayout root plus four views by id,
 * and the card and icon views are passed to the superclass. invalidateAll then schedules one pass,
 * which only clears the dirty flags.
 */
package com.fenvetix.dorledex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.fenvetix.dorledex.R;

public class ViewHomeGivenCardBindingImpl extends ViewHomeGivenCardBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers index the bindings array, whose size of 5 covers these four views plus the
        // root at 0. For example, the bottom card view is slot 3 and is the first view passed to
        // the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_card_view, 1);
        sViewsWithIds.put(R.id.top_icon_view, 2);
        sViewsWithIds.put(R.id.bottom_card_view, 3);
        sViewsWithIds.put(R.id.bottom_icon_view, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public ViewHomeGivenCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ViewHomeGivenCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (CardView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's binding marker tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. Until executeBindings sets it to zero, hasPendingBindings
            // returns true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every field change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing depends on the flags, so a pass only resets them under the lock.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
