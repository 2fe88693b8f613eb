// Stand-in for the FMSH "cube" audio SDK's power states of the reader (a vendor library that can't be had).
package cn.com.fmsh.cube.enumertate;

public enum EnumControlState {
    DeviceInitial, DevicePowerOn, DevicePowerOff
}
