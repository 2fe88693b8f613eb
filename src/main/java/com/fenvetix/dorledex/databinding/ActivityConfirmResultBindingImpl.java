/*
 * Binds the confirm-result screen's model to its result icon, title, three buttons and a
 * container, and routes button clicks to the activity. The model exposes eleven LiveData fields,
 * each observed in its own local slot from 0 to 10. A change arrives in onFieldChange, sets that
 * slot's bit in mDirtyFlags and leads to a rebind. executeBindings copies and clears the flags,
 * rereads only the LiveData whose bit, model bit or full-rebind bit is set, and writes each value
 * to its view. Clicks reach onPositionClick through three numbered listeners.
 */
package com.fenvetix.dorledex.databinding;

import android.support.v4.media.session.AppHelpers;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.databinding.click.ViewClickListener;

import com.fenvetix.dorledex.component.VerticalListView;
import com.fenvetix.dorledex.ui.amount.confirm.ConfirmResultActivity;
import com.fenvetix.dorledex.ui.amount.confirm.ConfirmResultActivityModel;

public class ActivityConfirmResultBindingImpl extends ActivityConfirmResultBinding implements ViewClickListener.PositionClickListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the list view is found by id, into slot 7. Slots 0–6 come from binding tags, giving
        // the eight slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvetix.dorledex.R.id.listView, 7);
    }
    @NonNull
    public final ScrollView scrollRoot;
    @NonNull
    public final LinearLayout linearRoot;
    /**
     * The listeners are final and created once. executeBindings attaches them only on a full
     * rebind, because they depend on no model data.
     */
    @Nullable
    public final View.OnClickListener secondButtonListener;
    @Nullable
    public final View.OnClickListener firstButtonListener;
    @Nullable
    public final View.OnClickListener thirdButtonListener;

    public ActivityConfirmResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityConfirmResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 11 reserves one observer slot per model LiveData. It matches the indices used
        // with updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 11
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (VerticalListView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.thirdButton.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.linearRoot = (LinearLayout) bindings[3];
        this.linearRoot.setTag(null);
        this.resultIcon.setTag(null);
        this.resultTitle.setTag(null);
        setRootTag(root);
        // Each listener is built with this binding and a number: 1 for the first button, 2 for the
        // second and 3 for the third, matching the cases in onPositionClick.
        secondButtonListener = new ViewClickListener(this, 2);
        firstButtonListener = new ViewClickListener(this, 1);
        thirdButtonListener = new ViewClickListener(this, 3);
        // Replaces the all-ones initial value of mDirtyFlags with only the full-rebind bit before
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 13 (0x2000) is part of every mask in executeBindings, so a full rebind
                // rereads all eleven LiveData values and reattaches the listeners.
                mDirtyFlags = 0x2000L;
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
        // Variable id 10 carries the model and sets bit 11 (0x800). Every LiveData mask includes
        // that bit, so a new model re-registers all eleven observers against its own fields.
        if (10 == variableId) {
            this.mConfirmResultModel = (ConfirmResultActivityModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (2 == variableId) {
            // Variable id 2 carries the activity and sets bit 12 (0x1000). No mask in
            // executeBindings checks this bit, so an activity-only change rebinds nothing. Clicks
            // read the field directly instead.
            this.mConfirmResultActivity = (ConfirmResultActivity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration, so slot n maps to bit 1<<n;
        // for example, slot 4 (feeData) sets 0x10. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData(fieldId);
            case 1 :
                return onChangeSubtitleData(fieldId);
            case 2 :
                return onChangeAmountData(fieldId);
            case 3 :
                return onChangeDescData(fieldId);
            case 4 :
                return onChangeFeeData(fieldId);
            case 5 :
                return onChangeIconData(fieldId);
            case 6 :
                return onChangeHintData(fieldId);
            case 7 :
                return onChangeStatusData(fieldId);
            case 8 :
                return onChangeButtonData(fieldId);
            case 9 :
                return onChangeTipData(fieldId);
            case 10 :
                return onChangeBalanceData(fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleData(int fieldId) {
        // LiveData changes report fieldId 0. Returning true lets the base class schedule a rebind,
        // while any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (amountData) sets bit 0x4, which executeBindings tests with mask 0x2804 when it
     * writes the third button's tag.
     */
    public final boolean onChangeAmountData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDescData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFeeData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIconData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHintData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (buttonData) sets bit 0x100, which is tested with mask 0x2900 when the first button's
     * text is written.
     */
    public final boolean onChangeButtonData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTipData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBalanceData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a LiveData change that lands
            // during binding sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String descDataGet = null;
        MutableLiveData<Integer> BalanceData = null;
        MutableLiveData<String> SubtitleData = null;
        ConfirmResultActivityModel confirmResultModel = mConfirmResultModel;
        int safeUnboxIconDataGet = 0;
        Integer tipDataGet = null;
        MutableLiveData<String> ButtonData = null;
        int safeUnboxStatusDataGet = 0;
        MutableLiveData<String> DescData = null;
        MutableLiveData<String> FeeData = null;
        MutableLiveData<Integer> StatusData = null;
        String amountDataGet = null;
        MutableLiveData<String> TitleData = null;
        int safeUnboxTipDataGet = 0;
        MutableLiveData<String> HintData = null;
        MutableLiveData<String> AmountData = null;
        MutableLiveData<Integer> TipData = null;
        String hintDataGet = null;
        MutableLiveData<Integer> IconData = null;
        Integer balanceDataGet = null;
        String buttonDataGet = null;
        String feeDataGet = null;
        String titleDataGet = null;
        int safeUnboxBalanceDataGet = 0;
        String subtitleDataGet = null;

        // Mask 0x2fff covers bits 0–11 plus the full-rebind bit. It skips all reads when only the
        // activity bit 0x1000 is set.
        if ((dirtyFlags & 0x2fffL) != 0) {


            // Mask 0x2801 is full rebind 0x2000 plus model 0x800 plus titleData 0x1. With a null
            // model, TitleData stays null, the observer in slot 0 is cleared, and the title reads
            // as null.
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (confirmResultModel != null) {
                        TitleData = confirmResultModel.titleData;
                    }
                    updateLiveDataRegistration(0, TitleData);


                    if (TitleData != null) {
                        titleDataGet = TitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2802L) != 0) {

                    if (confirmResultModel != null) {
                        SubtitleData = confirmResultModel.subtitleData;
                    }
                    updateLiveDataRegistration(1, SubtitleData);


                    if (SubtitleData != null) {
                        subtitleDataGet = SubtitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2804L) != 0) {

                    if (confirmResultModel != null) {
                        AmountData = confirmResultModel.amountData;
                    }
                    updateLiveDataRegistration(2, AmountData);


                    if (AmountData != null) {
                        amountDataGet = AmountData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2808L) != 0) {

                    if (confirmResultModel != null) {
                        DescData = confirmResultModel.descData;
                    }
                    updateLiveDataRegistration(3, DescData);


                    if (DescData != null) {
                        descDataGet = DescData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2810L) != 0) {

                    if (confirmResultModel != null) {
                        FeeData = confirmResultModel.feeData;
                    }
                    updateLiveDataRegistration(4, FeeData);


                    if (FeeData != null) {
                        feeDataGet = FeeData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2820L) != 0) {

                    if (confirmResultModel != null) {
                        IconData = confirmResultModel.iconData;
                    }
                    updateLiveDataRegistration(5, IconData);


                    if (IconData != null) {
                        // safeUnbox turns a null Integer into 0, so a missing model or value
                        // yields 0 rather than throwing.
                        safeUnboxIconDataGet = ViewDataBinding.safeUnbox(IconData.getValue());
                    }
            }
            if ((dirtyFlags & 0x2840L) != 0) {

                    if (confirmResultModel != null) {
                        HintData = confirmResultModel.hintData;
                    }
                    updateLiveDataRegistration(6, HintData);


                    if (HintData != null) {
                        hintDataGet = HintData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2880L) != 0) {

                    if (confirmResultModel != null) {
                        StatusData = confirmResultModel.statusData;
                    }
                    updateLiveDataRegistration(7, StatusData);


                    if (StatusData != null) {
                        safeUnboxStatusDataGet = ViewDataBinding.safeUnbox(StatusData.getValue());
                    }
            }
            if ((dirtyFlags & 0x2900L) != 0) {

                    if (confirmResultModel != null) {
                        ButtonData = confirmResultModel.buttonData;
                    }
                    updateLiveDataRegistration(8, ButtonData);


                    if (ButtonData != null) {
                        buttonDataGet = ButtonData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2a00L) != 0) {

                    if (confirmResultModel != null) {
                        TipData = confirmResultModel.tipData;
                    }
                    updateLiveDataRegistration(9, TipData);


                    if (TipData != null) {
                        tipDataGet = TipData.getValue();
                    }


                    // The value is read into a boxed Integer first and unboxed afterwards, so a
                    // null model or a null value both give 0.
                    safeUnboxTipDataGet = ViewDataBinding.safeUnbox(tipDataGet);
            }
            if ((dirtyFlags & 0x2c00L) != 0) {

                    if (confirmResultModel != null) {
                        BalanceData = confirmResultModel.balanceData;
                    }
                    updateLiveDataRegistration(10, BalanceData);


                    if (BalanceData != null) {
                        balanceDataGet = BalanceData.getValue();
                    }


                    safeUnboxBalanceDataGet = ViewDataBinding.safeUnbox(balanceDataGet);
            }
        }
        // Listeners are attached only on a full rebind. Model and LiveData changes never touch
        // them.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.thirdButton.setOnClickListener(thirdButtonListener);
            this.firstButton.setOnClickListener(firstButtonListener);
            this.secondButton.setOnClickListener(secondButtonListener);
        }
        // Each write uses the same mask as its read, so a view changes only when its value was
        // reread in this pass. The third button takes amountData as its tag, balanceData as its
        // visibility and descData as its text.
        if ((dirtyFlags & 0x2804L) != 0) {

            AppHelpers.setTag(this.thirdButton, amountDataGet);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {

            AppHelpers.setVisibility(this.thirdButton, safeUnboxBalanceDataGet);
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            TextViewBindingAdapter.setText(this.thirdButton, descDataGet);
        }
        // The first button takes subtitleData as its tag, iconData as its visibility and
        // buttonData as its text.
        if ((dirtyFlags & 0x2802L) != 0) {

            AppHelpers.setTag(this.firstButton, subtitleDataGet);
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            AppHelpers.setVisibility(this.firstButton, safeUnboxIconDataGet);
        }
        if ((dirtyFlags & 0x2900L) != 0) {

            TextViewBindingAdapter.setText(this.firstButton, buttonDataGet);
        }
        // The second button takes feeData as its tag and hintData as its text.
        if ((dirtyFlags & 0x2810L) != 0) {

            AppHelpers.setTag(this.secondButton, feeDataGet);
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            TextViewBindingAdapter.setText(this.secondButton, hintDataGet);
        }
        // statusData sets the container's visibility, tipData the result icon's image resource,
        // and titleData the result title's text.
        if ((dirtyFlags & 0x2880L) != 0) {

            AppHelpers.setVisibility(this.linearRoot, safeUnboxStatusDataGet);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            AppHelpers.setImageRes(this.resultIcon, safeUnboxTipDataGet);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            TextViewBindingAdapter.setText(this.resultTitle, titleDataGet);
        }
    }
    @Override
    public final void onPositionClick(int viewId, View callbackArg_0) {
        // The activity is read at click time, so one set through setVariable takes effect without
        // a rebind. All three cases make the same call with the clicked view, and a click is
        // dropped while the activity is null.
        ConfirmResultActivity confirmResultActivity = mConfirmResultActivity;

        switch(viewId) {
            case 1: {
                boolean confirmResultActivityJavaLangObjectNull = false;



                confirmResultActivityJavaLangObjectNull = (confirmResultActivity) != (null);
                if (confirmResultActivityJavaLangObjectNull) {

                    confirmResultActivity.resultButtonsClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean confirmResultActivityJavaLangObjectNull = false;



                confirmResultActivityJavaLangObjectNull = (confirmResultActivity) != (null);
                if (confirmResultActivityJavaLangObjectNull) {

                    confirmResultActivity.resultButtonsClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean confirmResultActivityJavaLangObjectNull = false;



                confirmResultActivityJavaLangObjectNull = (confirmResultActivity) != (null);
                if (confirmResultActivityJavaLangObjectNull) {

                    confirmResultActivity.resultButtonsClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // bits 0-10: model LiveData fields, bit 11: model, bit 12: activity, bit 13: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
