/*
 * Dismisses the dialog and reopens DrawActivity with isFresh set to true. It then finishes
 * DrawSettingActivity, when its static instance is set, and finishes the calling settings
 * activity.
 */
package app.draw.logic;

import android.content.DialogInterface;
import android.content.Intent;

import com.belrivio.fenvetix.draw.activity.DrawActivity;
import com.belrivio.fenvetix.draw.activity.DrawSetting2Activity;
import com.belrivio.fenvetix.draw.activity.DrawSettingActivity;

/**
 * 重新启动提款的对话框按钮监听
 */
public class RestartDrawListener implements DialogInterface.OnClickListener {

    public final DrawSetting2Activity activity;

    public RestartDrawListener(DrawSetting2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        Intent intent = new Intent(activity, DrawActivity.class);
        intent.putExtra("isFresh", true);
        activity.startActivity(intent);
        // When DrawSettingActivity.instance is null, only the calling activity is finished.
        if (DrawSettingActivity.instance != null) DrawSettingActivity.instance.finish();
        activity.finish();
    }
}
