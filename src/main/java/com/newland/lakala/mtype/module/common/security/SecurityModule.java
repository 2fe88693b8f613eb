/*
 * Module exposing a GetDeviceInfo snapshot and a byte array from getSecurityRandom.
 */
package com.newland.lakala.mtype.module.common.security;

import com.newland.lakala.mtype.Module;

public interface SecurityModule extends Module {
    GetDeviceInfo getDeviceInfo();

    byte[] getSecurityRandom();
}
