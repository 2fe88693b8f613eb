/*
 * Contract for registering and removing pass-through message listeners, one at a time or all at
 * once.
 */
package com.newland.lakala.mtypex.conn;

public interface DirectMessageListenerManager {
	/**
	 * 注册透传监听器
	 * 
	 * @param listener
	 */
	public void registerDirectMessageListener(DirectMessageListener listener);
	/**
	 * 移除透传监听器
	 * 
	 * @param listener
	 */
	public void removeDirectMessageListener(DirectMessageListener listener);
	/**
	 * 移除所有监听器
	 */
	public void removeAllListeners();
}
