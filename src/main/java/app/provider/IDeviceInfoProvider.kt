package app.provider

/**
 * 请求头所需的设备与应用信息
 */
interface IDeviceInfoProvider {
    fun getAppSecret(): String?
    fun getAppId(): String?
    fun getContentType(): String?
    fun getOsName(): String?
    fun getDeviceUniqueId(): String?
    fun getToken(): String?
    fun getLocation(): String?
    fun getAppVersion(): String?
    fun generateUuid(): String?
    fun getPlatformName(): String?
    fun getAvosId(): String?
    fun getDeviceModel(): String?
    fun getManufacturer(): String?
    fun getOperatorCode(): String?
    fun getDeviceName(): String?
    fun getImei(): String?
    fun getSubscriberId(): String?
    fun getSerialNumber(): String?
    fun getAppInfo(): String?
}
