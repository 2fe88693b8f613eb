/*
 * Base for receivers of pass-through device messages; each instance gets a fixed "DM-Listener-" id
 * at construction from one generator shared by all instances.
 */
package com.newland.lakala.mtypex.conn;

import com.newland.lakala.mtype.util.SimIdGenerator;

public abstract class DirectMessageListener {
	/**
	 * 监听器id生成器
	 */
	private static final SimIdGenerator idgen = new SimIdGenerator(255L);
	/**
	 * 监听器唯一id值
	 */
	private final String listenerId;
	/**
	 * 消息通知
	 * 
	 * @param responseApdu
	 * @param recvNLECmd
	 */
	public abstract void notify(byte[] responseApdu, byte[] recvNLECmd);

	/**
	 * 构造函数
	 */
	public DirectMessageListener() {
		// The id suffix is requested for the base class, not the subclass.
		this.listenerId = new StringBuilder("DM-Listener-")
				.append(idgen.getId(DirectMessageListener.class)).toString();
	}

	/**
	 * 获取监听器id
	 * 
	 * @return
	 */
	public String getListenerId() {
		return listenerId;
	}

}
