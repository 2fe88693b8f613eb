/*
 * Pairs a start time, kept as an unparsed string, with a slice count; AdSliceDaoBean copies both
 * values into a new record.
 */
package com.fenvetix.advsdk.bean;

public class SliceBean {
    private String startTime;
    private int sliceNum;

    public int getSliceNum() {
        return sliceNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setSliceNum(int sliceNum) {
        this.sliceNum = sliceNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "SliceBean{" +
                "startTime='" + startTime + '\'' +
                ", sliceNum=" + sliceNum +
                '}';
    }

    public SliceBean(String startTime, int sliceNum) {
        this.startTime = startTime;
        this.sliceNum = sliceNum;
    }

    /**
     * Leaves startTime null and sliceNum 0 until the setters run.
     */
    public SliceBean() {
    }
}
