/*
 * Fills in the registration region from a server reply. When the province name is non-empty, it
 * shows province, city and district joined into one label, copies the names and codes into
 * activity.registerInfo and hides the region error. An empty province, an unsuccessful reply or a
 * network failure calls onRegionQueryFailed instead.
 */
package app.register.listener;

import android.text.TextUtils;
import android.view.View;

import com.ralbevex.register.register.MerchantRegisterActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionQueryCallback implements ResultListener {

    public final MerchantRegisterActivity activity;

    public RegionQueryCallback(MerchantRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultServices services) {
        activity.dismissDialogDelayed();
        if (services.isSuccess()) {
            try {
                JSONObject regionInfo = new JSONObject(services.retData);
                // optString returns an empty string for absent keys, so missing parts simply drop
                // out of the joined label. For example, province "A", city "B" and no district
                // give "AB".
                String provinceName = regionInfo.optString("provinceName");
                String cityName = regionInfo.optString("cityName");
                String districtName = regionInfo.optString("districtName");
                if (!TextUtils.isEmpty(provinceName)) {
                    activity.regionText.setText(provinceName.concat(cityName).concat(districtName));
                    activity.registerInfo.provinceName = provinceName;
                    activity.registerInfo.cityName = cityName;
                    activity.registerInfo.districtName = districtName;
                    activity.registerInfo.provinceCode = regionInfo.optString("province");
                    activity.registerInfo.cityCode = regionInfo.optString("city");
                    activity.registerInfo.districtCode = regionInfo.optString("district");

                    activity.regionEmpty = false;
                    activity.regionErrorView.setVisibility(View.GONE);
                } else {
                    activity.onRegionQueryFailed();
                }
            } catch (JSONException e) {
                // A JSON parse error is only logged: neither the success path nor
                // onRegionQueryFailed runs, so the form keeps its previous region state.
                e.printStackTrace();
            }
        } else {
            activity.onRegionQueryFailed();
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        activity.dismissDialogDelayed();
        activity.onRegionQueryFailed();
    }

}
