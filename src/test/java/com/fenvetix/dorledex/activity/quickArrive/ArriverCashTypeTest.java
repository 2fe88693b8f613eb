package com.fenvetix.dorledex.activity.quickArrive;

import static com.belrivio.OlderTestHost.onTop;
import static com.belrivio.OlderTestHost.post;
import static com.belrivio.OlderTestHost.signIn;
import static com.belrivio.OlderTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivio.OlderTestHost;
import com.belrivio.fenvetix.draw.activity.DrawActivity;
import com.fenvetix.dorledex.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The quick-arrive settings list the terminal and change its cash type at the backend. */
@RunWith(RobolectricTestRunner.class)
public class ArriverCashTypeTest {

    @BeforeClass
    public static void startBackend() {
        OlderTestHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        OlderTestHost.stopBackend();
    }

    private static String cashType(String token) throws Exception {
        return new org.json.JSONObject(post("mpos7.0/api/v1.0/business/mpos/d0/getCashType", "{}", token).getString("retData"))
                .getJSONArray("list").getJSONObject(0).getString("cashType");
    }

    @Test
    public void changesTheTerminalsCashType() throws Exception {
        String token = signIn();
        boolean wasWithdraw = "01".equals(cashType(token));
        onTop(ArriverSettingActivity.class);
        ArriverSettingActivity settings = Robolectric.buildActivity(ArriverSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArriverSettingActivity.class)).setup().get();
        RecyclerView list = settings.findViewById(R.id.rv_change_list);
        waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(wasWithdraw ? "秒提" : "秒到", ((TextView) list.getChildAt(0).findViewById(R.id.tv_01_02)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item_arriver_setting_list).performClick();

        Intent next = shadowOf(settings).getNextStartedActivity();
        onTop(ArriverSetting2Activity.class);
        ArriverSetting2Activity change = Robolectric.buildActivity(ArriverSetting2Activity.class, next).setup().get();
        View commit = change.findViewById(R.id.button_commit);
        assertFalse(commit.isEnabled());
        change.findViewById(wasWithdraw ? R.id.ll_md : R.id.ll_mt).performClick();
        assertTrue(commit.isEnabled());
        commit.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("您的提款方式变更申请已提交成功"));
        assertEquals(wasWithdraw ? "02" : "01", cashType(token));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = shadowOf(change).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("isFresh", false));
    }
}
