/*
 * Declares the balance text, container and amount text views of the Me fragment's today section,
 * plus the bindable MeFragmentModel that a concrete binding assigns.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.AmountLoadTextView;
import com.fenvetix.dorledex.ui.main.fragment.me.MeFragmentModel;

public abstract class FragMeFragmentTodayBinding extends ViewDataBinding {

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AmountLoadTextView amountText;

    @Bindable
    public MeFragmentModel viewModel;

    /**
     * _localFieldCount is the number of observed fields the concrete subclass reports to
     * ViewDataBinding.
     */
    public FragMeFragmentTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView balanceText, RelativeLayout container, AmountLoadTextView amountText,
        TextView todayDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.container = container;
        this.amountText = amountText;
    }

    /**
     * Abstract, so each concrete binding decides how the model reaches its views; callers use it
     * to attach the MeFragmentModel.
     */
    public abstract void setViewModel(@Nullable MeFragmentModel viewModel);
}
