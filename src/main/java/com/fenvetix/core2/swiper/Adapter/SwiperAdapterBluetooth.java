package com.fenvetix.core2.swiper.Adapter;

/** The base of the Bluetooth readers' adapters: the Bluetooth detector asks an adapter of this kind whether its reader is in. */
public abstract class SwiperAdapterBluetooth extends SwiperAdapter {
}
