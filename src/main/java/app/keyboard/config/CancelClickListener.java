/*
 * Click handler that sets the payment keyboard activity's result to 3 and then finishes it, so
 * whoever started the activity receives that code.
 */
package app.keyboard.config;

import android.view.View;

import cn.zalreria.iprotect.plugin.CKbdForPayActivity;

public class CancelClickListener implements View.OnClickListener {
	public final CKbdForPayActivity activity;
	public CancelClickListener(CKbdForPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(3);
		activity.finish();
	}
}
