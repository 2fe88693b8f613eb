/*
 * Uploads stored display-log records as one JSON array and reports back which of them the server
 * acknowledged. The singleton's sn and appId, set by other code, are stamped onto every record.
 * The periodic and delayed statistics tasks call uploadDisplayLogs and delete the keys passed to
 * their callback.
 */
package app.ad.stats;

import com.fenvetix.advsdk.bean.AdSliceDaoBean;
import com.fenvetix.advsdk.bean.DisplayLogBean;

import app.net.ApiClient;
import app.net.ApiService;
import app.net.IoMainTransformer;
import app.net.RequestParams;
import app.net.ResponseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdLogUploader {

    public static volatile AdLogUploader instance;

    public String sn;

    public String appId;

    public static AdLogUploader getInstance(){
        if (instance == null){
            synchronized (AdLogUploader.class){
                if (instance == null){
                    instance = new AdLogUploader();
                }
            }
        }
        return instance;
    }

    public void uploadDisplayLogs(List<AdSliceDaoBean> logs, final UploadCallback callback){
        ApiService apiService = ApiClient.getInstance().api;
        JSONArray mjsonArray = new JSONArray();
        for (AdSliceDaoBean bean : logs) {
            JSONObject mJSONObject = new JSONObject();
            try {
                mJSONObject.put("appId",appId);
                mJSONObject.put("slId",bean.getSlId());
                mJSONObject.put("displayTime",bean.getDisplayTime());
                // Example: slId A7 with logTime 42 gives deviceLogId "A7,42".
                mJSONObject.put("deviceLogId",bean.getSlId()+","+bean.getLogTime());
                mJSONObject.put("countTime",bean.getCountTime());
                mJSONObject.put("displayCount",bean.getDisplayCount());
                mJSONObject.put("logTime",bean.getLogTime());
                mJSONObject.put("sn",sn);
            } catch (JSONException e) {
                // A failed put is only printed, and the partly filled object is still appended.
                e.printStackTrace();
            }
            mjsonArray.put(mJSONObject);
        }


        apiService.createDisplayLogList(RequestBody.create(RequestParams.JSON_TYPE, mjsonArray.toString()))
                .compose(new IoMainTransformer<DisplayLogBean>()).subscribe(new ResponseObserver<DisplayLogBean>() {
            @Override
            public void onSuccess(DisplayLogBean response) {
                // Both the response and each entry must carry code "000000"; only entries that do
                // have their map keys collected.
                if ("000000".equals(response.getCode())){
                    Map<String, DisplayLogBean.BaseLogBean> data = response.getData();

                    ArrayList<String> unkeys = new ArrayList<>();
                    for (Map.Entry<String, DisplayLogBean.BaseLogBean> bean : data.entrySet()) {
                        if ("000000".equals(bean.getValue().getCode())){
                            unkeys.add(bean.getKey());
                        }
                    }
                    // The callback runs only when at least one key was acknowledged, so an empty
                    // acknowledgement leaves stored records untouched.
                    if (unkeys.size() != 0){
                        callback.onUploaded(unkeys);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed request never invokes the callback, so callers keep their records and
                // include them in a later upload.
                throwable.getLocalizedMessage();
            }
        });


    }

    /**
     * Receives the map keys of the acknowledged entries.
     */
    public interface UploadCallback {
        public void onUploaded(List<String> unkeys);
    }
}
