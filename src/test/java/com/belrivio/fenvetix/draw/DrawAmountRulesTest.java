package com.belrivio.fenvetix.draw;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belrivio.fenvetix.draw.activity.DrawDetailsActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The amounts of a withdrawal's details: "¥" amounts, "-¥" deductions, dashes for none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawAmountRulesTest {

    private DrawDetailsActivity open(String result, String deduction, String coupon, String fee) {
        HashMap<String, String> trade = new HashMap<>();
        trade.put("tradeAmt", "100.00");
        String data = "{\"result\":\"" + result + "\",\"description\":\"处理中\",\"trialInfo\":{\"alWithdrawAmt\":\"97.40\","
                + "\"d0Fee\":\"2.00\",\"fee\":\"" + fee + "\",\"deductionFee\":\"" + deduction + "\",\"swipeCouponAmt\":\"" + coupon + "\"}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawDetailsActivity.class)
                .putExtra("data", data).putExtra("map", trade);
        return Robolectric.buildActivity(DrawDetailsActivity.class, intent).setup().get();
    }

    private static String text(DrawDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void successShowsWithdrawnAmountsAndDeduction() {
        DrawDetailsActivity a = open("00", "1.50", "0.00", "0.60");
        assertEquals("提款成功", text(a, R.id.tv_status_title));
        assertEquals("已提金额", text(a, R.id.tv_arriver_count_desc));
        assertEquals("¥97.40", text(a, R.id.tv_arriver_count));
        assertEquals("¥100.00", text(a, R.id.tv_pay_count));
        assertEquals("¥0.60", text(a, R.id.tv_pay_fee_count));
        assertEquals("-¥1.50", text(a, R.id.tv_deduction_fee_count));
        assertEquals("— —", text(a, R.id.tv_coupon_fee_count));
    }

    @Test
    public void failureShowsPendingAmountAndDashForMissingFee() {
        DrawDetailsActivity a = open("01", "", "3", "");
        assertEquals("提款失败", text(a, R.id.tv_status_title));
        assertEquals("待提金额", text(a, R.id.tv_arriver_count_desc));
        assertEquals("处理中", text(a, R.id.tv_status_msg));
        assertEquals("— —", text(a, R.id.tv_pay_fee_count));
        assertEquals("— —", text(a, R.id.tv_deduction_fee_count));
        assertEquals("-¥3", text(a, R.id.tv_coupon_fee_count));
    }
}
