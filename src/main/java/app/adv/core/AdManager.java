/*
 * Connects to the ad service over AIDL, keeps the ad data it pushes in an AdCache and hands each
 * registered view the ads for its keys. bindService starts the connection. serviceConnection then
 * stores the interface and registers showKeyListener and adDataListener, and adDataListener
 * replaces the cached map and posts per-view lists through each ViewOwnerAgent. getAdBeans,
 * getClickUrl and observeAds go through whenConnected while adService is still null, polling until
 * it appears or the wait passes 1000. context and cache must be set before these calls.
 */
package app.adv.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.ad.timer.RxTimer;
import app.adv.callback.AdBeansCallback;
import app.adv.callback.ClickUrlCallback;

import com.fenvetix.advsdk.aidl.IMyAidlInterface;
import com.fenvetix.advsdk.aidl.OnAdDataUpdataListener;
import com.fenvetix.advsdk.aidl.OnAllShowViewKeyListener;
import com.fenvetix.advsdk.bean.AdClickBean;
import com.fenvetix.advsdk.bean.AdShowData;
import com.fenvetix.advsdk.bean.StatisticsConfig;
import com.fenvetix.advsdk.bean.ViewOwnerAgent;
import com.fenvetix.advsdk.enums.Environment;
import com.fenvetix.advsdk.service.AdvManagerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 广告的主要业务逻辑
 * 包含了：获取广告数据，保存广告数据，向上层提供广告的观察者服务
 */
public class AdManager {
    /**
     * The single shared instance, built by getInstance; volatile so the double-checked locking
     * there publishes a fully built object.
     */
    public static volatile AdManager instance;

    /**
     * Used by bindService to build the Intent and bind, so it must be assigned before the first
     * bind.
     */
    public Context context;
    public IMyAidlInterface adService; //sdk 中广告相关接口

    /**
     * onServiceDisconnected rebinds with these five fields, not with the arguments given to
     * bindService, so they need to be set for a rebind to carry the same extras.
     */
    public String appId;
    public String deviceSn;
    public String slIds;
    public StatisticsConfig statisticsConfig;
    public Environment environment;
    public AdCache cache; //广告的缓存
    public long connectTime = 0; //等待连接已用的时间，超过1000时不再等待，做后续的动作

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // From here on, whenConnected waiters see adService as non-null and stop polling.
            adService = IMyAidlInterface.Stub.asInterface(service);
            try {
                //注册展示广告key的监听
                adService.setOnAllShowViewKeyListener(showKeyListener);
                //注册广告监听
                adService.setOnStartAdDataUpdateListener(adDataListener);
            } catch (RemoteException e) {
                // A failed registration is only printed; adService stays set, so callers treat the
                // service as connected even without listeners.
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            //服务断开，重新连接
            adService = null;
            // Clearing adService first makes new calls wait again in whenConnected until the
            // rebind completes.
            bindService(appId, deviceSn, slIds, statisticsConfig, environment);
        }
    };

    public OnAllShowViewKeyListener showKeyListener = new OnAllShowViewKeyListener.Stub() {
        //需要上报的广告key
        @Override
        public List<String> onStatisticsUpdata() throws RemoteException {
            AdCache adCache = cache;
            HashSet<String> showKeys = new HashSet<>();
            // Shown keys from every agent go into a set, so a key shown by several owners is
            // reported once.
            for (ViewOwnerAgent agent : adCache.agentsByOwner.values()) {
                showKeys.addAll(agent.getAllShowKey());
            }
            //只上报有广告数据的key
            ArrayList<String> keys = new ArrayList<>();
            // Keeps only keys that have data in the current cache map; the list order follows the
            // set and is not fixed.
            for (String key : showKeys) {
                if (adCache.adShowDataByKey.containsKey(key)) {
                    keys.add(key);
                }
            }
            return keys;
        }
    };

    //核心业务代码，监听广告接口数据
    public OnAdDataUpdataListener adDataListener = new OnAdDataUpdataListener.Stub() {
        // Runs when the service pushes new data: the whole map replaces cache.adShowDataByKey,
        // then each bound view's ad list is rebuilt from the new map.
        @Override
        public void onUpdata(Map showDate) throws RemoteException {
            //更新最新的广告版本
            cache.adShowDataByKey = showDate;
            Collection<ViewOwnerAgent> agents = cache.agentsByOwner.values();

            //通知每个View重绘
            for (ViewOwnerAgent agent : agents) {
                //获取绑定的所有View
                Collection<Object> views = agent.getAllView();
                for (Object view : views) {
                    //通知view重绘
                    String keys = agent.getKeysForView(view);
                    //缓存每个控件对应的广告Bean
                    List<AdShowData> viewAdList = new ArrayList<>();
                    if (!TextUtils.isEmpty(keys)) {
                        // A view's keys are one comma-separated string; for "a,,b" with data only
                        // for b, the empty piece and the missing a are skipped and the list holds
                        // only b's data.
                        List<String> keyList = Arrays.asList(keys.split(","));
                        for (String key : keyList) {
                            if (TextUtils.isEmpty(key)) continue;
                            if (showDate.containsKey(key)) {
                                AdShowData adShowData = (AdShowData) showDate.get(key);
                                viewAdList.add(adShowData);
                            }
                        }
                    }
                    // Passed to the agent even when empty, so a view whose keys all vanished from
                    // the new data still gets an empty list.
                    agent.postDataForKeys(view, viewAdList);
                }
            }
        }
    };

    //单例构造器
    public static AdManager getInstance() {
        // Double-checked locking: the unlocked check skips the lock once the instance is built,
        // and the second check stops two threads that both passed the first from each creating
        // one.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) instance = new AdManager();
            }
        }
        return instance;
    }

    //从广告接口中获取广告数据，并回调给上层
    public final void loadAdBeans(String key, AdBeansCallback callback) {
        // Stays this empty list when getAdBeans throws, including when adService is null, so the
        // callback then gets an empty list rather than null.
        List<AdShowData> adBeans = new ArrayList<>();
        try {
            adBeans = adService.getAdBeans(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) callback.onResult(adBeans);
    }

    //这是一个等待连接的回调
    //服务连接成功后，不会立即回调，这里通过一次连接时间和分发做一下延时操作
    public interface ConnectionCallback {
        /**
         * Called once per whenConnected call: true if adService was set before the wait ended,
         * false on timeout.
         */
        void onConnected(Boolean isConnected);
    }

    //当连接与分发器
    public final void whenConnected(ConnectionCallback callback) {
        // connectTime is one field shared by every wait, so starting a new wait resets the count
        // of any wait still running.
        connectTime = 0;
        RxTimer timer = new RxTimer();
        // Polls through RxTimer with a delay and period of 10, adding the reported delayTime to
        // connectTime on each tick. With delayTime 10, a service that never connects is reported
        // false on the 102nd tick, when connectTime first reads 1010.
        timer.schedulePeriodic(10L, 10L, new RxTimer.TickListener() {
            @Override
            public void onTick(long delayTime) {
                //连超时，
                if (connectTime > 1000) {
                    timer.cancel();
                    if (adService != null) {
                        callback.onConnected(true);
                    } else {
                        callback.onConnected(false);
                    }
                } else if (adService != null) {
                    timer.cancel();
                    callback.onConnected(true);
                }
                connectTime += delayTime;
            }
        });

    }

    //获取广告跳转的连接
    public void getClickUrl(String key, ClickUrlCallback callback) {
        // Null cache or empty key returns without calling the callback. A RemoteException reports
        // null to the callback.
        if (cache == null) return;
        if (TextUtils.isEmpty(key)) return;
        // Not yet connected, so the lookup waits until whenConnected reports, and a timeout
        // answers null.
        if (adService == null) {
            whenConnected(new ConnectionCallback() {
                @Override
                public void onConnected(Boolean isConnected) {
                    if (isConnected) {
                        try {
                            AdClickBean clickBean = adService.getClickUrl(key);
                            if (callback != null) {
                                callback.onResult(clickBean);
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            if (callback != null) callback.onResult(null);
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                }
            });
        } else {
            try {
                AdClickBean clickBean = adService.getClickUrl(key);
                callback.onResult(clickBean);
            } catch (RemoteException e) {
                e.printStackTrace();
                if (callback != null) callback.onResult(null);
            }
        }
    }

    //获取广告数据
    public void getAdBeans(String key, AdBeansCallback callback) {
        // Unlike getClickUrl, a null cache or an empty key is answered with null at once rather
        // than ignored, so callback must not be null on these paths.
        if (cache == null) {
            callback.onResult(null);
            return;
        }
        //key为空
        if (TextUtils.isEmpty(key)) {
            callback.onResult(null);
            return;
        }
        // Not connected yet: wait, then load. A timeout gives null, while a failed load gives an
        // empty list from loadAdBeans.
        if (adService == null) {
            whenConnected(new ConnectionCallback() {
                @Override
                public void onConnected(Boolean isConnected) {
                    if (isConnected) {
                        loadAdBeans(key, callback);
                    } else {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                }
            });
        } else {
            loadAdBeans(key, callback);
        }
    }

    //观测观测这key的广告
    public void observeAds(Object view, LifecycleOwner lifecycleOwner, String key, Observer<List<AdShowData>> observer) {
        //缓存中没有控件的广告key
        if (!cache.agentsByOwner.containsKey(lifecycleOwner)) {
            cache.agentsByOwner.put(lifecycleOwner, new ViewOwnerAgent(cache, lifecycleOwner));
        }
        //缓存中有
        cache.agentsByOwner.get(lifecycleOwner).put(view, key, observer);
        // Each call schedules a wait that, once connected, registers adDataListener for cache
        // updates through ConnectedCacheUpdater.
        whenConnected(new ConnectedCacheUpdater(this));
    }

    public final void bindService(String appId, String deviceSn, String slIds, StatisticsConfig statisticsConfig, Environment environment) {
        Intent intent = new Intent(context, AdvManagerService.class);
        intent.putExtra("appId", appId);
        intent.putExtra("deviceSn", deviceSn);
        intent.putExtra("slIds", slIds);
        intent.putExtra("statisticsConfig", statisticsConfig);
        intent.putExtra("environment", environment);
        // BIND_AUTO_CREATE starts the service if it is not running. The result arrives later in
        // serviceConnection, which is why callers poll through whenConnected.
        context.bindService(intent, serviceConnection, context.BIND_AUTO_CREATE);
    }

}
