/*
 * Passed to AdManager.whenConnected. Once connected, it registers the manager's adDataListener as
 * the service's cache-update listener, so pushed data refreshes the cache. On a timeout nothing is
 * registered, and a RemoteException is only printed.
 */
package app.adv.core;

import android.os.RemoteException;

import com.fenvetix.advsdk.aidl.IMyAidlInterface;

/**
 * 连接成功后注册广告缓存数据的更新监听
 */
public class ConnectedCacheUpdater implements AdManager.ConnectionCallback {
    public final AdManager manager;

    public ConnectedCacheUpdater(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnected(Boolean isConnected) {
        if (isConnected) {
            IMyAidlInterface adService = manager.adService;
            if (adService != null) {
                try {
                    adService.setOnAdDataUpdateForCacheListener(manager.adDataListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
