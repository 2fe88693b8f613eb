package com.dorledex.swiper.swip;

/** How a reader is joined to the phone. */
public enum ConnectType {
    BLUETOOTH, AUDIO
}
