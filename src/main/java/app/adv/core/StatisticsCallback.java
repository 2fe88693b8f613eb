/*
 * Passed to AdManager.whenConnected to ask the service to record statistics for one ad key once
 * connected. On a timeout nothing is sent, and a RemoteException is only printed.
 */
package app.adv.core;

import android.os.RemoteException;

/**
 * 连接成功后上报某个广告key的统计
 */
public class StatisticsCallback implements AdManager.ConnectionCallback {
    public final AdManager manager;
    public final String key;

    public StatisticsCallback(AdManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void onConnected(Boolean isConnected) {
        if (isConnected) {
            try {
                manager.adService.statisticsAdForKey(key);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
