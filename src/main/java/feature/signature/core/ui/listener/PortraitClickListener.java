package feature.signature.core.ui.listener;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

/**
 * "人像签名" of the signing screen: turns the screen to portrait; the screen keeps the drawn signature
 * across the turn (SignatrueActivity.onConfigurationChanged).
 */
public class PortraitClickListener implements View.OnClickListener {
    public final Activity activity;

    public PortraitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
