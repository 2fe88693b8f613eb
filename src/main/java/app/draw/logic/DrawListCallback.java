/*
 * Turns the trade-list reply into rows for DrawActivity. Each element of vaildCashDatas becomes a
 * map in activity.tradeList, tagged type "1", holding the trade fields and, when they are
 * complete, the trial fee figures. A non-empty list is sorted newest time first and followed by a
 * request for today's cash total, which CashTotalCallback handles. An empty list instead goes to
 * showListOrEmpty, and when that returns true the list adapter is created on first use or told to
 * refresh.
 */
package app.draw.logic;

import com.fenvetix.core2.util.ToastUtil;
import com.belrivio.fenvetix.draw.R;
import com.belrivio.fenvetix.draw.activity.DrawActivity;
import com.belrivio.fenvetix.draw.adapter.DrawListAdapter;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.HttpRequest;
import com.belrivio.net.ResultServices;

import app.http.callback2.AbstractResultListener;
import app.http.callback2.ApiRequest;
import app.http.callback2.HttpResponseCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrawListCallback extends AbstractResultListener {

    public final DrawActivity activity;

    public DrawListCallback(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultServices result) {
        if (result.isSuccess()) {
            // Clearing first stops rows from an earlier load from piling up alongside the new
            // ones.
            if (activity.tradeList != null) {
                activity.tradeList.clear();
            }

            try {
                JSONObject jsonObject = new JSONObject(result.retData);
                // getJSONArray throws when the key is missing; the catch below swallows that,
                // leaving the list cleared and no adapter update made.
                JSONArray jsonArray = jsonObject.getJSONArray("vaildCashDatas");
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    Map recordMap = new HashMap();
                    JSONObject obj = (JSONObject) jsonArray.get(i);
                    recordMap.put("type", "1");
                    // optString turns a missing field into an empty string, so every one of these
                    // keys is present in each row.
                    recordMap.put("sid", obj.optString("sid"));
                    recordMap.put("tradeTime", obj.optString("tradeTime"));
                    recordMap.put("tradeAmt", obj.optString("tradeAmt"));
                    recordMap.put("psamNo", obj.optString("psamNo"));
                    recordMap.put("isCash", obj.optString("isCash"));
                    recordMap.put("cashType", obj.optString("cashType"));
                    recordMap.put("isCanCash", obj.optString("isCanCash"));
                    recordMap.put("errorMessage", obj.optString("errorMessage"));
                    recordMap.put("logNo", obj.optString("logNo"));
                    recordMap.put("tranJnlNo", obj.optString("tranJnlNo"));
                    recordMap.put("tradeType", obj.optString("tradeType"));

                    // 试算信息（service返回）
                    JSONObject trialInfoObj = obj.getJSONObject("trialInfo");
                    // The three fee fields are copied only when all three are present and none is
                    // empty or the text "null"; otherwise the row has no alWithdrawAmt, d0Fee or
                    // fee key at all. For example, alWithdrawAmt "10.00", d0Fee "0.50" and fee ""
                    // fail the check, so none of the three is stored.
                    if (trialInfoObj != null && trialInfoObj.has("alWithdrawAmt")
                            && trialInfoObj.has("d0Fee") && trialInfoObj.has("fee")
                            && !"null".equals(trialInfoObj.optString("alWithdrawAmt")) && !"null".equals(trialInfoObj.optString("fee")) && !"null".equals(trialInfoObj.optString("d0Fee"))
                            && !"".equals(trialInfoObj.optString("alWithdrawAmt")) && !"".equals(trialInfoObj.optString("fee")) && !"".equals(trialInfoObj.optString("d0Fee")))
                    {
                        recordMap.put("alWithdrawAmt", trialInfoObj.optString("alWithdrawAmt"));
                        recordMap.put("d0Fee", trialInfoObj.optString("d0Fee"));
                        recordMap.put("fee", trialInfoObj.optString("fee"));
                    }
                    activity.tradeList.add(recordMap);
                }

                // The total request is sent only when at least one row exists. Sorting uses
                // TradeTimeComparator, so a row at "14:05:09" comes before one at "09:30:00".
                if (activity.tradeList != null && activity.tradeList.size() > 0) {
                    //对tradeList排序
                    Collections.sort(activity.tradeList, new TradeTimeComparator(activity));

                    // A GET with no extra parameters; its reply goes to CashTotalCallback.
                    HttpRequest request = ApiRequest.create(activity.activity,
                            "v1.0/business/mpos/d0/getTodayCashTotalAmt",
                            HttpRequest.RequestMethod.GET, true);
                    request.callback = new HttpResponseCallback(new CashTotalCallback(activity));
                    request.send();
                } else {
                    //没有数据
                    if (activity.showListOrEmpty(activity.tradeList)) {
                        // On the first empty load this builds and attaches the adapter, with the
                        // activity as its click listener; later empty loads only notify the
                        // existing adapter.
                        if (activity.adapter == null) {
                            DrawListAdapter drawListAdapter = new DrawListAdapter(activity, activity.tradeList);
                            activity.adapter = drawListAdapter;
                            drawListAdapter.clickListener = activity;
                            activity.arriverListView.setAdapter(drawListAdapter);
                        } else {
                            activity.adapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        } else {
            // A non-success reply leaves the list as it was and only toasts the server message.
            ToastUtil.toast(activity.activity, result.retMsg);
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        ToastUtil.toast(activity.activity, R.string.socket_fail);
    }
}
