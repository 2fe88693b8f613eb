/*
 * Counts ad displays and display time per ad key and time slice in advStatisticsTable, one row per
 * adKey and adStartTime pair. recordDisplay and recordDisplayTime look up the row with
 * queryRecord, insert a zeroed row when it is missing, then write the bean's raised values back
 * through updateRecord. queryAll and deleteRecords read and remove rows by the same pair. helper
 * must be set before any call, and each method that touches the database opens and closes it
 * itself.
 */
package app.adv.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.session.AppHelpers;
import android.text.TextUtils;

import com.fenvetix.advsdk.bean.AdSliceDaoBean;
import com.fenvetix.advsdk.bean.SliceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告统计数据库访问类
 * 对于已有的广告记录，更新显示次数和展示时间，检出对应的的Bean
 */
public class AdStatisticsDao {

    public static volatile AdStatisticsDao instance;
    public AdStatisticsDbHelper helper;

    public static AdStatisticsDao getInstance() {
        if (instance == null) {
            synchronized (AdStatisticsDao.class) {
                if (instance == null) {
                    instance = new AdStatisticsDao();
                }
            }
        }
        return instance;
    }

    /**
     *
     * @param sliceId       时间片
     * @param key           广告key
     */
    public void recordDisplay(int sliceId, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SliceBean sliceBean = AppHelpers.getCurrentSlice(sliceId);

        AdSliceDaoBean daoBean = queryRecord(key, sliceBean);
        //命中了，更新展示次数
        //没命中，将没有命中的元素放入数据库
        if (daoBean.isDaoExist() || !daoBean.isDaoExist() && insertRecord(key, sliceBean) != -1) {
            //放入数据库成功，继续更新广告展示次数
            AdSliceDaoBean finalDaoBean = daoBean.addDisplayCount();
            updateRecord(finalDaoBean);
        }
    }

    public void recordDisplayTime(int sliceId, List<String> adKeys) {
        if (adKeys == null || adKeys.size() == 0) {
            return;
        }
        SliceBean sliceBean = AppHelpers.getCurrentSlice(sliceId);
        for (String adKey : adKeys) {
            // Empty keys are skipped without stopping the rest of the list, and every key shares
            // the one slice looked up before the loop.
            if (TextUtils.isEmpty(adKey)) continue;
            AdSliceDaoBean daoBean = queryRecord(adKey, sliceBean);
            //命中了，更新展示时间
            //没命中，将没有命中的元素放入数据库
            if (daoBean.isDaoExist() || !daoBean.isDaoExist() && insertRecord(adKey, sliceBean) != -1) {
                //放入数据库成功，继续更新广告展示时间
                AdSliceDaoBean finalDaoBean = daoBean.addDisplayTime();
                updateRecord(finalDaoBean);
            }
        }
    }

    /**
     * 创建一个新的记录
     */
    public final long insertRecord(String key, SliceBean sliceBean) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // The row is keyed by the key and the slice start time. countTime stores the slice number,
        // and both counters start at 0 so the caller's update supplies the first values.
        cv.put("adStartTime", sliceBean.getStartTime());
        cv.put("adKey", key);
        cv.put("displayCount", 0);
        cv.put("countTime", sliceBean.getSliceNum());
        cv.put("displayTime", 0);
        long insert = db.insert("advStatisticsTable", null, cv);
        db.close();
        return insert;
    }

    /**
     * 删除数据库中的某项纪录
     *
     * @param hitKey 广告key与时间片开始时间以逗号组合而成的key
     */
    public void deleteRecords(List<String> hitKey) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (String key : hitKey) {
            // Each entry is "adKey,adStartTime": "k,1200" deletes that row, while "a,b,1200"
            // splits into three parts and is skipped.
            String[] strings = key.split(",");
            if (strings.length != 2)
                continue;   //解析出错了的直接出去，不删除了

            db.delete("advStatisticsTable", "adKey" + " = ? and "
                    + "adStartTime" + " = ? ", new String[]{strings[0], strings[1]});
        }
        db.close();

    }

    // 查询数据库中的所有数据
    public List<AdSliceDaoBean> queryAll() {
        List<AdSliceDaoBean> list = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.query("advStatisticsTable", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            //数据库的数据提取到Bean
            AdSliceDaoBean daoBean = new AdSliceDaoBean();
            // adStartTime becomes logTime and adKey becomes slId, the two fields that updateRecord
            // matches rows on.
            daoBean.setLogTime(cursor.getString(cursor.getColumnIndex("adStartTime")));
            daoBean.setSlId(cursor.getString(cursor.getColumnIndex("adKey")));
            daoBean.setCountTime(cursor.getInt(cursor.getColumnIndex("countTime")));
            daoBean.setDisplayCount(cursor.getInt(cursor.getColumnIndex("displayCount")));
            daoBean.setDisplayTime(cursor.getInt(cursor.getColumnIndex("displayTime")));

            list.add(daoBean);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 查询某个广告key在时间片内的记录
     */
    public final AdSliceDaoBean queryRecord(String key, SliceBean sliceBean) {
        AdSliceDaoBean daoBean = new AdSliceDaoBean(key, sliceBean);
        SQLiteDatabase db = helper.getWritableDatabase();

        Cursor cursor = db.query("advStatisticsTable", null, "adKey" + " = ? and "
                        + "adStartTime" + " = ?",
                new String[]{key, sliceBean.getStartTime()}, null, null, null);
        // If several rows match, the last one read sets the counts. With no match, the bean keeps
        // its constructed values and daoExist is not set here.
        while (cursor.moveToNext()) {
            daoBean.setDisplayCount(cursor.getInt(cursor.getColumnIndex("displayCount")));
            daoBean.setDisplayTime(cursor.getInt(cursor.getColumnIndex("displayTime")));
            daoBean.setDaoExist(true);
        }
        cursor.close();
        db.close();
        return daoBean;
    }

    /**
     * 更新数据库内容，字段展示时间和展示次数
     */
    public final void updateRecord(AdSliceDaoBean finalDaoBean) {
        SQLiteDatabase db = helper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("displayTime", finalDaoBean.getDisplayTime());
        cv.put("displayCount", finalDaoBean.getDisplayCount());
        // Only rows whose adKey and adStartTime equal the bean's slId and logTime change; if none
        // match, nothing is written.
        String whereClause = "adKey" + " = ? and "
                + "adStartTime" + " = ? ";
        String[] whereArgs = new String[]{finalDaoBean.getSlId(), finalDaoBean.getLogTime()};
        db.update("advStatisticsTable", cv, whereClause, whereArgs);

        db.close();
    }

}
