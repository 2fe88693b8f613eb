/*
 * A lazily created singleton that holds one shared AdDataDbHelper; helper starts null and must be
 * assigned before use.
 */
package app.adv.db;

/**
 * 广告数据库Holder,
 */
public class AdDataDbHolder {
    public static volatile AdDataDbHolder instance;

    public static AdDataDbHolder getInstance() {
        if (instance == null) {
            synchronized (AdDataDbHolder.class) {
                if (instance == null) {
                    instance = new AdDataDbHolder();
                }
            }
        }
        return instance;
    }

    public AdDataDbHelper helper;
}
