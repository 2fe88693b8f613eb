/*
 * Holds typed references to the views of an amount keypad: nineteen image-button keys, the
 * LinearLayout at the root, and a text confirm button. It also declares the bindable
 * AmountInputView variable that receives their clicks. The constructor only stores the views it is
 * handed, so the subclass decides which view lands in which field by the order of its mapped
 * bindings array. mAmountInput stays null until setVariable in that subclass assigns it.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.dorledex.component.AmountInputView;

public abstract class ViewAmountInputBinding extends ViewDataBinding {

    /**
     * The backspace key goes to onBackspaceClick on the bound view rather than to the number or
     * operator handlers.
     */
    @NonNull
    public final ImageButton backspaceButton;
    /**
     * The digit keys zero to nine, the double-zero key and the dot key all reach onNumberClick on
     * the bound view. Each passes its own button as the clicked view.
     */
    @NonNull
    public final ImageButton zeroButton;
    @NonNull
    public final ImageButton doubleZeroButton;
    @NonNull
    public final ImageButton oneButton;
    @NonNull
    public final ImageButton twoButton;
    @NonNull
    public final ImageButton threeButton;
    @NonNull
    public final ImageButton fourButton;
    @NonNull
    public final ImageButton fiveButton;
    @NonNull
    public final ImageButton sixButton;
    @NonNull
    public final ImageButton sevenButton;
    @NonNull
    public final ImageButton eightButton;
    @NonNull
    public final ImageButton nineButton;
    /**
     * The clear key, the four arithmetic keys and equals all reach onOperatorClick, each passing
     * its own button.
     */
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final ImageButton divideButton;
    @NonNull
    public final ImageButton dotButton;
    @NonNull
    public final ImageButton equalButton;
    @NonNull
    public final ImageButton minusButton;
    @NonNull
    public final ImageButton multiplyButton;
    @NonNull
    public final ImageButton plusButton;
    /**
     * Receives bindings[0], the root of the bound layout.
     */
    @NonNull
    public final LinearLayout keyboardLayout;
    /**
     * This is a TextView rather than an ImageButton. Its click invokes the bound view's onConfirm
     * function when that function is set.
     */
    @NonNull
    public final TextView confirmButton;

    /**
     * The subclass's click handling reads this field at click time, so while it is null every key
     * click does nothing.
     */
    @Bindable
    public AmountInputView mAmountInput;

    public ViewAmountInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton backspaceButton1
            , ImageButton zeroButton1
            , ImageButton doubleZeroButton1
            , ImageButton oneButton1
            , ImageButton twoButton1
            , ImageButton threeButton1
            , ImageButton fourButton1
            , ImageButton fiveButton1
            , ImageButton sixButton1
            , ImageButton sevenButton1
            , ImageButton eightButton1
            , ImageButton nineButton1
            , ImageButton clearButton1
            , ImageButton divideButton1
            , ImageButton dotButton1
            , ImageButton equalButton1
            , ImageButton minusButton1
            , ImageButton multiplyButton1
            , ImageButton plusButton1
            , LinearLayout keyboardLayout1
            , TextView confirmButton1
    ) {
        // The subclass passes 0 as the local field count because it tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.backspaceButton = backspaceButton1;
        this.zeroButton = zeroButton1;
        this.doubleZeroButton = doubleZeroButton1;
        this.oneButton = oneButton1;
        this.twoButton = twoButton1;
        this.threeButton = threeButton1;
        this.fourButton = fourButton1;
        this.fiveButton = fiveButton1;
        this.sixButton = sixButton1;
        this.sevenButton = sevenButton1;
        this.eightButton = eightButton1;
        this.nineButton = nineButton1;
        this.clearButton = clearButton1;
        this.divideButton = divideButton1;
        this.dotButton = dotButton1;
        this.equalButton = equalButton1;
        this.minusButton = minusButton1;
        this.multiplyButton = multiplyButton1;
        this.plusButton = plusButton1;
        this.keyboardLayout = keyboardLayout1;
        this.confirmButton = confirmButton1;
    }

}
