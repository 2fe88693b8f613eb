/*
 * Turns a province, city and district tree from the reply into nested AreaItem lists and hands
 * them to the registration activity. Subclasses must also be RegisterFailureCallback, because the
 * result handler casts itself to that type to reach the activity.
 */
package app.register.request;

import com.belrivio.net.ResultServices;

import app.http.callback2.ResultListener;
import app.register.listener.RegisterFailureCallback;
import app.register.model.AreaItem;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseAreaCallback implements ResultListener { //获取省市区数据回调
    @Override
    public void onResult(ResultServices service) {
        ArrayList<AreaItem> areas = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(service.retData);
            // A reply without this key yields an empty list, so the dialog is dismissed but no
            // areas are delivered.
            if (jsonObject.has("G_MT_AREA")) {
                JSONArray root = jsonObject.getJSONArray("G_MT_AREA");
                for (int i = 0; i < root.length(); i++) {
                    JSONObject province = root.getJSONObject(i);
                    String name = province.getString("name");
                    String code = province.getString("code");
                    AreaItem pItem = new AreaItem();
                    // A province or city without children is still added, just with no nested
                    // items.
                    if (province.has("children")) {
                        JSONArray level2 = province.getJSONArray("children");
                        for (int j = 0; j < level2.length(); j++) {
                            JSONObject city = level2.getJSONObject(j);
                            String name2 = city.getString("name");
                            String code2 = city.getString("code");
                            AreaItem cItem = new AreaItem();
                            if (city.has("children")) {
                                JSONArray level3 = city.getJSONArray("children");
                                for (int k = 0; k < level3.length(); k++) {
                                    JSONObject district = level3.getJSONObject(k);
                                    String name3 = district.getString("name");
                                    String code3 = district.getString("code");
                                    AreaItem dItem = new AreaItem();
                                    dItem.code = code3;
                                    dItem.name = name3;
                                    cItem.children.add(dItem);
                                }
                            }
                            cItem.code = code2;
                            cItem.name = name2;
                            // Each item joins its parent only after its own children are built.
                            pItem.children.add(cItem);
                        }
                    }
                    pItem.code = code;
                    pItem.name = name;
                    areas.add(pItem);
                }
            }
        } catch (Exception e) {
            // Any parse error ends the loop early and keeps the provinces already added; for
            // example, if the second province lacks "code", only the first is delivered.
            Log.e("BaseAreaCallback", "Failed to parse area data", e);
        }

        // Throws ClassCastException if the subclass is not a RegisterFailureCallback.
        RegisterFailureCallback init = (RegisterFailureCallback) (this);
        init.activity.dismissDialogDelayed();
        // The activity is notified only when at least one province was parsed.
        if (areas.size() > 0) {
            init.activity.onAreasLoaded(areas);
        }
    }
}
