// Stand-in for the card-reader vendor's SDK class (not published): Bluetooth connection parameters.
package com.newland.lakala.mtypex.bluetooth;

import com.newland.lakala.mtype.conn.DeviceConnParams;
import com.newland.lakala.mtype.conn.DeviceConnType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BlueToothV100ConnParams implements DeviceConnParams {
    public static final String BT_ADDRESS = "btaddr";
    public static final String BT_INSECURE = "insecure";
    private final Map<String, String> params = new HashMap<String, String>();

    public BlueToothV100ConnParams(String address, String pin) {
        params.put(BT_ADDRESS, address);
        if (pin != null) {
            params.put("pin", pin);
        }
    }

    public void setUsingInsecure(boolean insecure) {
        params.put(BT_INSECURE, String.valueOf(insecure));
    }

    public String getBtAddr() {
        return params.get(BT_ADDRESS);
    }

    @Override
    public DeviceConnType getConnectType() {
        return DeviceConnType.BLUETOOTH_V100;
    }

    @Override
    public Set<String> getParamKeys() {
        return params.keySet();
    }

    @Override
    public String getParam(String key) {
        return params.get(key);
    }
}
