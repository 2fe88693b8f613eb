/*
 * OkHttp interceptor that copies each outgoing request, stamps it with client, device, app and
 * session headers read from an IDeviceInfoProvider, and forwards the rebuilt request down the
 * chain. Each header is set with header(), which replaces any earlier value under the same name.
 * The Authorization header is added only when a usable token exists and is removed otherwise.
 */
package app.keystore

import android.support.v4.media.session.AppHelpers
import android.text.TextUtils

import app.glide.DeviceInfoProvider
import app.provider.IDeviceInfoProvider

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor: Interceptor {

    /**
     * Created once per interceptor instance; every header value is read from it again on each
     * request.
     */
    val deviceInfo: IDeviceInfoProvider = DeviceInfoProvider()

    // 添加请求头
    fun addHeader(builder: Request.Builder, name: String, value: String?) {
        // Only the name goes through AppHelpers.encodeHeaderValue; a non-null value is passed
        // unchanged and null becomes the encoded empty string. OkHttp rejects header values
        // containing disallowed characters, so unencoded values must already be valid.
        builder.header(
            AppHelpers.encodeHeaderValue(name),
            value?: AppHelpers.encodeHeaderValue("")
        )
    }

    @Throws(IOException::class)
    override fun intercept(chain: Chain): Response {
        val builder = chain.request().newBuilder()

        addHeader(builder, "X-SHA1", deviceInfo.getAppSecret())
        addHeader(builder, "X-CRC32", deviceInfo.getAppId())

        addHeader(builder, "Content-Type", deviceInfo.getContentType())
        addHeader(builder, "X-Client-Platform", deviceInfo.getOsName())
        addHeader(builder, "X-Device-Id", deviceInfo.getDeviceUniqueId())
        val token = deviceInfo.getToken()
        token?.let {
            // An empty token or the literal text "null" counts as absent, so a stored "null"
            // removes the header instead of sending "Bearer null".
            if(it != "" && it != "null")
                addHeader(builder, "AUTHORIZATION", 	"Bearer $token")
            else
                builder.removeHeader("AUTHORIZATION")
        }?: builder.removeHeader("AUTHORIZATION")//无token时删除Authorization

        // Location, and the push ID below, are skipped when null or empty; the other headers are
        // sent even without a value.
        if (!TextUtils.isEmpty(deviceInfo.getLocation()))//地理位置
            addHeader(builder, "X-Device-Location", deviceInfo.getLocation())

        addHeader(builder, "X-Client-Ver", deviceInfo.getAppVersion())//版本名称
        addHeader(builder, "X-Client-Series", deviceInfo.generateUuid())
        addHeader(builder, "X-Client-PV", deviceInfo.getPlatformName())
        if (!TextUtils.isEmpty(deviceInfo.getAvosId()))
            addHeader(builder, "X-Push-ID", deviceInfo.getAvosId())
        addHeader(builder, "X-Device-Model", deviceInfo.getDeviceModel())
        addHeader(builder, "X-Device-Manufacture", deviceInfo.getManufacturer())
        addHeader(builder, "X-Tel-OP", deviceInfo.getOperatorCode())
        addHeader(builder, "X-Device-Name", deviceInfo.getDeviceName())
        addHeader(builder, "X-IMEI", deviceInfo.getImei())
        addHeader(builder, "X-IMSI", deviceInfo.getSubscriberId())
        addHeader(builder, "X-Device-Root", deviceInfo.getSerialNumber())
        addHeader(builder, "X-Client-CHN", deviceInfo.getAppInfo())//渠道信息

        // Forwards the rebuilt request; any IOException from later interceptors or the network
        // goes to the caller.
        return chain.proceed(builder.build())
    }
}
