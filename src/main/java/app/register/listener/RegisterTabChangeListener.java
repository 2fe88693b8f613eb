/*
 * Previous-step handler for the three-panel registration form: it reads which step radio is
 * checked and moves one panel back with right-side animations, or leaves through onBackPressed on
 * the first panel.
 */
package app.register.listener;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;

public class RegisterTabChangeListener implements View.OnClickListener {

    public final MerchantRegisterActivity activity;

    public RegisterTabChangeListener(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int checkedId = activity.stepRadioGroup.getCheckedRadioButtonId();
        // From merchant info back to base info; the previous-step view is hidden because base info
        // is the first step.
        if (checkedId == R.id.rb_merchant_info) {
            activity.baseInfoRadio.setChecked(true);
            activity.merchantInfoLayout.setVisibility(View.GONE);
            activity.merchantInfoLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.right_out));
            activity.baseInfoLayout.setVisibility(View.VISIBLE);
            activity.baseInfoLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.right_in));
            activity.previousStepView.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_bank_account_info) {
            activity.merchantInfoRadio.setChecked(true);
            activity.bankAccountInfoLayout.setVisibility(View.GONE);
            activity.bankAccountInfoLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.right_out));
            activity.merchantInfoLayout.setVisibility(View.VISIBLE);
            activity.merchantInfoLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.right_in));
        } else if (checkedId == R.id.rb_base_info) {
            activity.onBackPressed();
        }
    }
}
