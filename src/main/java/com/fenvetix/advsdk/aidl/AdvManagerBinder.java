package com.fenvetix.advsdk.aidl;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.fenvetix.advsdk.bean.AdClickBean;
import com.fenvetix.advsdk.bean.AdDataBean;
import com.fenvetix.advsdk.bean.AdShowData;
import com.fenvetix.advsdk.bean.StatisticsConfig;
import com.fenvetix.advsdk.enums.Environment;

import java.util.ArrayList;
import java.util.List;

import app.ad.AdManager;
import app.ad.stats.AdConfigManager;
import app.ad.stats.AdLogUploader;
import app.ad.stats.task.DelayedStatisticsTask;
import app.ad.stats.task.PeriodicStatisticsTask;
import app.adv.db.AdDataDbHelper;
import app.adv.db.AdDataDbHolder;
import app.adv.db.AdStatisticsDao;
import app.adv.db.AdStatisticsDbHelper;
import app.net.ApiClient;
import app.net.ApiService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ad service's side of IMyAidlInterface (returned by AdvManagerService.onBind): sets up the ad
 * server client, the ad and statistics databases and the service-side AdManager, fetches the ad data
 * when the client registers, counts displays and answers click urls and ad data of a slot key.
 */
public class AdvManagerBinder extends IMyAidlInterface.Stub {

    public AdvManagerBinder(Context context, String appId, String deviceSn, String slIds,
                            StatisticsConfig statisticsConfig, Environment environment) {
        // The system property dorledex.backend points the ad server at this machine.
        String backend = System.getProperty("dorledex.backend");
        String baseUrl = !TextUtils.isEmpty(backend) ? backend : environment.url;
        if (ApiClient.httpClient == null) {
            ApiClient.httpClient = new OkHttpClient();
        }
        ApiClient.getInstance().api = new Retrofit.Builder().baseUrl(baseUrl).client(ApiClient.httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        AdDataDbHolder.getInstance().helper = new AdDataDbHelper(context);
        AdStatisticsDao.getInstance().helper = new AdStatisticsDbHelper(context);
        AdLogUploader.getInstance().appId = appId;
        AdLogUploader.getInstance().sn = deviceSn;
        AdConfigManager.getInstance().config = statisticsConfig != null ? statisticsConfig : new StatisticsConfig();
        AdManager manager = AdManager.getInstance();
        manager.appId = appId;
        manager.deviceSn = deviceSn;
        manager.slIds = slIds;
    }

    @Override
    public void setOnAllShowViewKeyListener(OnAllShowViewKeyListener listener) {
        AdConfigManager configManager = AdConfigManager.getInstance();
        StatisticsConfig config = configManager.config;
        configManager.statisticsTask = config.isFirstMode()
                ? new DelayedStatisticsTask(config, listener) : new PeriodicStatisticsTask(config, listener);
        configManager.statisticsTask.start();
    }

    @Override
    public void setOnStartAdDataUpdateListener(OnAdDataUpdataListener listener) {
        AdManager manager = AdManager.getInstance();
        manager.listener = listener;
        if (TextUtils.isEmpty(manager.slIds)) {
            manager.fetchSlIds();
        } else {
            manager.fetchDetail();
        }
    }

    @Override
    public void setOnAdDataUpdateForCacheListener(OnAdDataUpdataListener listener) throws RemoteException {
        AdManager manager = AdManager.getInstance();
        if (manager.adDataMap != null) {
            listener.onUpdata(manager.toShowData(manager.adDataMap));
        }
    }

    @Override
    public void statisticsAdForKey(String key) {
        AdStatisticsDao.getInstance().recordDisplay(AdConfigManager.getInstance().config.getInterval(), key);
    }

    @Override
    public AdClickBean getClickUrl(String key) {
        AdDataBean data = AdManager.getInstance().adDataMap == null ? null : AdManager.getInstance().adDataMap.get(key);
        if (data == null) {
            return null;
        }
        String href = TextUtils.isEmpty(data.getContentHref()) ? data.getHref() : data.getContentHref();
        return new AdClickBean(href, key, data.getImageUrl(), data.getMemo());
    }

    @Override
    public List<AdShowData> getAdBeans(String key) {
        List<AdShowData> beans = new ArrayList<>();
        AdManager manager = AdManager.getInstance();
        if (manager.adDataMap == null || key == null) {
            return beans;
        }
        for (String k : key.split(",")) {
            AdDataBean data = manager.adDataMap.get(k);
            if (data != null) {
                beans.add(new AdShowData(data.getImageUrl(), data.getMemo(), k));
            }
        }
        return beans;
    }
}
