/*
 * Connection settings: a connection type plus string parameters fetched by key.
 */
package com.newland.lakala.mtype.conn;

import java.util.Set;

/**
 * 设备连接参数
 */
public interface DeviceConnParams {

    public DeviceConnType getConnectType();
    
    public Set<String> getParamKeys();
    
    public String getParam(String key);
}
