/*
 * Concrete binding for the same layout. One mapBindings() pass over the view tree finds the root
 * LinearLayout and the two views that have ids, and the constructor hands those two to the parent.
 * The layout declares no variables, so setVariable() and onFieldChange() always return false. Only
 * a dirty flag is tracked: creating the binding marks it dirty and asks for a rebind, and
 * executeBindings() then clears the flag, since there is nothing to bind.
 */
package com.fenvetix.dorledex.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvetix.dorledex.R;

public class ActivityBankCardEntranceBindingImpl extends ActivityBankCardEntranceBinding  {

    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root LinearLayout
        // read below, so the ids take slots 1 and 2, which the constructor indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_bank_card_hint, 1);
        sViewsWithIds.put(R.id.lv_credit_card, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityBankCardEntranceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root slot plus the two id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityBankCardEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ListView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, after every field is assigned, so the binding starts out dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the all-ones start value, so hasPendingBindings() still reports pending work.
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
