/*
 * Loads ad slot settings and materials for one app in a chain of requests. fetchSlIds gets the
 * slot ids and joins them. fetchDetail posts them to get the base slot settings, then asks for
 * material urls and hands that reply to DetailCallback, which fills baseBean, detailBean and
 * adDataMap and pushes the result to listener. A failed call, or a reply code other than "000000",
 * schedules one retry after a delay of 60000. Set appId, deviceSn and listener on the shared
 * instance before a fetch starts.
 */
package app.ad;

import android.text.TextUtils;

import com.fenvetix.advsdk.aidl.OnAdDataUpdataListener;
import com.fenvetix.advsdk.bean.AdBaseBean;
import com.fenvetix.advsdk.bean.AdDataBean;
import com.fenvetix.advsdk.bean.AdDetailBean;
import com.fenvetix.advsdk.bean.AdShowData;
import com.fenvetix.advsdk.bean.AdSlIdsBean;

import app.ad.timer.RxTimer;
import app.net.ApiClient;
import app.net.IoMainTransformer;
import app.net.RequestParams;
import app.net.ResponseObserver;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    public String appId;
    public String deviceSn;
    /**
     * Comma-joined slot ids written by fetchSlIds. While this is empty or null, a retry starts
     * again from fetchSlIds.
     */
    public String slIds;
    public OnAdDataUpdataListener listener;

    public AdBaseBean baseBean;
    public Map<String, AdDataBean> adDataMap;
    public AdDetailBean detailBean;
    /**
     * One timer runs both the one-shot retries and the periodic refresh. DetailCallback calls
     * cancel on it before it schedules the periodic run.
     */
    public RxTimer timer = new RxTimer();
    /**
     * refreshStep is the greatest common divisor of all slot refresh intervals and maxInterval is
     * the largest of them; both are set by DetailCallback. elapsed counts in the same units since
     * the last wrap.
     */
    public int refreshStep;
    public int maxInterval;
    public int elapsed = 0;

    public RxTimer.TickListener tickListener = new RxTimer.TickListener() {

        @Override
        public void onTick(long aLong) {
            // Ticks come once every refreshStep, so each tick adds one step. Example: intervals 30
            // and 45 give step 15 and max 45. elapsed then goes 15, 30 (matches the 30 slot), 45
            // (matches the 45 slot and wraps to 0).
            elapsed += refreshStep;
            // stops at the first slot whose refresh interval has been reached
            for (Map.Entry<String, AdBaseBean.BaseBean> entry :baseBean.getData().entrySet()){
                if(elapsed==entry.getValue().getRefreshInterval()){
                    break;
                }
            }
            // Using >= rather than == means that a count which passes maxInterval without landing
            // on it still wraps.
            if(elapsed>=maxInterval){
                elapsed=0;
            }
        }
    };

    /**
     * volatile works with the double-checked lock in getInstance, so no thread can see a partly
     * built instance.
     */
    public static volatile AdManager instance;

    public AdManager() {

    }

    /**
     * Creates the shared manager on first use. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new HashMap that maps each slot key to its image url, memo and the key itself.
     * Later puts into the input map do not show in the result.
     */
    public Map<String, AdShowData> toShowData(Map<String, AdDataBean> map){
        Map<String, AdShowData> map1 = new HashMap<>();
        for (Map.Entry<String, AdDataBean> entry:map.entrySet()){
            map1.put(entry.getKey(),new AdShowData(entry.getValue().getImageUrl(),entry.getValue().getMemo(),entry.getKey()));
        }

        return map1;
    }

    /**
     * Needs slIds to be set. The material request is sent only after getAdBase succeeds, because
     * DetailCallback reads manager.baseBean to join it with the material reply.
     */
    public final void fetchDetail() {
        RequestParams params = new RequestParams();
        params.put("appId", appId);
        params.put("slIds", slIds);
        ApiClient.getInstance().api.getAdBase(params.toRequestBody())
                .compose(new IoMainTransformer())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onFailure(Throwable e) {
                        e.getLocalizedMessage();
                        scheduleRetry();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        AdBaseBean adBean = (AdBaseBean) o;
                        if (!"000000".equals(adBean.getCode())) {
                            scheduleRetry();
                            return;
                        }
                        // This must be stored before the second request, since DetailCallback
                        // builds its records from it.
                        AdManager.this.baseBean = adBean;
                        RequestParams params = new RequestParams();
                        params.put("appId", appId);
                        params.put("deviceSn", deviceSn);
                        params.put("slIds", slIds);
                        ApiClient.getInstance().api.queryMaterialUrls(params.toRequestBody())
                                .compose(new IoMainTransformer())
                                .subscribe(new DetailCallback(AdManager.this,true));
                    }
                });
    }

    public final void fetchSlIds() {
        RequestParams params = new RequestParams();
        params.put("appId", appId);
        ApiClient.getInstance().api.querySlIds(params.toRequestBody())
                .compose(new IoMainTransformer())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onFailure(Throwable e) {
                        e.getLocalizedMessage();
                        scheduleRetry();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        AdSlIdsBean bean = (AdSlIdsBean) o;
                        if (!"000000".equals(bean.getCode())) {
                            scheduleRetry();
                            return;
                        }
                        // Joins the ids with no trailing comma. Example: slots a, b, c give
                        // "a,b,c". An empty list gives "", which fetchDetail still sends.
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            sb.append(bean.getData().get(i).getSlId());
                            if (i != bean.getData().size() - 1) {
                                sb.append(",");
                            }
                        }
                        AdManager.this.slIds = sb.toString();
                        fetchDetail();
                    }
                });
    }

    public void scheduleRetry() {
        timer.scheduleOnce(60000, new RxTimer.TickListener() {
            @Override
            public void onTick(long aLong) {
                // A retry restarts from fetchSlIds when no slot ids are known yet; otherwise it
                // repeats only fetchDetail.
                if (TextUtils.isEmpty(slIds)) {
                    fetchSlIds();
                } else {
                    fetchDetail();
                }
            }
        });
    }
}
