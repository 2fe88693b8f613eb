package com.newland.lakala.mtype.module.common.swiper;

/**
 * 磁数据读取模式
 */
public enum SwiperReadModel {
    /**
     * SwipResult.readModels holds values of this type.
     */
    READ_FIRST_TRACK, // 读取一磁道
    READ_SECOND_TRACK, // 读取二磁道
    READ_THIRD_TRACK  // 读取三磁道
}
