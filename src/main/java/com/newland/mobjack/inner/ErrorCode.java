/*
 * Holds a numeric code with its message text. The constants use negative codes for local failures
 * such as audio setup, queue overflow and timeouts. fromCode builds an instance for a byte code
 * and takes its text from the MESSAGES table.
 */
package com.newland.mobjack.inner;

import java.util.HashMap;

public final class ErrorCode {
    public static final ErrorCode AUDIO_TRACK_INIT_ERROR = new ErrorCode(-1, "AudioTrack初始化错误");
    public static final ErrorCode AUDIO_TRACK_ERROR = new ErrorCode(-2, "AudioTrack错误");
    public static final ErrorCode AUDIO_RECORD_INIT_ERROR = new ErrorCode(-3, "AudioRecord初始化错误");
    public static final ErrorCode AUDIO_RECORD_ERROR = new ErrorCode(-4, "AudioRecord化错误");
    public static final ErrorCode QUEUE_OVERFLOW = new ErrorCode(-5, "队列溢出");
    public static final ErrorCode RESPONSE_TIMEOUT = new ErrorCode(-6, "响应超时");
    public static final ErrorCode COMMUNICATION_ERROR = new ErrorCode(-7, "通讯错误");
    public static final ErrorCode TIMEOUT = new ErrorCode(-8, "超时");

    private static final HashMap MESSAGES = new HashMap();
    public int code;
    public String message;

    static {
        MESSAGES.put(0x0, "命令执行成功");
        MESSAGES.put(0x02, "命令CRC校验错误");
        MESSAGES.put(0x03, "命令参数错误");
        MESSAGES.put(0x04, "命令长度错误");
        MESSAGES.put(0x21, "卡数据解码错误");
        MESSAGES.put(0x31, "KSN/密钥尚未设置");
        MESSAGES.put(0x32, "KSN/密钥设置已达到允许的最大次数");
        MESSAGES.put(0x33, "内部密钥校验错误");
        MESSAGES.put(0x40, "手机认证失败");
        MESSAGES.put(0x41, "未进行双向认证");
    }

    public ErrorCode(int pi, String pm) {
        this.code = pi;
        this.message = pm;
    }

    public static ErrorCode fromCode(byte piCode) {
        // The byte widens with sign extension, so 0x21 looks up Integer 33, while a byte of 0x80
        // or above turns negative and gets the default text. Each call returns a new object, so
        // compare the code field, not references.
        String pm = (String) MESSAGES.get(Integer.valueOf(piCode));
        if (pm == null) {
            pm = "Unkown error";
        }
        return new ErrorCode(piCode, pm);
    }
}
