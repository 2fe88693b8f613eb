package com.dorledex.swiper.swip;

/** The reader models the payment screens work with. */
public enum ESwiperType {
    Q201, Q202, Q203, Q206, QV30E, PayFi, Bluetooth
}
