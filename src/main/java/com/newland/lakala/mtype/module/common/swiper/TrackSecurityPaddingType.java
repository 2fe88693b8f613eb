/*
 * Two options, NONE and STANDARD_MODEL, for track security padding.
 */
package com.newland.lakala.mtype.module.common.swiper;

public enum TrackSecurityPaddingType {
    NONE, STANDARD_MODEL
}
