/*
 * Four states a device channel reports, from not initialised to closed.
 */
package com.newland.lakala.mtypex.conn;

/**
 * 设备连接状态
 */
public enum DeviceConnectionState {
	NOT_INIT, PREPARED, BUSY, CLOSED;
}
