package com.fenvetix.core2.swiper;

/** The reader models, one adapter each. */
public enum ESwiperType {
    Q201, Q202, Q203, Q206, QV30E, PayFi, Bluetooth
}
