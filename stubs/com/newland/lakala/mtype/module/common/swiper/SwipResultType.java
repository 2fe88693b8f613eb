// Stand-in for the card-reader vendor's SDK class (not published): how a swipe ended.
package com.newland.lakala.mtype.module.common.swiper;

public enum SwipResultType {
    SUCCESS, FAILED, TIMEOUT, CANCELED
}
