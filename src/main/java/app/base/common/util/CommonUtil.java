package app.base.common.util;

import com.fenvetix.advsdk.bean.StatisticsConfig;

/**
 * 广告统计的公共设置
 */
public class CommonUtil {

    /** 按统计模式填写统计配置：是否仅打开时上传、首次是否随机、上传间隔（分钟） */
    public static void setupStatistics(StatisticsConfig config, boolean firstMode, boolean firstRandom, int interval) {
        config.setFirstRandom(firstRandom);
        config.setFirstMode(firstMode);
        config.setInterval(interval);
    }
}
