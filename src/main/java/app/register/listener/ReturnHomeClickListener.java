/*
 * On click, dispatches the "ReturnHome" event through the shared EventUtil instance. The success
 * activity passed in is neither kept nor used.
 */
package app.register.listener;

import android.view.View;

import com.fenvetix.lklbase.utils.EventUtil;
import com.ralbevex.register.register.RegisterSuccessActivity;

public class ReturnHomeClickListener implements View.OnClickListener {
    public ReturnHomeClickListener(RegisterSuccessActivity activity) {
    }

    @Override
    public void onClick(View v) {
        EventUtil.getInstance().dispatchEvent("ReturnHome");
    }
}
