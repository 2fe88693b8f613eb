/*
 * Handles the reply to the draw settings change query. On success it parses the JSON "list" into
 * one string map per record, replaces the activity's changeRecords with those maps and calls
 * DrawSettingActivity.refreshChangeList. A failed result shows the server's retMsg as a toast. A
 * connection event hides the device id view and shows the socket failure text.
 */
package app.draw.logic;

import android.view.View;

import com.fenvetix.core2.util.ToastUtil;
import com.belrivio.fenvetix.draw.R;
import com.belrivio.fenvetix.draw.activity.DrawSettingActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.AbstractResultListener;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingQueryCallback extends AbstractResultListener {
    public final DrawSettingActivity activity;

    public SettingQueryCallback(DrawSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultServices result) {
        if (result.isSuccess()) {
            // The list is cleared before parsing, so a JSON error part-way leaves only the records
            // read so far and skips the refresh call.
            activity.changeRecords.clear();
            JSONObject root = null;
            try {
                root = new JSONObject(result.retData);
                JSONArray array = root.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject object = (JSONObject) array.get(i);
                    map.put("cashType", object.getString("cashType"));
                    map.put("merId", object.getString("merId"));
                    map.put("modifyFlag", object.getString("modifyFlag"));
                    // psamNo and userId sit in a nested "id" object; a record without it throws
                    // JSONException and ends the whole loop.
                    map.put("psamNo", object.getJSONObject("id").getString("psamNo"));
                    map.put("userId", object.getJSONObject("id").getString("userId"));
                    // Time fields are copied only when both effective fields exist and the time is
                    // not the literal text "null". Otherwise the map holds just the five identity
                    // fields. Any missing key among the copied ones also throws and ends parsing.
                    if (object.has("effecteTime_f")
                            && object.has("effecteDate_f")
                            && !"null".equals(object.getString("effecteTime_f"))
                            && object.getString("effecteTime_f") != null) {
                        map.put("createTime_f", object.getString("createTime_f"));
                        map.put("effecteDate_f", object.getString("effecteDate_f"));
                        map.put("createTime_f", object.getString("createTime_f"));
                        map.put("effecteTime_f", object.getString("effecteTime_f"));
                        map.put("source", object.getString("source"));
                        map.put("updateDate_f", object.getString("updateDate_f"));
                        map.put("updateTime_f", object.getString("updateTime_f"));
                    }
                    activity.changeRecords.add(map);
                }

                DrawSettingActivity.refreshChangeList(activity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.toast(activity.activity, result.retMsg);
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        // On connection failure the same string resource goes to the empty-list label and to a
        // toast.
        activity.deviceIdView.setVisibility(View.GONE);
        activity.noChangeRecordText.setText(R.string.socket_fail);
        ToastUtil.toast(activity.activity, R.string.socket_fail);
    }
}
