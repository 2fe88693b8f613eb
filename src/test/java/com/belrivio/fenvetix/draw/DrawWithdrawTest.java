package com.belrivio.fenvetix.draw;

import static com.belrivio.OlderTestHost.onTop;
import static com.belrivio.OlderTestHost.post;
import static com.belrivio.OlderTestHost.showing;
import static com.belrivio.OlderTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.belrivio.OlderTestHost;
import com.belrivio.fenvetix.draw.activity.DrawActivity;
import com.fenvetix.dorledex.App;
import com.fenvetix.dorledex.start.LoggedIn;
import com.fenvetix.dorledex.ui.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Withdrawal from the start: the logged-in merchant taps 提款 on the home tab (the V8 switch off leads to the older
 * withdrawal screen), which lists today's card trades; one is withdrawn and a too-small one is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // tall enough for the home tab (see MainScreenTest)
public class DrawWithdrawTest {

    @BeforeClass
    public static void startBackend() {
        OlderTestHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        OlderTestHost.stopBackend();
    }

    /** The shown view with the text, or null. */
    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView button(RecyclerView list, String amount) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (TextView) ((View) withText(list, amount).getParent()).findViewById(R.id.tv_bt_arriver);
    }

    private static Dialog confirmFee(DrawActivity activity, RecyclerView list, String amount, String toCard) throws Exception {
        button(list, amount).performClick();
        waitFor(() -> showing(R.id.tv_sure_arriver) != null);
        Dialog fee = showing(R.id.tv_sure_arriver);
        assertEquals(toCard, ((TextView) fee.findViewById(R.id.tv_arriver_count)).getText().toString());
        fee.findViewById(R.id.tv_sure_arriver).performClick();
        waitFor(() -> showing(R.id.tv_sure_arriver_msg) != null);
        return showing(R.id.tv_sure_arriver_msg);
    }

    @Test
    public void homeDrawMoneyWithdrawsATradeAndRefusesATooSmallOne() throws Exception {
        MainActivity main = LoggedIn.openMain().get();
        String token = App.Companion.getInstance().getUserInfo().getLoginBean().getToken(); // what the login saved
        for (String amount : new String[] {"100.00", "1.00"}) {
            String orderNo = post("mpos/api/v8.0/trade/createOrder", "{\"cardPayAmount\":\"" + amount + "\"}", token)
                    .getJSONObject("resultObj").getString("orderNo");
            post("mpos7.0/api/v1.0/trade", "{\"orderNo\":\"" + orderNo + "\",\"Amount\":\"" + amount
                    + "\",\"pan\":\"6222021234567890128\"}", token);
        }
        post("mpos/api/v8.0/business/d0/openD0", "{}", token);

        waitFor(() -> withText(main.getMainFragment().requireView(), "提款") != null);
        View menu = withText(main.getMainFragment().requireView(), "提款");
        while (!menu.hasOnClickListeners()) {
            menu = (View) menu.getParent();
        }
        menu.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), next.getComponent().getClassName());

        onTop(DrawActivity.class);
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class, next).setup().get();
        RecyclerView list = activity.arriverListView;
        waitFor(() -> activity.adapter != null && activity.timeoutMillis == 0 && list.getAdapter().getItemCount() == 2);

        Dialog result = confirmFee(activity, list, "¥100.00", "97.40");
        assertEquals("恭喜您，提款已受理", ((TextView) result.findViewById(R.id.tv_arriver_msg_title)).getText().toString());
        result.findViewById(R.id.tv_sure_arriver_msg).performClick();
        waitFor(() -> "今日提款 ¥97.40".contentEquals(activity.todayArriveNumView.getText()));
        assertEquals("提款详情", button(list, "¥100.00").getText().toString());

        Dialog refused = confirmFee(activity, list, "¥1.00", "0.00");
        assertEquals("很遗憾，提款失败", ((TextView) refused.findViewById(R.id.tv_arriver_msg_title)).getText().toString());
        assertEquals("金额过小，无法提款", ((TextView) refused.findViewById(R.id.tv_arriver_msg_content)).getText().toString());
    }
}
