/*
 * Tracks counters for one slice id: a log time and a slice count copied from a SliceBean, plus
 * display count and display time counters that start at 0. The increment methods return this, so
 * calls can be chained. isDaoExist is a flag that callers set and read, and it is false by
 * default.
 */
package com.fenvetix.advsdk.bean;

import com.google.gson.Gson;

public class AdSliceDaoBean {
    //判断数据库里面是否存在该内容
    public boolean isDaoExist = false;
    //对应的数据库字段

    private String slId;
    private String logTime;//获取服务器时间字段
    private int countTime;//时间配置的切项
    private int displayCount;//自己统计字段(展示List的次数)
    private int displayTime;//记录什么时候点击一次

    public String getSlId() {
        return slId;
    }

    public int getCountTime() {
        return countTime;
    }

    public String getLogTime() {
        return logTime;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public void setSlId(String slId) {
        this.slId = slId;
    }

    public void setCountTime(int countTime) {
        this.countTime = countTime;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public int getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    //获取数据库项
    public AdSliceDaoBean(String slId, SliceBean sliceBean) {
        // sliceBean must not be null. Its start time becomes logTime and its slice count becomes
        // countTime, so start time T and count 3 give logTime T and countTime 3.
        this.logTime = sliceBean.getStartTime();
        this.countTime = sliceBean.getSliceNum();
        this.slId = slId;
        // Both counters restart at 0 for each record built from a SliceBean.
        this.displayCount = 0;
        this.displayTime = 0;
    }

    public boolean isDaoExist() {
        return isDaoExist;
    }

    public void setDaoExist(boolean daoExist) {
        isDaoExist = daoExist;
    }

    public AdSliceDaoBean() {
    }

    public AdSliceDaoBean addDisplayCount() {
        // Adds one and returns this, so bean.addDisplayCount().addDisplayTime() raises both
        // counters; past Integer.MAX_VALUE the int wraps to a negative value.
        this.displayCount += 1;
        return this;
    }

    public AdSliceDaoBean addDisplayTime() {
        this.displayTime += 1;
        return this;
    }

    @Override
    public String toString() {
        // Because isDaoExist is a public, non-transient field, Gson includes it in this JSON along
        // with the other fields.
        return new Gson().toJson(this);
    }
}
