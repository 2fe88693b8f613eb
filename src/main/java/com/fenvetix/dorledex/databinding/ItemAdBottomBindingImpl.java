/*
 * Concrete binding for an item layout. A single mapBindings() pass resolves the root LinearLayout
 * and thirteen views that have ids, and the constructor hands them to the parent in the parent's
 * constructor order. The layout has no variables or observed fields, so setVariable() and
 * onFieldChange() return false. executeBindings() only takes and clears the dirty flag under the
 * lock.
 */
package com.fenvetix.dorledex.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvetix.dorledex.R;

public class ItemAdBottomBindingImpl extends ItemAdBottomBinding  {

    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Each id maps to a fixed slot in the bindings array. The slots run 1 to 13, and slot 0 is
        // the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_container, 1);
        sViewsWithIds.put(R.id.fl_title, 2);
        sViewsWithIds.put(R.id.rl_title_text, 3);
        sViewsWithIds.put(R.id.iv_publish_icon, 4);
        sViewsWithIds.put(R.id.tv_publish_title, 5);
        sViewsWithIds.put(R.id.view_seperator_1, 6);
        sViewsWithIds.put(R.id.ll_con_fun, 7);
        sViewsWithIds.put(R.id.fl_content, 8);
        sViewsWithIds.put(R.id.iv_content_publish, 9);
        sViewsWithIds.put(R.id.tv_content_publish, 10);
        sViewsWithIds.put(R.id.view_seprator, 11);
        sViewsWithIds.put(R.id.fl_function, 12);
        sViewsWithIds.put(R.id.tv_function_middle, 13);
    }
    private final android.widget.LinearLayout mboundView0;

    public ItemAdBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the root slot plus the 13 id slots; the count has to grow if an id is added to the
        // map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludedLayouts, sViewsWithIds));
    }
    private ItemAdBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not in slot order: flContent is slot 8 and flFunction is
        // slot 12. Each index must match that view's entry in the id map, or the cast fails or the
        // wrong view is stored.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.fenvetix.advsdk.view.CustomRoundAngleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            );
        // The root's tag is cleared once lookup is done, and setRootTag() then records this
        // binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the all-ones start value so hasPendingBindings() reports a pending pass until
                // executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
