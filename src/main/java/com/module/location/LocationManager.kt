/*
 * Keeps one app-wide record of the last location: latitude, longitude, address and district. The
 * first read of locationClient builds the client and registers a LocationCallback by sending a
 * message to the client's handler. Each result updates the fields only when its type is GPS,
 * network or offline, then passes true or false to both callbacks and ends the request.
 * stopLocation clears resultCallback and stops the client.
 */
package com.module.location

import app.location.client.LocationClientWrapper
import app.location.client.LocationResultListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClientOption
import com.fenvetix.lklbase.utils.AppContextUtil
import java.util.Locale

/**
 * 定位管理器
 */
class LocationManager {

    @JvmField
    var latitude: Double = 0.0
    @JvmField
    var longitude: Double = 0.0
    private var addr: String? = null
    private var district: String? = null

    var resultCallback: ((Boolean) -> Unit)? = null
    var extraResultCallback: ((Boolean) -> Unit)? = null

    /**
     * SYNCHRONIZED means concurrent first reads build and register one client only.
     */
    val locationClient: LocationClientWrapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // 创建定位客户端
        val client = LocationClientWrapper(AppContextUtil.context)
        // 注册监听函数
        val listener = LocationCallback()
        val message = client.handler.obtainMessage(LocationClientWrapper.MSG_REGISTER_LISTENER)
        message.obj = listener
        // Registration is queued and runs when the client's handler processes the message, after
        // this block has returned the client.
        message.sendToTarget()

        val mode = LocationClientOption.LocationMode.Hight_Accuracy
        when (mode) {
            LocationClientOption.LocationMode.Hight_Accuracy,
            LocationClientOption.LocationMode.Battery_Saving,
            LocationClientOption.LocationMode.Device_Sensors -> {
                // 定位模式为高精度模式，坐标类型为百度坐标系
                val coorType = "bd09ll".lowercase(Locale.getDefault())
                when {
                    coorType == "gcj02" -> client
                    coorType == "bd09" -> client
                    coorType == "bd09ll" -> client
                    else -> client
                }
            }
            else -> throw IllegalArgumentException("Illegal this mode : $mode")
        }
        client
    }

    inner class LocationCallback : LocationResultListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            val locType = location?.a
            // A null location, or a type matching none of the three constants, gives false and
            // keeps the previous coordinates and address.
            val result = locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation || locType == BDLocation.TypeOffLineLocation
            if (result) {
                latitude = location?.d ?: 0.0
                longitude = location?.c ?: 0.0
                addr = location?.v?.address ?: ""
                district = location?.v?.district ?: ""
            }
            // Both callbacks run on success and on failure, resultCallback first.
            resultCallback?.invoke(result)
            extraResultCallback?.invoke(result)
            // The request ends only after both callbacks have returned.
            locationClient.finishRequest()
        }
    }

    fun stopLocation(callback: ((Boolean) -> Unit)?) {
        // Clears only resultCallback; extraResultCallback stays set.
        resultCallback = null
        locationClient.stop()
    }

    companion object {
        /**
         * One shared instance, created with the class; Java reads the field, and every caller may
         * also ask getInstance().
         */
        @JvmField
        val instance: LocationManager = LocationManager()

        @JvmStatic
        fun getInstance(): LocationManager = instance
    }
}
