/*
 * Lazily creates one shared holder for the statistics config and its task. Double-checked locking
 * on a volatile field means concurrent first calls construct a single instance.
 */
package app.ad.stats;

import com.fenvetix.advsdk.bean.StatisticsConfig;

import app.adv.callback.AdDownloadListener;

public class AdConfigManager {

    public static volatile AdConfigManager instance;

    public AdDownloadListener statisticsTask;

    public StatisticsConfig config;


    public static AdConfigManager getInstance(){
        if (instance == null){
            synchronized (AdConfigManager.class){
                if (instance == null){
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }
}
