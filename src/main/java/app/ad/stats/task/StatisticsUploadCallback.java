/*
 * Deletes the stored records for the acknowledged keys; the task passed to its constructor is not
 * kept.
 */
package app.ad.stats.task;

import app.ad.stats.AdLogUploader;
import app.adv.db.AdStatisticsDao;

import java.util.List;

public class StatisticsUploadCallback implements AdLogUploader.UploadCallback {

    public StatisticsUploadCallback(PeriodicStatisticsTask task) {
    }

    @Override
    public void onUploaded(List<String> unkeys) {
        AdStatisticsDao.getInstance().deleteRecords(unkeys);
    }
}
