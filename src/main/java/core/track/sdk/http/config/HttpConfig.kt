package core.track.sdk.http.config

/**
 * 埋点上报的服务地址，App 启动时设置
 */
object HttpConfig {
    @JvmStatic
    var baseUrl: String = ""
}
