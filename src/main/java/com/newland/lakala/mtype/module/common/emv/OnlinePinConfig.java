/*
 * Holds the settings for online PIN entry: timeout, whether Enter is enabled, maximum PIN length,
 * padding bytes and prompt text. It offers only plain getters and setters with no checks, so
 * values pass through unchanged.
 */
package com.newland.lakala.mtype.module.common.emv;

/**
 * 联机PIN的配置项
 */
public class OnlinePinConfig {

    /**
     * 输入密码的超时时间
     */
    private int timeout = -1;
    /**
     * Enter键是否可用
     */
    private boolean isEnterEnabled;
    /**
     * 可输入的最大PIN长度
     */
    private int inputMaxLen;
    /**
     * PIN补位
     */
    private byte[] pinPadding;
    /**
     * 设备显示的提示内容
     */
    private String displayContent;

    public String getDisplayContent() {
        return displayContent;
    }

    public int getInputMaxLen() {
        return inputMaxLen;
    }

    public byte[] getPinPadding() {
        return pinPadding;
    }

    /**
     * Returns -1 unless setTimeout was called, because the field starts at -1; the maximum length
     * starts at 0 and the Enter flag at false.
     */
    public int getTimeout() {
        return timeout;
    }

    public boolean isEnterEnabled() {
        return isEnterEnabled;
    }

    public void setDisplayContent(String displayContent) {
        this.displayContent = displayContent;
    }

    public void setEnterEnabled(boolean isEnterEnabled) {
        this.isEnterEnabled = isEnterEnabled;
    }

    public void setInputMaxLen(int inputMaxLen) {
        this.inputMaxLen = inputMaxLen;
    }

    public void setPinPadding(byte[] pinPadding) {
        this.pinPadding = pinPadding;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
