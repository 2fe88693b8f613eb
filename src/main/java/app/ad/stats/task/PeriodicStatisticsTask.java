/*
 * Ticks once a minute from start(), recording display statistics for the keys currently shown and
 * uploading stored logs on a schedule counted in ticks. The first upload comes after firstDelay
 * ticks: a random value below the configured interval when isFirstRandom is set, and 0 otherwise.
 * After that it uploads every interval ticks, and StatisticsUploadCallback deletes the
 * acknowledged records.
 */
package app.ad.stats.task;

import android.os.RemoteException;

import com.google.gson.Gson;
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
import java.util.Random;

public class PeriodicStatisticsTask implements AdDownloadListener {
    public OnAllShowViewKeyListener listener;
    public boolean started = false;
    public RxTimer timer = new RxTimer();
    public PeriodicStatisticsTask(StatisticsConfig config, OnAllShowViewKeyListener listener){
        this.config = config;
        this.listener = listener;


        if (config.isFirstRandom()){
            Random r = new Random();
            // nextInt needs a positive interval; the result lies in 0 to interval - 1.
            firstDelay = r.nextInt(config.getInterval());
        }

    }

    public StatisticsConfig config;

    @Override
    public void onComplete(String key){
        AdStatisticsDao.getInstance().recordDisplayTime(config.getInterval(), Arrays.asList(key.split(",")));
    }

    @Override
    public void onFailure(String key){
        AdStatisticsDao.getInstance().recordDisplay(config.getInterval(), key);
    }

    @Override
    public void start() {
        timer.schedulePeriodic(0, 60000, tickTask);
    }

    /**
     * Field initializers run before the constructor body wherever they appear, so this 0 never
     * overwrites the random value.
     */
    public int firstDelay = 0;
    public int tickCount = 0;

    public TickListener tickTask = new TickListener() {
        @Override
        public void onTick(long times) {
            boolean statistic = false, upload = false;
            // 第一次触发时不上报曝光
            if (!started ){
                started = true;
                statistic = false;
            }else{
                statistic = true;
            }

            if (statistic){
                try {
                    List<String> keys = listener.onStatisticsUpdata();
                    String json = new Gson().toJson(keys);
                    AdStatisticsDao.getInstance().recordDisplayTime(config.getInterval(), keys);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // Example: firstDelay 2 and interval 5 upload on ticks 2, 7 and 12, since tickCount is
            // zeroed here and then incremented below.
            if (tickCount >= firstDelay) {// 上送算法
                tickCount = 0;
                upload = true;


                if (firstDelay != config.getInterval()) {
                    firstDelay = config.getInterval();
                }
            }

            tickCount ++;

            if (upload) {
                List<AdSliceDaoBean> adSliceDaoBeans = AdStatisticsDao.getInstance().queryAll();
                //没有需要处理的log
                if (adSliceDaoBeans.size() == 0){
                    // Nothing stored means nothing to upload on this tick; the counter has already
                    // been reset.
                    return;
                }else{
                    AdLogUploader.getInstance().uploadDisplayLogs(adSliceDaoBeans, new StatisticsUploadCallback(PeriodicStatisticsTask.this));
                }
            }
        }
    };
}
