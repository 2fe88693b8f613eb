package app.net.form

/**
 * 接口数据统一包装实体
 */
class ApiResult<T>(
    @JvmField val netIsSuccess: Boolean,  //当前网络状态
    @JvmField val msg: String,
    @JvmField val data: T?
)
