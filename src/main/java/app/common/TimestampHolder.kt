package app.common

object TimestampHolder {
    /**
     * Shared process-wide through this object; it stays 0 until something assigns it.
     */
    var lastTimestamp: Long = 0
}
