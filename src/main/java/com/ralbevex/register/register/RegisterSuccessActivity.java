/*
 * Success screen shown after merchant registration: the navigation back button is hidden, the left
 * button is handled by ReturnHomeClickListener, and the hardware back key dispatches a ReturnHome
 * event.
 */
package com.ralbevex.register.register;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenvetix.lklbase.utils.EventUtil;
import com.ralbevex.register.R;
import com.belrivio.common.ui.activity.AppBaseActivity;

import app.register.listener.ReturnHomeClickListener;

public class RegisterSuccessActivity extends AppBaseActivity {

		@Override
		public void onBackPressed() {
			// Does not call super, so back does not finish this activity; it only dispatches the
			// ReturnHome event to its listeners.
			EventUtil.getInstance().dispatchEvent("ReturnHome");
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_dorledex_register_success_tips);

		navigationBar.setBackBtnVisibility(View.GONE);

		navigationBar.setTitle("商户开通");
		final TextView button = (TextView) this.findViewById(R.id.button_left);
		button.setOnClickListener(new ReturnHomeClickListener(this));
	}

}
