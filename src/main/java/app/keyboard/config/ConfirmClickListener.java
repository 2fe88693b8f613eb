/*
 * Click handler that sets the owning activity's result to 0x6e, that is 110, then finishes it; the
 * cancel handler uses 3 instead.
 */
package app.keyboard.config;

import android.view.View;

import cn.zalreria.iprotect.plugin.CKbdForPayActivity;

public class ConfirmClickListener implements View.OnClickListener {
	public final CKbdForPayActivity activity;
	public ConfirmClickListener(CKbdForPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(0x6e);
		activity.finish();
	}
}
