/*
 * Abstract binding for the safe-manager screen. It stores the layout's SwitchCompat and exposes
 * three bindable variables for a subclass to fill: the model, the activity and the activity's
 * SafeManagerCallback listener.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.safe.SafeManagerActivity;
import com.fenvetix.dorledex.ui.safe.SafeManagerActivityModel;

public abstract class ActivitySafeManagerBinding extends ViewDataBinding {

    @Bindable
    public SafeManagerActivityModel mModel;
    @Bindable
    public SafeManagerActivity mActivity;
    @Bindable
    public SafeManagerActivity.SafeManagerCallback mListener;

    @NonNull
    public final SwitchCompat safeSwitch;


    public ActivitySafeManagerBinding(Object bindingComponent, View root, int localFieldCount
        , SwitchCompat safeSwitch
        ) {
        super(bindingComponent, root, localFieldCount);
        this.safeSwitch = safeSwitch;
    }

}
