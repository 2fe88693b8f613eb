/*
 * Handles the material-url reply. It joins each slot's base settings from manager.baseBean with
 * the material entry that has the same slot key, producing AdDataBean records. It replaces every
 * row of advDataTable with those records, stores the map on the manager and sends display data to
 * the listener. Only on the initial load does it also work out the refresh step and largest
 * interval and restart the manager's periodic timer. fetchDetail stores baseBean before this
 * request is made, and this callback needs it.
 */
package app.ad;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.text.TextUtils;

import com.fenvetix.advsdk.bean.AdBaseBean;
import com.fenvetix.advsdk.bean.AdDataBean;
import com.fenvetix.advsdk.bean.AdDetailBean;

import app.adv.db.AdDataDbHolder;
import app.net.ResponseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initial is true only for the load started by fetchDetail; only that load sets up the timer.
 */
public class DetailCallback extends ResponseObserver {
    public final AdManager manager;
    public final boolean initial;

    public DetailCallback(AdManager manager, boolean initial) {
        this.manager = manager;
        this.initial = initial;
    }

    @Override
    public void onSuccess(Object o) {
        AdDetailBean detailBean = (AdDetailBean) o;
        // A reply code other than "000000" is dropped here with no retry, and the manager keeps
        // its earlier data.
        if (!"000000".equals(detailBean.getCode())) {
            return;
        }
        manager.detailBean = detailBean;

        AdBaseBean baseBean = this.manager.baseBean;
        Map<String, AdDataBean> map = new HashMap<>();
        Map<String, AdBaseBean.BaseBean> baseMap = baseBean.getData();
        // Each urlList element is a map keyed by slot key; the first non-null key found is taken
        // as that element's slot.
        List<Map<String, AdDetailBean.DataBean.DetailBean>> data = detailBean.getData().getUrlList();

        // Compares every slot with every element; for example, 3 slots and 4 elements make 12
        // comparisons. If a slot matches several elements, the last one wins because map.put
        // overwrites.
        for (String baseKey : baseMap.keySet()) {
            for (Map<String, AdDetailBean.DataBean.DetailBean> entry: data) {
                String key = null;
                for (Map.Entry<String, AdDetailBean.DataBean.DetailBean> entry1 : entry.entrySet()){
                    key = entry1.getKey();
                    if(key!=null){
                        break;
                    }
                }
                // An element with no non-null key leaves key null, which never equals a non-null
                // slot key.
                if (TextUtils.equals(key, baseKey)) {
                    AdBaseBean.BaseBean b = baseMap.get(baseKey);
                    AdDetailBean.DataBean.DetailBean d = entry.get(key);
                    AdDataBean realData = new AdDataBean();
                    realData.setKey(key);
                    realData.setRefreshInterval(b.getRefreshInterval());
                    realData.setFileBaseUrl(b.getFileBaseUrl());
                    realData.setHref(b.getHref());
                    realData.setInstantId(d.getInstantId());
                    realData.setMaterialUrl(d.getMaterialUrl());
                    realData.setPlanId(d.getPlanId());
                    realData.setContentHref(d.getContent().getHref());
                    realData.setMemo(d.getContent().getMemo());
                    realData.setFileId(d.getFileId());
                    // Example: fileBaseUrl "base" and materialUrl "x.png" give imageUrl
                    // "base/x.png".
                    realData.setImageUrl(realData.getFileBaseUrl()+"/"+realData.getMaterialUrl());
                    map.put(key, realData);
                }
            }

        }
        AdDataDbHolder dbhelper = AdDataDbHolder.getInstance();
        SQLiteDatabase db = dbhelper.helper.getWritableDatabase();
        // Clears all rows first, so the table holds only this reply's records and slots that no
        // longer match disappear.
        db.delete("advDataTable", null, null);
        db.close();
        // The database is opened again because it was closed after the delete. Each row is
        // inserted on its own, not inside a transaction.
        db = dbhelper.helper.getWritableDatabase();
        for (AdDataBean value : map.values()) {
            ContentValues values = new ContentValues();
            values.put("key", value.getKey());
            values.put("refreshInterval", value.getRefreshInterval());
            values.put("fileBaseUrl", value.getFileBaseUrl());
            values.put("href", value.getHref());
            values.put("instantId", value.getInstantId());
            values.put("materialUrl", value.getMaterialUrl());
            values.put("planId", value.getPlanId());
            values.put("contentHref", value.getContentHref());
            values.put("memo", value.getMemo());
            values.put("fileId", value.getFileId());
            values.put("imageUrl", value.getImageUrl());
            db.insert("advDataTable", null, values);
        }
        db.close();
        manager.adDataMap = map;
        try {
            // The listener is an AIDL interface. A RemoteException is caught and printed, so a
            // failed delivery does not stop the timer setup below.
            manager.listener.onUpdata(manager.toShowData(manager.adDataMap));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (!initial) {
            return;
        }
        //取刷新间隔的最大公约数作为定时刷新步长，期望所有刷新间隔都能被步长整除
        int common = -1;
        for (Map.Entry<String, AdBaseBean.BaseBean> entry : baseBean.getData().entrySet()) {
            if (common == -1) {
                common = entry.getValue().getRefreshInterval();
                continue;
            }
            // Euclid's algorithm. Example: common 30 and next interval 45 go through (45, 30),
            // (30, 15), then (15, 0), leaving common 15. With one slot, the step is that slot's
            // interval; with no slots, it stays -1.
            int m = common;
            int n = entry.getValue().getRefreshInterval();
            while (n != 0) {
                common = n;
                n = m % n;
                m = common;
            }
        }

        manager.refreshStep = common;

        // The largest interval sets where tickListener wraps; for example, 30 and 45 give 45. With
        // no slots, it stays -1.
        int max = -1;
        for (Map.Entry<String, AdBaseBean.BaseBean> entry : baseBean.getData().entrySet()) {
            if (max < entry.getValue().getRefreshInterval()) {
                max = entry.getValue().getRefreshInterval();
            }
        }
        manager.maxInterval = max;
        // The timer is cancelled before the periodic schedule. The first tick comes after one step
        // and then one comes every step.
        manager.timer.cancel();
        manager.timer.schedulePeriodic(manager.refreshStep, manager.refreshStep, manager.tickListener);
    }

    /**
     * A failed material request is not retried from here, and the manager keeps its previous data.
     */
    @Override
    public void onFailure(Throwable e) {

    }
}
