package app.glide

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.provider.IDeviceInfoProvider
import cn.leancloud.LCInstallation
import com.fenvetix.dorledex.App
import com.fenvetix.lklbase.utils.AppContextUtil
import com.fenvetix.lklbase.utils.AppUtil
import com.fenvetix.lklbase.utils.DeviceUtil
import com.module.location.LocationManager
import java.security.MessageDigest
import java.util.UUID
import java.util.zip.CRC32

/**
 * 从系统、登录信息与定位取请求头的值
 */
class DeviceInfoProvider : IDeviceInfoProvider {

    private val context by lazy { AppContextUtil.context }

    /** 应用签名的 SHA1 */
    override fun getAppSecret(): String? = try {
        @Suppress("DEPRECATION")
        val signature = context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_SIGNATURES)
                .signatures?.firstOrNull()
        signature?.let { MessageDigest.getInstance("SHA1").digest(it.toByteArray()).joinToString("") { b -> "%02X".format(b) } }
    } catch (e: Exception) {
        null
    }

    /** 包名的 CRC32 */
    override fun getAppId(): String? = CRC32().apply { update(context.packageName.toByteArray()) }.value.toString(16)

    override fun getContentType(): String? = "application/json;charset=utf-8"

    override fun getOsName(): String? = "Android"

    override fun getDeviceUniqueId(): String? = DeviceUtil.getDeviceId2()

    override fun getToken(): String? = try {
        App.instance.userInfo.loginBean?.token
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

    override fun getLocation(): String? {
        val manager = LocationManager.getInstance()
        return if (manager.latitude == 0.0 && manager.longitude == 0.0) "" else "${manager.latitude},${manager.longitude}"
    }

    override fun getAppVersion(): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        ""
    }

    override fun generateUuid(): String? = UUID.randomUUID().toString()

    override fun getPlatformName(): String? = "Android " + Build.VERSION.RELEASE

    override fun getAvosId(): String? = LCInstallation.getCurrentInstallation().installationId

    override fun getDeviceModel(): String? = Build.MODEL

    override fun getManufacturer(): String? = Build.MANUFACTURER

    override fun getOperatorCode(): String? =
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperator ?: ""

    override fun getDeviceName(): String? = Build.DEVICE

    /** 新系统不再给出 IMEI 与 IMSI，取 ANDROID_ID 代替 */
    override fun getImei(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    override fun getSubscriberId(): String? = getImei()

    override fun getSerialNumber(): String? = DeviceUtil.getRootStatus()

    override fun getAppInfo(): String? = AppUtil.channelId
}
