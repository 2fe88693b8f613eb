/*
 * Concrete binding for a list item layout. One mapBindings() pass over the inflated views fills a
 * seven-slot array. The constructor hands six of those views to the parent and keeps the root
 * LinearLayout. With no variables, setVariable() and onFieldChange() return false, and binding
 * passes only clear the dirty flag.
 */
package com.fenvetix.dorledex.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvetix.dorledex.R;

public class ItemCreditCardBindingImpl extends ItemCreditCardBinding  {

    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are what the constructor indexes: bank_icon_tv is slot 1 and
        // bank_icon is slot 2, which is why bankIcon reads bindings[2].
        sViewsWithIds.put(R.id.bank_icon_tv, 1);
        sViewsWithIds.put(R.id.bank_icon, 2);
        sViewsWithIds.put(R.id.bank_name, 3);
        sViewsWithIds.put(R.id.bank_type, 4);
        sViewsWithIds.put(R.id.bank_number, 5);
        sViewsWithIds.put(R.id.delete, 6);
    }
    private final android.widget.LinearLayout mboundView0;

    public ItemCreditCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 covers the root slot and the six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    private ItemCreditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; executeBindings() clears it and binds nothing else.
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
        // The flag is read under the same lock as the writes in invalidateAll() and
        // executeBindings(), so a check never sees a half-written 64-bit value.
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
