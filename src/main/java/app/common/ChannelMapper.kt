/*
 * Maps a numeric channel code string to a fixed channel label; any code not listed, including "1",
 * falls back to the final default label.
 */
package app.common

object ChannelMapper {
    @JvmStatic fun channelName(channel: String): String {
        return when (channel) {
            "2" -> "BDYYZX"
            "3" -> "TXYDPT"
            "4" -> "360"
            "5" -> "XMYYSD"
            "6" -> "WDJ"
            "7" -> "AZSC"
            "8" -> "LXLSD"
            "9" -> "YYH"
            "10" -> "HW"
            "11" -> "OPPO"
            "12" -> "VIVO"
            "13" -> "FLYME"
            else -> "LKLGW"
        }
    }
}
