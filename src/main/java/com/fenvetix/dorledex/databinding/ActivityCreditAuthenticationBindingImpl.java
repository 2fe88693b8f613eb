/*
 * Concrete binding for a layout whose root LinearLayout holds one included bank card layout, so it
 * exposes no views of its own. Dirty state is kept at two levels. invalidateAll() marks this
 * binding and also invalidates the included one, and hasPendingBindings() reports true if either
 * is dirty. executeBindings() clears this level's flag under the lock before passing work on to
 * the included binding. The include is found through sIncludedLayouts rather than by view id,
 * which is why sViewsWithIds is null.
 */
package com.fenvetix.dorledex.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvetix.dorledex.R;

public class ActivityCreditAuthenticationBindingImpl extends ActivityCreditAuthenticationBinding  {

    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 2 matches the bindings array. The include sits under slot 0 (the root), and its
        // binding is stored at slot 1, which the constructor casts to
        // ActivityBankCardEntranceBinding.
        sIncludedLayouts = new IncludedLayouts(2);
        sIncludedLayouts.setIncludes(0
            , new String[] {"activity_bank_card_entrance"}
            , new int[] {1}
            , new int[] {R.layout.activity_bank_card_entrance});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreditAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityCreditAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.fenvetix.dorledex.databinding.ActivityBankCardEntranceBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (value 2) here, versus bit 0 in the plain layouts; only the nonzero test
                // in hasPendingBindings() reads it.
                mDirtyFlags = 0x2L;
        }
        includedBankCard.invalidateAll();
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
        if (includedBankCard.hasPendingBindings()) {
            return true;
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
        // The included binding is handed to executeBindingsOn() on every pass, even when this level's flags were
        // already clear.
        executeBindingsOn(includedBankCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
