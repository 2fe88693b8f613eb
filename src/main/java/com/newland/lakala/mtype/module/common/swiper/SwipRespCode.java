/*
 * Two-valued outcome stored as the result code of ReadSwiperResult.
 */
package com.newland.lakala.mtype.module.common.swiper;

public enum SwipRespCode {
    SUCCESS, FAIL
}
