/*
 * Wires an amount keypad to an AmountInputView variable. The constructor gets all 21 views from
 * mapBindings and replaces each key's layout tag with the symbol it stands for. It then creates
 * twenty click listeners numbered 1 to 20 and calls invalidateAll, so the first executeBindings
 * attaches each listener to one button. Later changes to mAmountInput set only bit 0, which
 * executeBindings ignores. That works because onPositionClick reads mAmountInput again on each
 * click and routes the numbered source to onNumberClick, onOperatorClick, onBackspaceClick or
 * onConfirm.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvetix.dorledex.component.AmountInputView;
import app.databinding.click.ViewClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ViewAmountInputBindingImpl extends ViewAmountInputBinding implements ViewClickListener.PositionClickListener {

    /**
     * Each callback is a ViewClickListener built with this binding and the number in its name.
     * That number appears as a case in onPositionClick, and executeBindings attaches each callback
     * to exactly one button. The fields are final, so the set of listeners is fixed for the life
     * of the binding.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback18;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback16;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback17;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback19;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback20;

    public ViewAmountInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so all 21 views, in slots 0 to 20, are found by their layout
        // binding tags. Slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, null));
    }

    private ViewAmountInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. For example, the backspace button is slot 19, the
        // zero button slot 13 and the confirm button slot 1. Any reordering of the layout must
        // keep this list matched.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[19]
                , (ImageButton) bindings[13]
                , (ImageButton) bindings[17]
                , (ImageButton) bindings[8]
                , (ImageButton) bindings[12]
                , (ImageButton) bindings[16]
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[11]
                , (ImageButton) bindings[15]
                , (ImageButton) bindings[6]
                , (ImageButton) bindings[10]
                , (ImageButton) bindings[14]
                , (ImageButton) bindings[18]
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[9]
                , (ImageButton) bindings[20]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Views without a symbol get a null tag, so their binding marker does not linger.
        this.backspaceButton.setTag(null);
        this.clearButton.setTag(null);
        this.confirmButton.setTag(null);
        // From here on the tag holds the key's symbol, and the clicked view passed to
        // onNumberClick or onOperatorClick carries it. For example, the divide key carries "÷" and
        // the multiply key a lowercase "x".
        this.divideButton.setTag("÷");
        this.doubleZeroButton.setTag("00");
        this.dotButton.setTag(".");
        this.eightButton.setTag("8");
        this.equalButton.setTag("=");
        this.fiveButton.setTag("5");
        this.fourButton.setTag("4");
        this.keyboardLayout.setTag(null);
        this.minusButton.setTag("-");
        this.multiplyButton.setTag("x");
        this.nineButton.setTag("9");
        this.oneButton.setTag("1");
        this.plusButton.setTag("+");
        this.sevenButton.setTag("7");
        this.sixButton.setTag("6");
        this.threeButton.setTag("3");
        this.twoButton.setTag("2");
        this.zeroButton.setTag("0");
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Listeners are created after the super call and before invalidateAll, so they exist when
        // the first executeBindings attaches them.
        mCallback1 = new ViewClickListener(this, 1);
        mCallback7 = new ViewClickListener(this, 7);
        mCallback15 = new ViewClickListener(this, 15);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback10 = new ViewClickListener(this, 10);
        mCallback18 = new ViewClickListener(this, 18);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback13 = new ViewClickListener(this, 13);
        mCallback16 = new ViewClickListener(this, 16);
        mCallback11 = new ViewClickListener(this, 11);
        mCallback5 = new ViewClickListener(this, 5);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback12 = new ViewClickListener(this, 12);
        mCallback14 = new ViewClickListener(this, 14);
        mCallback6 = new ViewClickListener(this, 6);
        mCallback17 = new ViewClickListener(this, 17);
        mCallback9 = new ViewClickListener(this, 9);
        mCallback19 = new ViewClickListener(this, 19);
        mCallback8 = new ViewClickListener(this, 8);
        mCallback20 = new ViewClickListener(this, 20);
        // Replaces the all-ones starting flags with bit 1 alone and schedules the pass that
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind and is the only bit executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts as all ones, so this returns true before the first pass even
            // though no variable has been set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 1 leaves the binding untouched and returns false, telling the caller
        // this layout has no such variable.
        boolean variableSet = true;
        // variable id of the bound AmountInputView
        if (1 == variableId) {
            // The cast throws ClassCastException if the object is not an AmountInputView. Null is
            // accepted and makes later clicks do nothing.
            this.mAmountInput = (AmountInputView) variable;
            synchronized (this) {
                // Bit 0 is recorded, but executeBindings acts only on bit 1, so the rebind
                // requested below leaves the listeners unchanged. The new value still takes effect
                // because each click reads mAmountInput.
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding that the variable with id 1 changed.
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // Case numbers match the numbers given to the ViewClickListener objects. Example: the
        // seven key holds mCallback6, so a tap on it corresponds to case 6, which calls
        // onNumberClick with the seven button tagged "7". Cases 2 to 5, 18 and 20 go to
        // onOperatorClick, 6 to 17 to onNumberClick, 19 to onBackspaceClick and 1 to confirm. Any
        // other number falls through and does nothing.
        switch (sourceId) {
            case 1: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                // Copying the field into a local means the null check and the call use the same
                // reference even if setVariable replaces the field in between.
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // onConfirm is a nullable field holding a no-argument function. When it is
                    // unset, tapping confirm does nothing.
                    Function0<Unit> onConfirm = amountInput.onConfirm;
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                }
                break;
            }
            case 2: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Plus key; the view passed carries the tag "+".
                    amountInput.onOperatorClick(view);
                }
                break;
            }
            case 3: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Minus key, tagged "-".
                    amountInput.onOperatorClick(view);
                }
                break;
            }
            case 4: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Multiply key, tagged "x".
                    amountInput.onOperatorClick(view);
                }
                break;
            }
            case 5: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Divide key, tagged "÷".
                    amountInput.onOperatorClick(view);
                }
                break;
            }
            case 6: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Seven key, tagged "7".
                    amountInput.onNumberClick(view);
                }
                break;
            }
            case 7: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Four key, tagged "4".
                    amountInput.onNumberClick(view);
                }
                break;
            }
            case 8: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // One key, tagged "1".
                    amountInput.onNumberClick(view);
                }
                break;
            }
            case 9: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // The dot key, tagged ".", goes to the number handler, not the operator
                    // handler.
                    amountInput.onNumberClick(view);
                }
                break;
            }
            case 10: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Eight key, tagged "8".
                    amountInput.onNumberClick(view);
                }
                break;
            }
            case 11: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Five key, tagged "5".
                    amountInput.onNumberClick(view);
                }
                break;
            }
            case 12: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Two key, tagged "2".
                    amountInput.onNumberClick(view);
                }
                break;
            }
            case 13: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Zero key, tagged "0".
                    amountInput.onNumberClick(view);
                }
                break;
            }
            case 14: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Nine key, tagged "9".
                    amountInput.onNumberClick(view);
                }
                break;
            }
            case 15: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Six key, tagged "6".
                    amountInput.onNumberClick(view);
                }
                break;
            }
            case 16: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Three key, tagged "3".
                    amountInput.onNumberClick(view);
                }
                break;
            }
            case 17: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // The double-zero key, tagged "00", reaches the number handler as a single
                    // click.
                    amountInput.onNumberClick(view);
                }
                break;
            }
            case 18: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Clear key. Its tag was set to null in the constructor, so the view passed
                    // here carries no symbol.
                    amountInput.onOperatorClick(view);
                }
                break;
            }
            case 19: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Backspace is the only handler called without the clicked view.
                    amountInput.onBackspaceClick();
                }
                break;
            }
            case 20: {
                // data binding null check
                AmountInputView amountInput = mAmountInput;
                boolean amountInputJavaLangObjectNull = (amountInput) != (null);
                if (amountInputJavaLangObjectNull) {
                    // Equals key, tagged "=".
                    amountInput.onOperatorClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a flag set by another thread after this
            // point is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 1, set by invalidateAll or the all-ones starting value, attaches listeners. A
        // pass caused only by setVariable sees 0x1, and 0x1 & 0x2 = 0, so nothing changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backspaceButton.setOnClickListener(mCallback19);
            this.clearButton.setOnClickListener(mCallback18);
            this.confirmButton.setOnClickListener(mCallback1);
            this.divideButton.setOnClickListener(mCallback5);
            this.doubleZeroButton.setOnClickListener(mCallback17);
            this.dotButton.setOnClickListener(mCallback9);
            this.eightButton.setOnClickListener(mCallback10);
            this.equalButton.setOnClickListener(mCallback20);
            this.fiveButton.setOnClickListener(mCallback11);
            this.fourButton.setOnClickListener(mCallback7);
            this.minusButton.setOnClickListener(mCallback3);
            this.multiplyButton.setOnClickListener(mCallback4);
            this.nineButton.setOnClickListener(mCallback14);
            this.oneButton.setOnClickListener(mCallback8);
            this.plusButton.setOnClickListener(mCallback2);
            this.sevenButton.setOnClickListener(mCallback6);
            this.sixButton.setOnClickListener(mCallback15);
            this.threeButton.setOnClickListener(mCallback16);
            this.twoButton.setOnClickListener(mCallback12);
            this.zeroButton.setOnClickListener(mCallback13);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amountInput
        flag 1 (0x2L): null
    flag mapping end*/
}
