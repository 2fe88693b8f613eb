/*
 * Concrete binding for a root LinearLayout that holds a LabelSwitch found by the qpboc_switch_view
 * id. It observes nothing: onFieldChange always returns false, setVariable only type-checks the
 * model, and executeBindings just clears the dirty bits, so a rebind never changes a view.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.dorledex.R;

public class ActivityQpbocSwitchBindingImpl extends ActivityQpbocSwitchBinding   {

    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The id puts the switch at index 1, and the root takes index 0, which gives the count of
        // 2 passed to mapBindings.
        sViewsWithIds.put(R.id.qpboc_switch_view, 1);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityQpbocSwitchBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityQpbocSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable is ever registered.
        super(bindingComponent, root, 0
            , (com.common.ui.component.LabelSwitch) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 10 returns true after the cast, which throws ClassCastException for a wrong type;
            // every other id returns false.
            if (10 == variableId) {
                // the model is only type-checked, nothing is bound to it
                com.fenvetix.dorledex.ui.amount.qpboc.QpbocSwitchActivityModel switchModel = (com.fenvetix.dorledex.ui.amount.qpboc.QpbocSwitchActivityModel) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the bit that invalidateAll set (0x2), so hasPendingBindings turns false
            // after one pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
