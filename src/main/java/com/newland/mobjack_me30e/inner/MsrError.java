/*
 * Pairs an integer code with a message. The negative constants stand for local audio, queue and
 * timeout failures, and fromCode turns a status byte into a message looked up in a fixed table.
 */
package com.newland.mobjack_me30e.inner;

import java.util.HashMap;

public final class MsrError{
	public int code;
	public String message;
	public MsrError(int code, String message){
		this.code = code;
		this.message = message;
	}
	public static final MsrError AUDIO_TRACK_INIT_ERROR = new MsrError(-1, "AudioTrack初始化错误");
	public static final MsrError AUDIO_TRACK_ERROR = new MsrError(-2, "AudioTrack错误");
	public static final MsrError AUDIO_RECORD_INIT_ERROR = new MsrError(-3,"AudioRecord初始化错误");
	public static final MsrError AUDIO_RECORD_ERROR = new MsrError(-4, "AudioRecord化错误");
	public static final MsrError QUEUE_OVERFLOW = new MsrError(-5,"队列溢出");
	public static final MsrError RESPONSE_TIMEOUT = new MsrError(-6,"响应超时");
	public static final MsrError COMMUNICATION_ERROR = new MsrError(-7,"通讯错误");
    public static final MsrError TIMEOUT = new MsrError(-8,"超时");
	
	// messages for status codes
	private static final HashMap messages = new HashMap();
	static{
		messages.put(0, "命令执行成功");
		messages.put(2, "命令CRC校验错误");
		messages.put(3, "命令参数错误");
		messages.put(4, "命令长度错误");
		messages.put(33, "卡数据解码错误");
		messages.put(49, "KSN/密钥尚未设置");
		messages.put(50, "KSN/密钥设置已达到允许的最大次数");
		messages.put(51, "内部密钥校验错误");
		messages.put(64, "手机认证失败");
		messages.put(65, "未进行双向认证");
	}
	/**
	 * The byte is widened to int so it matches the Integer keys; code 2 finds its table entry,
	 * while a code that is not in the table, such as 7, gets "Unkown error".
	 */
	public static MsrError fromCode(byte code) {
		String msg = (String) messages.get((int) code);
		if (msg == null) {
			msg = "Unkown error";
		}
		return new MsrError(code, msg);
	}
}
