/*
 * Abstract base for the trade-result-success binding. It holds the result text view and the
 * bindable activity and model that the implementation fills through setVariable.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.ui.amount.result.TradeResultSuccessActivity;
import com.fenvetix.dorledex.ui.amount.result.TradeResultSuccessActivityModel;

public abstract class ActivityTradeResultSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView resultText;
    @Bindable
    public TradeResultSuccessActivity mResultActivity;
    @Bindable
    public TradeResultSuccessActivityModel mResultModel;

    /**
     * The count goes to ViewDataBinding as the number of observed local fields; resultText comes
     * from index 1 of the mapped views.
     */
    public ActivityTradeResultSuccessBinding(Object dataBinding, View view, int bindingLocalizedLandmarksCount, TextView resultText) {
        super(dataBinding, view, bindingLocalizedLandmarksCount);
        this.resultText = resultText;
    }
}
