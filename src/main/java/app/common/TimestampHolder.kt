/*
 * Process-wide mutable timestamps held in a singleton, both starting at zero.
 */
package app.common

object TimestampHolder {
    var lastTimestamp: Long = 0

    /** 防连点的上次点击时间 */
    @JvmField
    var lastClickTime: Long = 0
}
