package com.dorledex.swiper.swip;

/** Whether a reader may be used by this merchant. */
public enum DeviceValidateEvent {
    Enable, Disable
}
