package com.belrivio.fenvetix.draw;

import static com.belrivio.OlderTestHost.onTop;
import static com.belrivio.OlderTestHost.post;
import static com.belrivio.OlderTestHost.showing;
import static com.belrivio.OlderTestHost.signIn;
import static com.belrivio.OlderTestHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivio.OlderTestHost;
import com.belrivio.fenvetix.draw.activity.DrawActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J54: the withdrawal screen lists today's card trade, withdraws it and shows today's total. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawWithdrawTest {

    @BeforeClass
    public static void startBackend() {
        OlderTestHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        OlderTestHost.stopBackend();
    }

    private static View itemChild(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0).findViewById(id);
    }

    @Test
    public void withdrawsTodaysTradeAndShowsTheTotal() throws Exception {
        String token = signIn();
        String orderNo = post("mpos/api/v8.0/trade/createOrder", "{\"cardPayAmount\":\"100.00\"}", token)
                .getJSONObject("resultObj").getString("orderNo");
        post("mpos7.0/api/v1.0/trade", "{\"orderNo\":\"" + orderNo + "\",\"Amount\":\"100.00\"}", token);

        // Before the withdrawal service is open the trade is listed without a button, with the reason.
        onTop(DrawActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class);
        ActivityController<DrawActivity> controller = Robolectric.buildActivity(DrawActivity.class, intent).setup();
        DrawActivity activity = controller.get();
        waitFor(() -> activity.adapter != null && activity.timeoutMillis == 0);
        assertEquals("提款服务未开通", ((TextView) itemChild(activity.arriverListView, R.id.tv_no_can_arrive_msg)).getText().toString());
        assertEquals(View.GONE, itemChild(activity.arriverListView, R.id.tv_bt_arriver).getVisibility());

        post("mpos/api/v8.0/business/d0/openD0", "{}", token);
        controller.newIntent(new Intent(intent).putExtra("isFresh", true));
        waitFor(() -> "立即提款".contentEquals(((TextView) itemChild(activity.arriverListView, R.id.tv_bt_arriver)).getText()));
        itemChild(activity.arriverListView, R.id.tv_bt_arriver).performClick();
        waitFor(() -> showing(R.id.tv_sure_arriver) != null);
        Dialog fee = showing(R.id.tv_sure_arriver);
        assertEquals("97.40", ((TextView) fee.findViewById(R.id.tv_arriver_count)).getText().toString());
        fee.findViewById(R.id.tv_sure_arriver).performClick();

        waitFor(() -> showing(R.id.tv_sure_arriver_msg) != null);
        Dialog result = showing(R.id.tv_sure_arriver_msg);
        assertEquals("恭喜您，提款已受理", ((TextView) result.findViewById(R.id.tv_arriver_msg_title)).getText().toString());
        result.findViewById(R.id.tv_sure_arriver_msg).performClick();

        waitFor(() -> "今日提款 ¥97.40".contentEquals(activity.todayArriveNumView.getText()));
        assertEquals("提款详情", ((TextView) itemChild(activity.arriverListView, R.id.tv_bt_arriver)).getText().toString());
    }
}
