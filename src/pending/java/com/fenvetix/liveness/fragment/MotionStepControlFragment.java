/*
 * Shows the motion steps of the liveness check and a countdown whose expiry raises a dialog. Steps
 * must be supplied with addMotionStepBeans before the view is created, because an empty list gives
 * no view. onCreateView inflates the layout, hooks the countdown callback, and writes up to four
 * step names into fixed text views. The dialog's button restarts the countdown. resetMotionStep
 * and updateMotionStep route a step index to one of four ripple views and pass the state to
 * updateStepState.
 */
package com.fenvetix.liveness.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvetix.koalajs.R;
import com.fenvetix.liveness.type.StepBean;
import com.fenvetix.liveness.view.LiveCircleTimeView;
import com.fenvetix.liveness.view.WaterRippleView;
import com.fenvetix.liveness.view.dialog.AlertDialog;
import com.fenvetix.liveness.view.dialog.DialogController;

import java.util.ArrayList;
import java.util.List;

/**
 * 动作验证阶段的引导控制Fragment
 */
public class MotionStepControlFragment extends Fragment {

    //交互动作步骤集合
    private List<StepBean> mMotionStepBeans = new ArrayList<>();

    /**
     * Set only in onCreateView, and left null when the step list was empty.
     */
    private View mLayoutView = null;

    //倒计时控件
    private LiveCircleTimeView liveCircleTimeView;

    private TextView reminerTextView;
    private boolean isDialogShowing;


    public static MotionStepControlFragment newInstance() {

        return new MotionStepControlFragment();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no steps the fragment has no UI, and the step initialisers below are never reached.
        if (mMotionStepBeans.isEmpty()) {
            return null;
        }

        mLayoutView = inflater.inflate(getLayoutResource(), container, false);
        initView();
        // Each initialiser returns early when the list is too short. With two steps only the first
        // two labels are set, and any steps past the fourth are not shown.
        initFirstStep();
        initSecondStep();
        initThirdStep();
        initForthStep();
        return mLayoutView;
    }


    //初始化界面元素，包括逐层查找id，赋值
    private void initView() {
        reminerTextView = (TextView) mLayoutView.findViewById(R.id.linkface_noteText);
        TextView btmTextView = (TextView) mLayoutView.findViewById(R.id.linkface_bottom_textview);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.liveness_bottom_reminder));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E59D51"));
        // Characters 28 to 31 are coloured (the end is exclusive), so the reminder string must be
        // at least 32 characters long or setSpan throws.
        spannableStringBuilder.setSpan(foregroundColorSpan, 28, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        btmTextView.setText(spannableStringBuilder);
        liveCircleTimeView = (LiveCircleTimeView) mLayoutView.findViewById(R.id.linkface_time_view);
        liveCircleTimeView.setCountTimeCallBack(new LiveCircleTimeView.CountTimeCallBack() {
            @Override
            public void stop() {
                // getActivity returns null once the fragment is detached, and showDialog then does
                // nothing.
                showDialog(getActivity());
            }
        });
    }


    private synchronized void showDialog(final FragmentActivity activity) {


        // No dialog is shown for a missing or finishing activity, so the countdown then stays
        // stopped.
        if (activity != null && !activity.isFinishing()) {
            isDialogShowing = true;

            DialogController.getInstance().showDialog(activity, "肖像提示", activity.getString(R.string.liveness_dialog_msg), "", "确定", new AlertDialog.Builder.AlertDialogClickListener() {
                @Override
                public void clickCallBack(AlertDialog.Builder.ButtonTypeEnum ButtonType, AlertDialog dialog) {
                    isDialogShowing = false;
                    // Confirming restarts the countdown from the full time, so the count and the
                    // dialog repeat until something else cancels them.
                    liveCircleTimeView.startCountdown();
                }
            });

        }

    }


    //初始化第一步
    private void initFirstStep() {
        if (mLayoutView == null || mMotionStepBeans.size() < 1) {
            return;
        }


        TextView textView = (TextView) mLayoutView.findViewById(R.id.txt_step_one);
        textView.setText(mMotionStepBeans.get(0).getName());


    }


    //初始化第二步
    private void initSecondStep() {
        if (mLayoutView == null || mMotionStepBeans.size() < 2) {
            return;
        }


        TextView textView = (TextView) mLayoutView.findViewById(R.id.txt_step_two);
        textView.setText(mMotionStepBeans.get(1).getName());


    }


    //初始化第三步
    private void initThirdStep() {
        if (mLayoutView == null || mMotionStepBeans.size() < 3) {
            return;
        }


        TextView textView = (TextView) mLayoutView.findViewById(R.id.txt_step_three);
        textView.setText(mMotionStepBeans.get(2).getName());


    }

    //初始化第四步
    private void initForthStep() {
        if (mLayoutView == null || mMotionStepBeans.size() < 4) {
            return;
        }


        TextView textView = (TextView) mLayoutView.findViewById(R.id.txt_step_four);
        textView.setText(mMotionStepBeans.get(3).getName());


    }


    //步骤条布局文件
    private int getLayoutResource() {

        if (mMotionStepBeans.isEmpty()) {
            // Reached only for an empty list, which onCreateView already turns away, so its call
            // always gets the layout.
            return -1;
        }

        return R.layout.linkface_liveness_activity_bottom_run;

    }


    /**
     * 重置所有的动作步骤
     */
    public void resetMotionStep() {
        if (mMotionStepBeans == null || mMotionStepBeans.isEmpty()) {
            return;
        }

        // The state is applied to every step position in turn. Positions 4 and above pass the
        // bounds check but match no case.
        for (int position = 0; position < mMotionStepBeans.size(); position++) {
            updateMotionStep(position, StepBean.StepState.STEP_UNDO);
        }

    }

    /**
     * 更新指定位置的动作步骤
     *
     * @param position  动作位置，从0开始
     * @param stepState 动作状态，未完成、完成、未开始
     */
    public void updateMotionStep(int position, StepBean.StepState stepState) {

        // The position must lie in 0..size-1. mLayoutView is used without a null check, so this
        // must follow onCreateView.
        if (mMotionStepBeans.isEmpty() || position < 0 || position > mMotionStepBeans.size() - 1) {
            return;
        }

        switch (position) {

            case 0:
                updateStepState((WaterRippleView) mLayoutView.findViewById(R.id.ripple_step_first), stepState);
                break;

            case 1:
                updateStepState((WaterRippleView) mLayoutView.findViewById(R.id.ripple_step_second), stepState);
                break;

            case 2:
                updateStepState((WaterRippleView) mLayoutView.findViewById(R.id.ripple_step_third), stepState);
                break;

            case 3:
                updateStepState((WaterRippleView) mLayoutView.findViewById(R.id.ripple_step_fourth), stepState);
                break;
        }

    }

    private void updateStepState(WaterRippleView rippleView, StepBean.StepState stepState) {

    }


    public void addMotionStepBeans(List<StepBean> array) {
        // The list is replaced rather than appended to, and null or empty input clears it. Labels
        // are written only in onCreateView, so later calls do not change the labels already shown.
        mMotionStepBeans.clear();
        if (array != null && !array.isEmpty()) {
            mMotionStepBeans.addAll(array);
        }

    }


}
