/*
 * Holds upload-timing settings for statistics: whether the first upload is delayed randomly, a
 * first-mode flag, and an interval that getInterval caps at 1440. It travels between processes as
 * a Parcelable, written and read in one fixed field order.
 */
package com.fenvetix.advsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Random;

/**
 * @Filename: StatisticsConfig
 * @Description:
 */
public class StatisticsConfig implements Parcelable {

    private boolean isFirstRandom = false;

    private boolean isFirstMode = false;

    /**
     * Stored as given; only getInterval applies the 1440 ceiling, while the setters and
     * constructors do not.
     */
    private int interval = 60;//最大值1440

    public StatisticsConfig() {
    }

    public StatisticsConfig(boolean isFirstRandom, boolean isFirstMode, int interval) {
        this.isFirstRandom = isFirstRandom;
        this.isFirstMode = isFirstMode;
        this.interval = interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * 0-(interval-1) 秒, 以毫秒返回
     */
    public int getFirstRandomTime() {
        // Draws from the raw field, not getInterval. With interval 60 the result is 0 to 59000 in
        // steps of 1000. Random.nextInt throws if interval is zero or negative.
        if (isFirstRandom) {
            return (new Random()).nextInt(interval) * 1000;
        }
        return 0;
    }

    public void setFirstRandom(boolean firstRandom) {
    }

    public boolean isFirstRandom() {
        return isFirstRandom;
    }

    public boolean isFirstMode() {
        return isFirstMode;
    }

    public void setFirstMode(boolean firstMode) {
        isFirstMode = firstMode;
    }

    public int getInterval() {
        // Example: a stored 2000 reads back as 1440, while 30 reads back unchanged.
        return interval > 1440 ? 1440 : interval;
    }

    public StatisticsConfig(Parcel in) {
        // Reads two flag bytes then the int, matching writeToParcel. readFromParcel uses the same
        // order, so all three must change together.
        isFirstRandom = in.readByte() != 0;
        isFirstMode = in.readByte() != 0;
        interval = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isFirstRandom ? 1 : 0));
        dest.writeByte((byte) (isFirstMode ? 1 : 0));
        dest.writeInt(interval);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.isFirstRandom = source.readByte() != 0;
        this.isFirstMode = source.readByte() != 0;
        this.interval = source.readInt();

    }

    public static final Creator<StatisticsConfig> CREATOR = new Creator<StatisticsConfig>() {
        @Override
        public StatisticsConfig createFromParcel(Parcel source) {
            return new StatisticsConfig(source);
        }

        @Override
        public StatisticsConfig[] newArray(int size) {
            return new StatisticsConfig[size];
        }
    };
}
