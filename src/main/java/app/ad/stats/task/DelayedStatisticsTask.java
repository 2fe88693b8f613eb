/*
 * Records display statistics for shown ad keys every minute and uploads the stored logs once after
 * a configured delay. onComplete and onFailure record against keys with a fixed value of 60.
 * start() must be called to launch both timers, which share one RxTimer.
 */
package app.ad.stats.task;

import android.os.RemoteException;

import com.fenvetix.advsdk.aidl.OnAllShowViewKeyListener;
import com.fenvetix.advsdk.bean.AdSliceDaoBean;
import com.fenvetix.advsdk.bean.StatisticsConfig;

import app.adv.callback.AdDownloadListener;
import app.adv.db.AdStatisticsDao;
import app.ad.stats.AdLogUploader;
import app.ad.timer.RxTimer;
import app.ad.timer.RxTimer.TickListener;

import java.util.Arrays;
import java.util.List;

public class DelayedStatisticsTask implements AdDownloadListener {
    public RxTimer timer = new RxTimer();
    public OnAllShowViewKeyListener listener;
    public StatisticsConfig config;

    public DelayedStatisticsTask(StatisticsConfig config, OnAllShowViewKeyListener listener){
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void onComplete(String key){
        int interval = 60;
        // A comma-separated key such as "a,b" is recorded as two keys.
        AdStatisticsDao.getInstance().recordDisplayTime(interval, Arrays.asList(key.split(",")));
    }

    @Override
    public void onFailure(String key){
        int interval = 60;
        AdStatisticsDao.getInstance().recordDisplay(interval, key);
    }

    @Override
    public void start() {
        // The first report runs 60000 ms after start and then every 60000 ms.
        timer.schedulePeriodic(60000, 60000, reportTask);
        // The upload happens a single time, getFirstRandomTime() ms after start; this task
        // schedules no further uploads.
        timer.scheduleOnce(config.getFirstRandomTime(), uploadTask);
    }

    public TickListener reportTask = new TickListener() {
        @Override
        public void onTick(long times) {
            try {
                // Asks the listener for the keys currently shown and records 60 for them, as
                // onComplete does. The listener is a remote interface, so the call can throw
                // RemoteException.
                List<String> keys = listener.onStatisticsUpdata();
                AdStatisticsDao.getInstance().recordDisplayTime(60, keys);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };
    public TickListener uploadTask = new TickListener() {

        @Override
        public void onTick(long times) {
            List<AdSliceDaoBean> adSliceDaoBeans = AdStatisticsDao.getInstance().queryAll();
            //没有需要处理的log
            if (adSliceDaoBeans.size() == 0){
                return;
            }else{
                String action = "action: 上送" + adSliceDaoBeans;
                AdLogUploader.getInstance().uploadDisplayLogs(adSliceDaoBeans, new AdLogUploader.UploadCallback() {
                    @Override
                    public void onUploaded(List<String> unkeys) {
                        // Only the acknowledged keys are deleted; other records stay stored.
                        AdStatisticsDao.getInstance().deleteRecords(unkeys);
                    }
                });
            }
        }
    };
}
