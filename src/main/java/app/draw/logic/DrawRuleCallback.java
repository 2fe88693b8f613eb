/*
 * Reads the D0 business delay rule from a successful reply and stores two values on DrawActivity:
 * TRADE_DELAY, given in seconds, becomes timeoutMillis, and TRADE_DELAY_MSG becomes processingTip.
 */
package app.draw.logic;

import com.belrivio.fenvetix.draw.activity.DrawActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.AbstractResultListener;

import org.json.JSONObject;

public class DrawRuleCallback extends AbstractResultListener {

    public final DrawActivity activity;

    public DrawRuleCallback(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultServices result) {
        // A failed reply or a parse error changes nothing, so both activity fields keep their
        // earlier values.
        if (result.isSuccess()) {
            try {
                JSONObject jsonObject = new JSONObject(result.retData);
                JSONObject rule = jsonObject.getJSONObject("D0_BUSINESS_DELAY_RULE");
                // A value of 30 becomes 30000 ms; optLong yields 0 when TRADE_DELAY is missing,
                // which gives a zero timeout.
                activity.timeoutMillis = rule.optLong("TRADE_DELAY") * 1000L;
                rule.optLong("TRADE_INTERVAL");
                activity.processingTip = rule.optString("TRADE_DELAY_MSG");
                rule.optString("TRADE_INTERVAL_MSG");
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
    }
}
