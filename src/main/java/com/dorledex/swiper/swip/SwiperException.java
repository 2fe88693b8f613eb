package com.dorledex.swiper.swip;

/** A reader step that could not be done. */
public class SwiperException extends Exception {
    public SwiperException(String message) {
        super(message);
    }
}
