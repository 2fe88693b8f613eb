package app.base.common.util;

import com.fenvetix.advsdk.bean.StatisticsConfig;

/**
 * 广告统计的公共设置
 */
public class CommonUtil {

    /** 按统计模式填写统计配置：首次是否随机、首次是否上传、上传间隔（分钟） */
    public static void setupStatistics(StatisticsConfig config, boolean firstRandom, boolean firstMode, int interval) {
        config.setFirstRandom(firstRandom);
        config.setFirstMode(firstMode);
        config.setInterval(interval);
    }
}
