package android.support.v4.media.session

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.common.ui.adapter.list.CommonRecyclerViewAdapter
import com.common.ui.component.CountdownInputBoxNewView
import com.common.ui.component.SplitNumEditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvetix.advsdk.bean.SliceBean
import com.fenvetix.appcomponent.faceauthmanager.FaceAuthActivity
import com.fenvetix.appcomponent.photoManager.ImageActivity
import com.fenvetix.foundation.jni.FenvetixNative
import com.fenvetix.lklfile.GetPhotoFragment
import com.fenvetix.lklfile.PhotoType
import com.fenvetix.lklpermission.RequestPermissionFragment
import com.fenvetix.lklpermission.special.SpecialPermissionFragment
import com.fenvetix.lklpermission.special.SpecialPermissionType
import com.fenvetix.dorledex.bean.directional.DirectionalBean
import com.fenvetix.dorledex.bean.ydjr.UnReadMsgCount
import com.fenvetix.dorledex.component.AmountLoadTextView
import com.fenvetix.dorledex.component.DirectedView
import com.fenvetix.dorledex.component.TableItemView
import com.fenvetix.dorledex.component.TopActionBar
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.ralbevex.register.request.RequestFactory
import com.belrivio.net.HttpRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import shared.device.core.util.HexDigits
import app.credit.keys.StringUtils
import shared.kit.app.dialog.DialogListener
import app.permission.PermissionHelper
import shared.kit.app.photo.PhotoCallback
import shared.kit.app.result.ResultCallback
import app.callback.ResultData
import photo.select.PhotoRequest
import permission.request.PermissionRequest
import permission.callback.PermissionFailedListener
import permission.callback.PermissionSuccessListener
import permission.special.SpecialPermissionRequest
import shared.kit.security.cipher.KeyCipher
import app.http.callback2.ApiRequest
import app.ui.dialog3.LoadingDialog2
import shared.page.base.listener.PageListener
import app.ui.text.SimpleTextWatcher

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.LinkedList
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

@RequiresApi(21)
object PlaybackStateCompatApi21 {

    @JvmField
    var a: Long = 0L

    @JvmField
    var b: PageListener? = null

    @JvmField
    var c: Location? = null

    @JvmField
    var d: String? = null

    @JvmField
    var e: Context? = null

    @JvmField
    var f_4: ResultCallback? = null

    @JvmField
    var g_3: DialogListener? = null

    @JvmField
    var h: PhotoCallback? = null

    @JvmStatic
    fun B(bs: ByteArray): String {
        val result = StringBuilder("")
        for (i in bs.indices) {
            var hex = Integer.toHexString(bs[i].toInt() and 0xFF)
            if (hex.length == 1) {
                hex = "0$hex"
            }
            result.append(hex)
        }
        return result.toString().uppercase().trim { it <= ' ' }
    }

    @JvmStatic
    fun C(bs: ByteArray?): String {
        if (bs != null && bs.isNotEmpty()) {
            val result = StringBuilder()
            for (i in bs.indices) {
                val hex = Integer.toHexString(bs[i].toInt() and 0xFF)
                if (hex.length == 1) {
                    result.append('0')
                }
                result.append(hex)
            }
            return result.toString()
        }
        return ""
    }

    @JvmStatic
    fun p(@Suppress("UNUSED_PARAMETER") ss: Array<String>?): Boolean {
        return true
    }

    @JvmStatic
    fun h0(ints: IntArray): String {
        val builder = StringBuilder()
        for (i in ints) {
            builder.append(i.toChar())
        }
        return builder.toString()
    }

    /** Packs each short into two bytes, low byte first. */
    @JvmStatic
    fun T0(values: ShortArray): ByteArray {
        val bytes = ByteArray(values.size * 2)
        for (i in values.indices) {
            val value = values[i].toInt()
            val pair = byteArrayOf((value and 0xff).toByte(), ((value and 0xff00) shr 8).toByte())
            val pos = i * 2
            bytes[pos] = pair[0]
            bytes[pos + 1] = pair[1]
        }
        return bytes
    }

    @JvmStatic
    fun m(text: String?): Boolean {
        return text != null && text.length > 0
    }

    @JvmStatic
    fun o0(uri: Uri?): Boolean {
        return uri != null && "content" == uri.scheme && "media" == uri.authority
    }

    @JvmStatic
    fun Q(value: Int): Int {
        return (value * Resources.getSystem().displayMetrics.density).toInt()
    }

    /** dp 转 px */
    @JvmStatic
    fun P(dp: Float, context: Context): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /** Calculates the power-of-two sample size so the decoded bitmap is not smaller than requested. */
    @JvmStatic
    fun E(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val outHeight = options.outHeight
        val outWidth = options.outWidth
        var inSampleSize = 1
        if (outHeight > reqHeight || outWidth > reqWidth) {
            val halfHeight = outHeight / 2
            val halfWidth = outWidth / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    @JvmStatic
    fun Z(context: Context, photoUri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        val columns = arrayOf("_data")
        var cursor: Cursor? = null
        return try {
            cursor = context.contentResolver.query(photoUri!!, columns, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val colIdx = cursor.getColumnIndexOrThrow("_data")
                val result = cursor.getString(colIdx)
                result
            } else null
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
    }

    @JvmStatic
    fun z0(context: Context, bitmap: Bitmap, fileName: String?): String {
        val builder = StringBuilder()
        val dir: File
        if (Environment.getExternalStorageState() == "mounted") {
            dir = File(Environment.getExternalStorageDirectory().absolutePath + "" + context.packageName + "/image")
            if (!dir.exists()) {
                dir.mkdirs()
            }
        } else {
            dir = File(context.filesDir.absolutePath + "")
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
        val dirPath = builder.append(dir.absolutePath).append("/").toString()
        val path: String = if (TextUtils.isEmpty(fileName)) {
            val date = Date(System.currentTimeMillis())
            val format = SimpleDateFormat("", Locale.getDefault())
            dirPath + ("" + format.format(date) + ".jpg")
        } else {
            dirPath + fileName
        }
        var stream: BufferedOutputStream? = null
        try {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
            stream = BufferedOutputStream(FileOutputStream(file))
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        } finally {
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            bitmap.recycle()
        }
        return path
    }

    @JvmStatic
    fun n(s: String?, s1: String?): Boolean {
        return m(s) && m(s1) && s!!.equals(s1, ignoreCase = true)
    }

    @JvmStatic
    fun L(weights: ArrayList<ArrayList<Float>>): Int {
        var sum = 0f
        for (i in weights.indices) {
            if (weights[i][2] > 0f) {
                sum += weights[i][2]
            }
        }
        return Math.round(sum)
    }

    @JvmStatic
    fun V(weights: ArrayList<ArrayList<Float>>): Int {
        var sum = 0f
        for (i in weights.indices) {
            if (weights[i][2] > 0f) {
                sum += weights[i][1] * weights[i][2]
            }
        }
        return Math.round(sum)
    }

    @JvmStatic
    fun a(weights: ArrayList<ArrayList<Float>>): Int {
        var count = 0
        for (i in weights.indices) {
            if (weights[i][2] > 0f) {
                count++
            }
        }
        return count
    }

    /** Maps an EXIF orientation value to rotation degrees. */
    @JvmStatic
    fun U(orientation: Int): Int {
        if (orientation == 6) {
            return 90
        }
        if (orientation == 3) {
            return 180
        }
        if (orientation == 8) {
            return 270
        }
        return 0
    }

    /** Reads the EXIF orientation of JPEG data and returns it in degrees. */
    @JvmStatic
    fun c0(jpeg: ByteArray?): Int {
        if (jpeg == null) {
            return 0
        }
        var offset = 0
        var length = 0
        // Walk the JPEG markers until the APP1 segment carrying the Exif header is found.
        while (offset + 3 < jpeg.size && (jpeg[offset++].toInt() and 0xFF) == 0xFF) {
            val marker = jpeg[offset].toInt() and 0xFF
            if (marker == 0xFF) {
                continue
            }
            offset++
            if (marker == 0xD8 || marker == 0x01) {
                continue
            }
            if (marker == 0xD9 || marker == 0xDA) {
                break
            }
            length = w0(jpeg, offset, 2, false)
            if (length < 2 || offset + length > jpeg.size) {
                return 0
            }
            if (marker == 0xE1 && length >= 8 && w0(jpeg, offset + 2, 4, false) == 0x45786966
                    && w0(jpeg, offset + 6, 2, false) == 0) {
                offset += 8
                length -= 8
                break
            }
            offset += length
            length = 0
        }
        if (length > 8) {
            val tag = w0(jpeg, offset, 4, false)
            if (tag != 0x49492A00 && tag != 0x4D4D002A) {
                return 0
            }
            val littleEndian = tag == 0x49492A00
            var count = w0(jpeg, offset + 4, 4, littleEndian) + 2
            if (count < 10 || count > length) {
                return 0
            }
            offset += count
            length -= count
            count = w0(jpeg, offset - 2, 2, littleEndian)
            while (count-- > 0 && length >= 12) {
                if (w0(jpeg, offset, 2, littleEndian) == 0x0112) {
                    return when (w0(jpeg, offset + 8, 2, littleEndian)) {
                        3 -> 180
                        6 -> 90
                        8 -> 270
                        else -> 0
                    }
                }
                offset += 12
                length -= 12
            }
        }
        return 0
    }

    /** Reads an unsigned integer of the given byte count in the given byte order. */
    @JvmStatic
    fun w0(bytes: ByteArray, offset: Int, length: Int, littleEndian: Boolean): Int {
        var pos = offset
        var remaining = length
        val step: Int
        if (littleEndian) {
            pos += length - 1
            step = -1
        } else {
            step = 1
        }
        var value = 0
        while (remaining-- > 0) {
            value = (bytes[pos].toInt() and 0xFF) or (value shl 8)
            pos += step
        }
        return value
    }

    @JvmStatic
    fun A(digits: String?): IntArray? {
        if (m(digits)) {
            val tempDigits = digits!!.trim { it <= ' ' }.replace(" ", "")
            val length = tempDigits.length
            val array = IntArray(length)
            for (i in 0 until length) {
                array[i] = Integer.parseInt(tempDigits.substring(i, i + 1))
            }
            return array
        }
        return null
    }

    @JvmStatic
    fun o(values: IntArray, value: Int): Boolean {
        for (item in values) {
            if (value == item) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun h(context: Context?) {
        if (null != context && null == e) {
            e = context.applicationContext
        }
    }

    @JvmStatic
    fun i(context: Context?, intent: Intent?, callback: f.g.b.a.a.b_2?) {
        if (context == null) {
            return
        }
        if (intent == null) {
            return
        }
        if (!f.g.a.b_2.a_2.a.j(context)) {
            return
        }
        val runnable = Runnable {
            var type = 4096
            try {
                type = Integer.parseInt(f.g.a.h.a_2.b(intent.getStringExtra("type")))
            } catch (e: Exception) {
                e.message
            }

            val results = ArrayList<f.g.b.a.c.a_2>()
            for (provider in f.g.a.b_2.a_2.a.i) {
                if (provider != null) {
                    val result = provider.a(context, type, intent)
                    if (result != null) {
                        results.add(result)
                    }
                }
            }

            for (result in results) {
                for (listener in f.g.a.b_2.a_2.a.h) {
                    if (listener != null) {
                        listener.a(context, result, callback)
                    }
                }
            }
        }

        f.g.a.h.d_2.a.execute(runnable)
    }

    @JvmStatic
    fun J(activity: FragmentActivity, msg: String?): LoadingDialog2 {
        val dialog = LoadingDialog2(activity)
        dialog.setMessage(msg)
        return dialog
    }

    @JvmStatic
    fun K(content: String?, width: Int, height: Int): Bitmap? {
        try {
            if (content != null && "" != content && content.length >= 1) {
                val hints = Hashtable<EncodeHintType, String>()
                hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
                val pixels = IntArray(width * height)
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = -16777216
                        } else {
                            pixels[y * width + x] = -1
                        }
                    }
                }
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                return bitmap
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun f0(activity: Activity, type: RequestFactory.Type): ApiRequest {
        val request = ApiRequest(activity)
        when (type.ordinal) {
            87 -> {
                request.path = "business/imagepay/apply/wechat"
                request.method = HttpRequest.RequestMethod.POST
            }
            0 -> {
                request.path = "v1.0/common/bankcard/{cardNo}/bank/{type}"
                request.method = HttpRequest.RequestMethod.GET
            }
            1 -> {
                request.path = "v1.0/user/bankcard/repayment/{cardId}"
                request.method = HttpRequest.RequestMethod.DELETE
            }
            2 -> {
                request.path = "v1.0/user/bankcard/transfer/{cardId}"
                request.method = HttpRequest.RequestMethod.DELETE
            }
            3 -> {
                request.path = "v1.0/common/bankcard/{cardNo}/creditTips"
                request.method = HttpRequest.RequestMethod.GET
            }
            4 -> {
                request.path = "v1.0/auth/check"
            }
            5 -> {
                request.path = "v1.0/dict/bank"
                request.method = HttpRequest.RequestMethod.GET
            }
            6 -> {
                request.path = "v1.0/meta/MPOS_RECEIPT_TRANS_QUERY"
                request.method = HttpRequest.RequestMethod.GET
            }
            7 -> {
                request.path = "v1.0/meta/MPOS_LIVE_TRANS_QUERY"
                request.method = HttpRequest.RequestMethod.GET
            }
            8 -> {
                request.path = "v1.0/user/bankcard/repayment"
                request.method = HttpRequest.RequestMethod.GET
            }
            9 -> {
                request.path = "v1.0/user/bankcard/transfer"
                request.method = HttpRequest.RequestMethod.GET
            }
            10 -> {
                request.path = "v1.0/trade"
                request.method = HttpRequest.RequestMethod.POST
                request.needSign = true
            }
            11 -> {
                request.path = "v1.0/businfo/transfer/fee/0"
                request.method = HttpRequest.RequestMethod.GET
            }
            12 -> {
                request.path = "v1.0/user/his/mobilecharge"
                request.method = HttpRequest.RequestMethod.GET
                request.needSign = true
            }
            13 -> {
                request.path = "v1.0/user/his/mobilecharge/{mobileId}"
                request.method = HttpRequest.RequestMethod.DELETE
            }
            14 -> {
                request.path = "v1.0/businfo/mobilecharge/amount"
                request.method = HttpRequest.RequestMethod.GET
            }
            15 -> {
                request.needSign = false
                request.path = "v1.0/merchant/summary"
                request.method = HttpRequest.RequestMethod.GET
            }
            16 -> {
                request.path = "v1.0/merchant/application"
                request.method = HttpRequest.RequestMethod.GET
            }
            17 -> {
                request.path = "v1.0/merchant/collectionInfo"
                request.method = HttpRequest.RequestMethod.GET
            }
            18 -> {
                request.path = "v1.0/business/d0/queryMerStatus"
            }
            19 -> {
                request.path = "v1.0/advert/advertInfo"
                request.method = HttpRequest.RequestMethod.GET
            }
            20 -> {
                request.path = "v1.0/user/security/paypwd"
                request.method = HttpRequest.RequestMethod.PUT
            }
            21 -> {
                request.path = "v1.0/commons/security/pwdquestion"
                request.method = HttpRequest.RequestMethod.GET
            }
            22 -> {
                request.path = "v1.0/user/security/pwdquestion"
                request.method = HttpRequest.RequestMethod.PUT
            }
            23 -> {
                request.path = "v1.0/ewallet/cash/cardbin"
                request.method = HttpRequest.RequestMethod.GET
            }
            24 -> {
                request.path = "v1.0/ewallet/trans/bill"
                request.method = HttpRequest.RequestMethod.POST
            }
            25 -> {
                request.path = "v1.0/ewallet/recharge/bill"
                request.method = HttpRequest.RequestMethod.POST
            }
            26 -> {
                request.path = "v1.0/ewallet/trade"
                request.method = HttpRequest.RequestMethod.POST
            }
            27 -> {
                request.path = "v1.0/ewallet/asytranstc"
                request.method = HttpRequest.RequestMethod.POST
            }
            28 -> {
                request.path = "v1.0/ewallet/cash/trade"
                request.method = HttpRequest.RequestMethod.POST
            }
            29 -> {
                request.path = "v1.0/ewallet/trans/bill"
                request.method = HttpRequest.RequestMethod.POST
            }
            30 -> {
                request.path = "v1.0/ewallet/user/card"
                request.method = HttpRequest.RequestMethod.GET
            }
            31 -> {
                request.path = "v1.0/ewallet/user/type"
                request.method = HttpRequest.RequestMethod.GET
            }
            32 -> {
                request.path = "v1.0/ewallet/recharge/bill/limitNew"
                request.method = HttpRequest.RequestMethod.GET
            }
            33 -> {
                request.path = "v1.0/ewallet/trans/card/in"
                request.method = HttpRequest.RequestMethod.GET
            }
            34 -> {
                request.path = "v1.0/ewallet/trans/card/out"
                request.method = HttpRequest.RequestMethod.GET
            }
            35 -> {
                request.path = "v1.0/ewallet/gift"
                request.method = HttpRequest.RequestMethod.GET
            }
            36 -> {
                request.path = "v1.0/proxy/mpos/commons/bank"
                request.method = HttpRequest.RequestMethod.GET
            }
            37 -> {
                request.path = "v1.0/ewallet/user/pocketcard"
                request.method = HttpRequest.RequestMethod.GET
            }
            38 -> {
                request.path = "v1.0/ewallet/sign"
                request.method = HttpRequest.RequestMethod.POST
            }
            39 -> {
                request.path = "v1.0/ewallet/unsign"
                request.method = HttpRequest.RequestMethod.DELETE
            }
            40 -> {
                request.path = "v1.0/ewallet/sign/sms"
                request.method = HttpRequest.RequestMethod.POST
            }
            41 -> {
                request.path = "v1.0/ewallet/unsign/sms"
                request.method = HttpRequest.RequestMethod.POST
            }
            42 -> {
                request.path = "v1.0/ewallet/nopasswd"
                request.method = HttpRequest.RequestMethod.PUT
            }
            43 -> {
                request.path = "v1.0/user/security/pwdquestion"
                request.method = HttpRequest.RequestMethod.GET
            }
            44 -> {
                request.path = "v1.0/user/security/pwdquestion/check"
                request.method = HttpRequest.RequestMethod.POST
            }
            45 -> {
                request.path = "v1.0/ewallet/cardbin"
                request.method = HttpRequest.RequestMethod.GET
            }
            46 -> {
                request.path = "v1.0/user/security"
                request.method = HttpRequest.RequestMethod.GET
            }
            47 -> {
                request.path = "v1.0/user/security/paypwd"
                request.method = HttpRequest.RequestMethod.POST
            }
            48 -> {
                request.path = "v1.0/user/security/sms"
                request.method = HttpRequest.RequestMethod.POST
            }
            49 -> {
                request.path = "v1.0/user/security/smsverify"
                request.method = HttpRequest.RequestMethod.POST
            }
            50 -> {
                request.path = "v1.0/marketefforts"
                request.method = HttpRequest.RequestMethod.GET
            }
            51 -> {
                request.path = "v1.0/ewallet/checkRealName"
                request.method = HttpRequest.RequestMethod.GET
            }
            52 -> {
                request.path = "v1.0/ewallet/quickSkipSign"
                request.method = HttpRequest.RequestMethod.GET
            }
            53 -> {
                request.path = "v1.0/ewallet/queryQuickSkipSign"
                request.method = HttpRequest.RequestMethod.GET
            }
            54 -> {
                request.path = "v1.0/ewallet/realNameAuth"
                request.method = HttpRequest.RequestMethod.GET
            }
            55 -> {
                request.path = "v1.0/ewallet/getRealNameAuthApplyCheckCode"
                request.method = HttpRequest.RequestMethod.GET
            }
            56 -> {
                request.path = "v1.0/user/security/flag"
                request.method = HttpRequest.RequestMethod.GET
            }
            57 -> {
                request.path = "v1.0/loan/getLoanListAndDetail"
                request.method = HttpRequest.RequestMethod.GET
            }
            59 -> {
                request.path = "v1.0/loan/addUserInfo"
                request.method = HttpRequest.RequestMethod.POST
            }
            60 -> {
                request.path = "v1.0/partner/pay"
                request.method = HttpRequest.RequestMethod.POST
            }
            61 -> {
                request.path = "v1.0/ewallet/paytype"
                request.method = HttpRequest.RequestMethod.GET
            }
            62 -> {
                request.path = "v1.0/loan/getLoanApplyRecords"
                request.method = HttpRequest.RequestMethod.GET
            }
            63 -> {
                request.path = "v1.0/ewallet/qryPaySms"
                request.method = HttpRequest.RequestMethod.GET
            }
            64 -> {
                request.path = "v1.0/ewallet/checkPayPwd"
                request.method = HttpRequest.RequestMethod.GET
            }
            65 -> {
                request.path = "v1.0/merchant/queryMerLevelAndLimit"
                request.method = HttpRequest.RequestMethod.GET
            }
            66 -> {
                request.path = "v1.0/merchant/application/upgrade"
                request.method = HttpRequest.RequestMethod.POST
            }
            67 -> {
                request.path = "v1.0/merchant/upgrade/first"
                request.method = HttpRequest.RequestMethod.POST
            }
            68 -> {
                request.path = "v1.0/merchant/upgrade/second"
                request.method = HttpRequest.RequestMethod.POST
            }
            69 -> {
                request.path = "v1.0/merchant/upgrade/third"
                request.method = HttpRequest.RequestMethod.POST
            }
            70 -> {
                request.path = "v1.0/merchant/upgrade/state"
                request.method = HttpRequest.RequestMethod.GET
            }
            71 -> {
                request.path = "v1.0/merchant/getMerchantStatus"
                request.method = HttpRequest.RequestMethod.GET
            }
            72 -> {
                request.path = "v1.0/business/merchant/getMerchantBusinessStatus"
                request.method = HttpRequest.RequestMethod.GET
            }
            73 -> {
                request.path = "v1.0/getCommonDict"
                request.method = HttpRequest.RequestMethod.GET
            }
            74 -> {
                request.path = "v1.0/merchant/getMerchantStatus"
                request.method = HttpRequest.RequestMethod.GET
            }
            75 -> {
                request.path = "v1.0/merchant/updateMerchantInfo"
                request.method = HttpRequest.RequestMethod.POST
            }
            76 -> {
                request.path = "v1.0/points/getVoucherList"
                request.method = HttpRequest.RequestMethod.GET
            }
            77 -> {
                request.path = ""
                request.method = HttpRequest.RequestMethod.GET
            }
            78 -> {
                request.path = "v1.0/points/getFee"
                request.method = HttpRequest.RequestMethod.GET
            }
            79 -> {
                request.path = "v1.0/ewallet/qryPaySms"
                request.method = HttpRequest.RequestMethod.GET
            }
            80 -> {
                request.path = "v1.0/points/firstEnter"
                request.method = HttpRequest.RequestMethod.GET
            }
            81 -> {
                request.path = "v1.0/points/getCode"
                request.method = HttpRequest.RequestMethod.POST
            }
            82 -> {
                request.path = "v1.0/points/checkCode"
                request.method = HttpRequest.RequestMethod.POST
            }
            83 -> {
                request.path = "v1.0/points/getVoucherExplain"
                request.method = HttpRequest.RequestMethod.GET
            }
            84 -> {
                request.path = "v1.0/points/getCashRecordList"
                request.method = HttpRequest.RequestMethod.GET
            }
            85 -> {
                request.path = "v1.0/user/location/getClientLocationInfo"
                request.method = HttpRequest.RequestMethod.GET
            }
            86 -> {
                request.path = "v1.0/points/trade"
                request.method = HttpRequest.RequestMethod.POST
            }
            88 -> {
                request.path = "v1.0/sitemessage/delete"
                request.method = HttpRequest.RequestMethod.DELETE
            }
            89 -> {
                request.path = "v1.0/business/buslicno/doBusLicNoServiceCheck"
                request.method = HttpRequest.RequestMethod.POST
            }
            90 -> {
                request.path = "v1.0/business/levelandlimit/getMerLevelAndCerInfo"
                request.method = HttpRequest.RequestMethod.POST
            }
            91 -> {
                request.path = "v1.0/business/levelandlimit/getMerLimitInfo"
                request.method = HttpRequest.RequestMethod.POST
            }
            92 -> {
                request.path = "/v1.0/business/biopsy/faceDetection"
                request.method = HttpRequest.RequestMethod.POST
            }
            93 -> {
                request.path = "v1.0/mccTranslate/query/getIndustrys"
                request.method = HttpRequest.RequestMethod.GET
            }
            94 -> {
                request.path = "v1.0/mccTranslate/opt/customIndustry"
                request.method = HttpRequest.RequestMethod.POST
            }
            95 -> {
                request.path = "v1.0/Longqi/applyCheck"
                request.method = HttpRequest.RequestMethod.POST
            }
            else -> {
            }
        }
        return request
    }

    /** Splits the day into slices of the given minutes and returns the slice the current time falls in. */
    @JvmStatic
    fun i0(durationTime: Int): SliceBean {
        val sliceBean = SliceBean()
        val now = System.currentTimeMillis()
        val dayDate = Y(now)
        val endDayDate = Y(now) + 86400000L
        val diffToMinutes = (now - dayDate) / 1000L / 60L
        val duration = durationTime.toLong()
        val slice = diffToMinutes / duration
        val sliceStart = slice * duration * 60L * 1000L + dayDate
        val date = Date(sliceStart)
        sliceBean.startTime = SimpleDateFormat("").format(date)

        if (endDayDate > (slice + 1L) * duration * 60L * 1000L + dayDate) {
            sliceBean.sliceNum = durationTime
        } else {
            sliceBean.sliceNum = ((endDayDate - sliceStart) / 1000L / 60L).toInt()
        }
        return sliceBean
    }

    @JvmStatic
    fun n0(hex: String?): ByteArray {
        if (TextUtils.isEmpty(hex))
            return ByteArray(0)
        val tempVal: String = try {
            hex!!.uppercase(Locale.ENGLISH)
        } catch (e: Throwable) {
            e.message
            return ByteArray(0)
        }
        val length = tempVal.length / 2
        val bytes = ByteArray(length)
        try {
            val hexChars = tempVal.toByteArray(Charsets.UTF_8)
            for (i in 0 until length) {
                val pos = i * 2
                val high = (java.lang.Byte.decode("" + String(byteArrayOf(hexChars[pos]), Charsets.UTF_8))
                        .toInt() shl 4).toByte()
                bytes[i] = (high.toInt() xor java.lang.Byte.decode("" + String(byteArrayOf(hexChars[pos + 1]), Charsets.UTF_8))
                        .toInt()).toByte()
            }
        } catch (e: UnsupportedEncodingException) {
            e.message
            return ByteArray(0)
        } catch (e: NumberFormatException) {
            e.message
            return ByteArray(0)
        }

        return bytes
    }

    @JvmStatic
    fun G(expression: Boolean, message: String) {
        if (!expression) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun s(type: Int): String {
        val df: SimpleDateFormat? = when (type) {
            0 -> SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
            1 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            2 -> SimpleDateFormat("")
            3 -> SimpleDateFormat("")
            4 -> SimpleDateFormat("")
            else -> null
        }
        if (df == null) {
            return ""
        }
        return df.format(Date())
    }

    /** Ensures the path starts with exactly one leading slash. */
    @JvmStatic
    fun t(path: String): String {
        val length = path.length
        var i = 0
        if (length > 0) {
            while (i < length && path[i] == '/') {
                i++
            }
        }
        return "/" + path.substring(i)
    }

    @JvmStatic
    fun q0(width: Int, height: Int): Boolean {
        return width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384
    }

    @JvmStatic
    fun I(phoneNumber: String?): Boolean {
        if (phoneNumber != null && phoneNumber != "" && phoneNumber.length == 11) {
            return Pattern.compile("").matcher(phoneNumber).matches()
        }
        return false
    }

    @JvmStatic
    fun V0(context: Context, list: List<f.g.b.a.c.c_2>): Boolean {
        val messages = LinkedList<f.g.b.a.c.c_2>()
        messages.addAll(list)
        p0(context)
        messages.size
        if (messages.size > 0 && p0(context)) {
            try {
                val intent = Intent()
                val manager = f.g.a.b_2.a_2.a
                intent.action = manager.h(context)
                intent.`package` = manager.f(context)
                intent.putExtra("appPackage", context.packageName)
                intent.putExtra("type", 12291)
                intent.putExtra("count", messages.size)
                val contents = ArrayList<String>()
                val iterator = messages.iterator()
                while (iterator.hasNext()) {
                    contents.add(iterator.next().a())
                }
                intent.putStringArrayListExtra("list", contents)
                context.startService(intent)
                return true
            } catch (e: Exception) {
                e.message
            }
        }
        return false
    }

    @JvmStatic
    fun p0(ctx: Context): Boolean {
        val pkg = f.g.a.b_2.a_2.a.f(ctx)
        val installed: Boolean = try {
            ctx.packageManager.getPackageInfo(pkg, 1)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.message
            false
        }
        return installed && m0(ctx, pkg) >= 1017
    }

    @JvmStatic
    fun m0(ctx: Context?, packageName: String): Int {
        return try {
            ctx!!.packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: Exception) {
            e.message
            0
        }

    }

    @JvmStatic
    fun b(countryCode: String?, host: String?): f.i.a.a_2 {
        if (countryCode != null) {
            when (countryCode) {
                "CN" -> return f.i.a.a_2.b
                "DE" -> return f.i.a.a_2.c
                "RU" -> return f.i.a.a_2.d
                "SG" -> return f.i.a.a_2.e
            }
        }
        if (host != null) {
            if (host.contains("connect-drcn")) {
                return f.i.a.a_2.b
            }
            if (host.contains("connect-dre")) {
                return f.i.a.a_2.c
            }
            if (host.contains("connect-drru")) {
                return f.i.a.a_2.d
            }
            if (host.contains("connect-dra")) {
                return f.i.a.a_2.e
            }
        }
        return f.i.a.a_2.a
    }

    @JvmStatic
    fun c(code: Int, msg: String?): String {
        val obj = JSONObject()
        try {
            obj.put("status", code)
            obj.put("message", msg)
        } catch (e: JSONException) {
        }

        return obj.toString()
    }

    @JvmStatic
    fun e(msg: String?): String {
        val obj = JSONObject()
        try {
            obj.put("status", -1)
            obj.put("message", msg)
        } catch (e: JSONException) {
        }

        return obj.toString()
    }

    @JvmStatic
    fun u(key: String, data: String): String {
        val txt: String
        val keybyte: ByteArray = data.toByteArray(Charsets.UTF_8)
        var enc: ByteArray?
        // 加密
        try {
            val deskey = SecretKeySpec(
                z(key), "DESede"
            )
            val c: Cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding")
            c.init(Cipher.ENCRYPT_MODE, deskey)
            enc = c.doFinal(keybyte)
        } catch (e1: NoSuchAlgorithmException) {
            e1.printStackTrace()
            enc = null
        } catch (e1: NoSuchPaddingException) {
            e1.printStackTrace()
            enc = null
        } catch (e1: Exception) {
            e1.printStackTrace()
            enc = null
        }
        txt = Base64.encodeToString(
            enc,
            Base64.DEFAULT
        ).replace("\n", "")
        return txt
    }

    /** Builds a 24-byte DESede key from the UTF-8 bytes of the text, zero padded or truncated. */
    @JvmStatic
    fun z(keyString: String): ByteArray {
        val arrBTmp: ByteArray = keyString.toByteArray(Charsets.UTF_8)
        val arrB = ByteArray(24)
        for (i in 0 until arrB.size) {
            if (i < arrBTmp.size) {
                arrB[i] = arrBTmp[i]
            }
        }
        return arrB
    }

    @BindingAdapter("split:text")
    @JvmStatic
    fun Q0(splitNumEditText: SplitNumEditText, text: String) {
        val oldText: String = splitNumEditText.getText()
        if (text != oldText) {
            splitNumEditText.setText(text)
        }
    }

    @BindingAdapter("split:textAttrChanged")
    @JvmStatic
    fun C0(splitNumEditText: SplitNumEditText, listener: InverseBindingListener) {
        val textWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener.onChange()
            }
        }
        splitNumEditText.editText.addTextChangedListener(textWatcher)
    }

    @InverseBindingAdapter(attribute = "split:text", event = "split:textAttrChanged")
    @JvmStatic
    fun l0(splitNumEditText: SplitNumEditText): String {
        return splitNumEditText.getText()
    }

    @BindingAdapter("countdown:isStart")
    @JvmStatic
    fun I0(countdownInputBoxNewView: CountdownInputBoxNewView, isStart: Boolean) {
        if (isStart) {
            if (countdownInputBoxNewView.timer == null) {
                countdownInputBoxNewView.timer = com.common.ui.component.VerifyCodeTimer(60000L, 1000L)
            }
            if (countdownInputBoxNewView.timer!!.isRunning) {
                countdownInputBoxNewView.cancelCountdown()
            } else {
                countdownInputBoxNewView.verifyCodeButton.isEnabled = false
                if (countdownInputBoxNewView.timer != null) {
                    countdownInputBoxNewView.verifyCodeEdit.setText("")
                    val timer = countdownInputBoxNewView.timer!!
                    timer.isRunning = true
                    timer.start()
                }
            }
        } else {
            countdownInputBoxNewView.cancelCountdown()
        }
    }

    @BindingAdapter("countdown:text")
    @JvmStatic
    fun P0(countdownInputBoxNewView: CountdownInputBoxNewView, text: String) {
        val oldText: String = countdownInputBoxNewView.getVerifyCodeText()
        if (text != oldText) {
            countdownInputBoxNewView.getVerifycodeEdit().setText(text)
        }
    }

    @BindingAdapter("TableItemView:initView")
    @JvmStatic
    fun M0(tableItemView: TableItemView, lifecycleOwner: LifecycleOwner?) {
        tableItemView.observeDirectional(lifecycleOwner)
    }

    @BindingAdapter("amount:isShowLoading")
    @JvmStatic
    fun H0(amountLoadTextView: AmountLoadTextView, isShow: Boolean?) {
        if (isShow == true) {
            amountLoadTextView.showLoading()
        } else if (isShow == false) {
            amountLoadTextView.hideLoading()
        }
    }

    @BindingAdapter(value = ["recyclerView:layoutId", "recyclerView:beanId", "recyclerView:positionId", "recyclerView:listBean", "recyclerView:variables"], requireAll = false)
    @JvmStatic
    fun B0(recyclerView: RecyclerView, layoutId: Int, beanId: Int, positionId: Int, list: List<Any>, mapping: HashMap<Int, Any>) {
        recyclerView.setAdapter(CommonRecyclerViewAdapter(layoutId, beanId, positionId, list, mapping))
    }

    @BindingAdapter("action:actionTitle")
    @JvmStatic
    fun O0(actionBar: TopActionBar, actionTitle: String) {
        actionBar.setTitle(actionTitle)
    }

    @BindingAdapter("action:setLifecycleOwner")
    @JvmStatic
    fun K0(actionBar: TopActionBar, lifecycleOwner: LifecycleOwner?) {
        if (lifecycleOwner != null) {
            LiveEventBus.get("MessageUnRead", UnReadMsgCount::class.java).observeSticky(lifecycleOwner) {
                TopActionBar.onUnReadChanged(actionBar, it)
            }
        }
        if (lifecycleOwner != null) {
            LiveEventBus.get("directed", DirectionalBean::class.java).observeSticky(lifecycleOwner) {
                TopActionBar.onDirectionalChanged(actionBar, it)
            }
        }
    }

    @BindingAdapter("directedView:initView")
    @JvmStatic
    fun G0(directedView: DirectedView, lifecycleOwner: LifecycleOwner?) {
        if (lifecycleOwner != null) {
            LiveEventBus.get("directed", DirectionalBean::class.java).observeSticky(lifecycleOwner) {
                DirectedView.onDirectionalChanged(directedView, it)
            }
        }
    }

    /**
     * 下拉刷新
     */
    @BindingAdapter("smart:onRefreshListener")
    @JvmStatic
    fun L0(smartRefreshLayout: SmartRefreshLayout, listener: f.p.a.b.b.c.e_2) {
        smartRefreshLayout.h0 = listener
    }

    @BindingAdapter("view:setTag")
    @JvmStatic
    fun N0(view: View, tag: String) {
        view.tag = tag
    }

    @BindingAdapter("view:setClipToOutline")
    @JvmStatic
    fun D0(view: View, clipToOutLine: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.clipToOutline = clipToOutLine
        }
    }

    @BindingAdapter("edit:addTextChangedListener")
    @JvmStatic
    fun x(editText: EditText, watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    @BindingAdapter("split:addTextChangedListener")
    @JvmStatic
    fun y(splitNumEditText: SplitNumEditText, watcher: TextWatcher) {
        splitNumEditText.editText.addTextChangedListener(watcher)
    }

    @BindingAdapter("view:visibility")
    @JvmStatic
    fun R0(view: View, visibility: Int) {
        if (visibility != -1) {
            view.setVisibility(visibility)
        }
    }

    @BindingAdapter("view:enabled")
    @JvmStatic
    fun E0(view: View, enabled: Boolean) {
        view.setEnabled(enabled)
    }

    @BindingAdapter("view:layout_height")
    @JvmStatic
    fun J0(view: View, height: Int) {
        view.layoutParams.height = height
    }

    @BindingAdapter("image:imageRes")
    @JvmStatic
    fun F0(imageView: ImageView, imageResId: Int) {
        imageView.setImageResource(imageResId)
    }

    @BindingAdapter("web:webViewClient")
    @JvmStatic
    fun S0(webView: WebView, client: WebViewClient) {
        webView.setWebViewClient(client)
    }

    @BindingAdapter("web:loadUrl")
    @JvmStatic
    fun u0(webView: WebView, url: String) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url)
        }
    }

    @JvmStatic
    fun v0(context: String): String {
        FenvetixNative.getLoginPublicKey()
        val cipher = KeyCipher("")
        val rdata = context.toByteArray(Charset.defaultCharset())
        var result: String
        try {
            val encrypted = cipher.encrypt(cipher.key, rdata)
            val builder = StringBuilder()
            for (i in encrypted.indices) {
                builder.append(KeyCipher.hexDigits[(encrypted[i].toInt() and 0xf0) ushr 4])
                builder.append(KeyCipher.hexDigits[(encrypted[i].toInt() and 0x0f)])
            }
            result = builder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            result = ""
        }
        return result.uppercase()
    }

    @JvmStatic
    fun D(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val deviceId: String? = try {
            telephonyManager.deviceId
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        val devID = StringUtils.trimOrEmpty(deviceId)
        if (devID != null && "" != devID.trim { it <= ' ' } && "null" != devID.trim { it <= ' ' }) {
            return devID
        }
        // Fall back to a pseudo id hashed from build properties, android id and MAC address
        val sb = StringBuilder("35")
        sb.append(Build.BOARD.length % 10)
        sb.append(Build.BRAND.length % 10)
        sb.append(Build.CPU_ABI.length % 10)
        sb.append(Build.DEVICE.length % 10)
        sb.append(Build.DISPLAY.length % 10)
        sb.append(Build.HOST.length % 10)
        sb.append(Build.ID.length % 10)
        sb.append(Build.MANUFACTURER.length % 10)
        sb.append(Build.MODEL.length % 10)
        sb.append(Build.PRODUCT.length % 10)
        sb.append(Build.TAGS.length % 10)
        sb.append(Build.TYPE.length % 10)
        val bytes = sb.append(Build.USER.length % 10)
                .append(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
                .append((context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.macAddress)
                .toString().toByteArray()

        val md5: MessageDigest
        try {
            md5 = MessageDigest.getInstance("")
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalStateException("System doesn't support MD5 algorithm.")
        }

        md5.update(bytes)
        val byteDigest = md5.digest()
        val strDigest = CharArray(32)
        var i = 0
        for (j in 0..15) {
            val aByteDigest = byteDigest[j]
            strDigest[i++] = HexDigits.DIGITS[aByteDigest.toInt() ushr 4 and 15]
            strDigest[i++] = HexDigits.DIGITS[aByteDigest.toInt() and 15]
        }

        return String(strDigest)
    }

    @JvmStatic
    fun U0(v: View?) {
        try {
            if (v != null && v.tag != null) {
                ActiveNativeUtils.getInstance().openUrl(v.context, v.tag as String)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 携带数据拨号  */
    @JvmStatic
    fun F(context: Context, tel: String?) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("" + tel)
            intent.data = data
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun W(faceLicName: String?, activity: Activity, callback: ResultCallback?) {
        f_4 = callback
        PermissionHelper.getInstance().requestPermissionsWithTip(activity, arrayOf("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"), object : PermissionHelper.PermissionCallback {
            override fun onFailed() {
                f_4!!.onResult(ResultData())
            }

            override fun onSuccess() {
                activity.startActivity(Intent(activity, FaceAuthActivity::class.java)
                        .putExtra("faceLicName", faceLicName)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        })
    }

    @JvmStatic
    fun W0(activity: Activity?, listener: PhotoCallback?): Boolean {
        if (activity == null) {
            return false
        }
        h = listener
        val intent = Intent(activity, ImageActivity::class.java)
        intent.putExtra("type", "photo")
        activity.startActivity(intent)
        return true
    }

    @JvmStatic
    fun A0(activity: Activity?, listener: PhotoCallback?): Boolean {
        if (activity == null) {
            return false
        }
        h = listener
        val intent = Intent(activity, ImageActivity::class.java)
        intent.putExtra("type", "image")
        activity.startActivity(intent)
        return true
    }

    @JvmStatic
    fun M(key: String, payload: String): String {
        // The payload holds the hex cipher text followed by the hex IV
        val parts = Pattern.compile("").split(payload)
        val encrypted: ByteArray = f.g.b.a.b.a_2.f(parts[0])
        val iv: ByteArray = f.g.b.a.b.a_2.f(parts[1])

        val keySpec = SecretKeySpec(f.g.b.a.b.a_2.f(key), "AES")

        val cipher: Cipher = Cipher.getInstance("AES/CTR/NoPadding")
        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

        return String(cipher.doFinal(encrypted))
    }

    @JvmStatic
    fun f(data: String, secret: String): String {
        val des = Cipher.getInstance("DES")
        val desKeySpec = DESKeySpec(Base64.decode(secret, Base64.DEFAULT))
        des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec))
        val decryptedData = des.doFinal(Base64.decode(data, Base64.DEFAULT))
        return String(decryptedData, Charset.defaultCharset()).trim { it <= ' ' }
    }

    @JvmStatic
    suspend fun FragmentActivity.x0(permissions: List<String>, toSettings: Boolean): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            suspendCoroutine { continuation ->
                val fragmentInlineHelper = PermissionRequest(this, toSettings)
                fragmentInlineHelper.successListeners.add(object : PermissionSuccessListener {
                    override fun onSuccess() {
                        continuation.resume(true)
                    }
                })
                fragmentInlineHelper.failedListeners.add(object : PermissionFailedListener {
                    override fun onFailed() {
                        continuation.resume(false)
                    }
                })

                val activity = fragmentInlineHelper.permission.get()
                if (activity != null && !activity.isFinishing) {
                    val fragment: RequestPermissionFragment? = activity.supportFragmentManager
                            .findFragmentByTag(fragmentInlineHelper.permissionTag) as RequestPermissionFragment?
                    if (fragment != null) {
                        fragmentInlineHelper.permissionFragment = fragment
                        fragment.permissionsResultCallback = fragmentInlineHelper.permissionCallback
                    } else {
                        val intentToStart = Bundle()
                        intentToStart.putStringArray("INTENT_TO_START", permissions.toTypedArray())
                        val temp = RequestPermissionFragment()
                        temp.arguments = intentToStart
                        fragmentInlineHelper.permissionFragment = temp
                        temp.permissionsResultCallback = fragmentInlineHelper.permissionCallback
                        CoroutineScope(Dispatchers.Main).launch {
                            activity.supportFragmentManager.beginTransaction()
                                    .add(temp, fragmentInlineHelper.permissionTag)
                                    .commitNowAllowingStateLoss()
                        }
                    }
                }
            }
        } else {
            true
        }
    }

    @JvmStatic
    suspend fun Fragment.e0(photoType: PhotoType): List<Uri> = suspendCoroutine { continuation ->
        val fragmentInlineHelper = PhotoRequest(this)
        fragmentInlineHelper.resultListener = { uriList -> continuation.resume(uriList) }
        val activity = fragmentInlineHelper.photo.get()
        if (activity != null && !activity.isFinishing) {
            val fragment: GetPhotoFragment? = activity.supportFragmentManager
                    .findFragmentByTag(fragmentInlineHelper.photoTag + photoType) as GetPhotoFragment?
            if (fragment != null) {
                fragmentInlineHelper.fragment = fragment
            } else {
                val intentToStart = Bundle()
                intentToStart.putSerializable("INTENT_TO_START", photoType)
                val temp = GetPhotoFragment()
                temp.arguments = intentToStart
                fragmentInlineHelper.fragment = temp
                CoroutineScope(Dispatchers.Main).launch {
                    activity.supportFragmentManager.beginTransaction()
                            .add(temp, fragmentInlineHelper.photoTag + photoType)
                            .commitNowAllowingStateLoss()
                }
            }
            fragmentInlineHelper.fragment.photosResultCallback = { uriList ->
                fragmentInlineHelper.resultListener?.invoke(uriList)
            }
        }
    }

    @JvmStatic
    suspend fun FragmentActivity.y0(type: SpecialPermissionType): Boolean {
        return suspendCoroutine { continuation ->
            val fragmentInlineHelper = SpecialPermissionRequest(this)
            fragmentInlineHelper.resultListener = { granted -> continuation.resume(granted) }
            val activity = fragmentInlineHelper.activity.get()
            if (activity != null && !activity.isFinishing) {
                val fragment: SpecialPermissionFragment? = activity.supportFragmentManager.findFragmentByTag(
                        fragmentInlineHelper.activityTag + type
                ) as SpecialPermissionFragment?
                if (fragment != null) {
                    fragmentInlineHelper.fragment = fragment
                } else {
                    val intentToStart = Bundle()
                    intentToStart.putSerializable("INTENT_TO_START", type)
                    val temp = SpecialPermissionFragment()
                    temp.arguments = intentToStart
                    fragmentInlineHelper.fragment = temp
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.supportFragmentManager.beginTransaction()
                                .add(temp, fragmentInlineHelper.activityTag + type)
                                .commitNowAllowingStateLoss()
                    }
                }
                fragmentInlineHelper.fragment.onPermissionListener = { granted ->
                    fragmentInlineHelper.resultListener?.invoke(granted)
                }
            }
        }
    }

    @JvmStatic
    fun X(context: Context?): Activity? {
        if (context == null) {
            return null
        }
        if (context is Activity) {
            return context
        }
        return if (context is ContextWrapper) {
            X(context.baseContext)
        } else null
    }

    /** Decrypts text whose IV hex digits are interleaved with the cipher text hex digits. */
    @JvmStatic
    fun N(text: String?, key: ByteArray?): String {
        var decrypt = ""
        if (TextUtils.isEmpty(text)) {
            return ""
        }
        if (key == null) {
            return ""
        }
        if (key.size < 16) {
            return ""
        }
        val iv: String = if (!TextUtils.isEmpty(text)) {
            try {
                text!!.substring(6, 12) + text.substring(16, 26) + text.substring(32, 48)
            } catch (e: Exception) {
                e.message
                ""
            }
        } else {
            ""
        }
        val encrypt: String = if (!TextUtils.isEmpty(text)) {
            try {
                (text!!.substring(0, 6) + text.substring(12, 16) + text.substring(26, 32)
                        + text.substring(48))
            } catch (e: Exception) {
                e.message
                ""
            }
        } else {
            ""
        }
        if (TextUtils.isEmpty(iv)) {
            return ""
        }
        if (TextUtils.isEmpty(encrypt)) {
            return ""
        }
        val ivBytes = n0(iv)
        if (!TextUtils.isEmpty(encrypt) && key.size >= 16 && ivBytes.size >= 16) {
            try {
                val bytesDecrypt: ByteArray = O(n0(encrypt), key, ivBytes)
                decrypt = String(bytesDecrypt, Charsets.UTF_8)
            } catch (e: UnsupportedEncodingException) {
                e.message
            }
        }
        return decrypt
    }

    /**
     * 使用 AES 算法来解密加密数据
     *
     * @param encrypted 解密数据
     * @param key       AESkey
     * @param startTemp IV
     * @return 解密后的数据
     */
    @JvmStatic
    fun O(encrypted: ByteArray, key: ByteArray, startTemp: ByteArray?): ByteArray {
        if (encrypted.isEmpty()) {
            return ByteArray(0)
        }
        if (key.size < 16) {
            return ByteArray(0)
        }
        if (startTemp == null) {
            return ByteArray(0)
        }
        if (startTemp.size < 16) {
            return ByteArray(0)
        }
        val keySpec = SecretKeySpec(key, "AES")
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = IvParameterSpec(startTemp)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)
            return cipher.doFinal(encrypted)
        } catch (e: NoSuchAlgorithmException) {
            e.message
        } catch (e: NoSuchPaddingException) {
            e.message
        } catch (e: InvalidKeyException) {
            e.message
        } catch (e: InvalidAlgorithmParameterException) {
            e.message
        } catch (e: IllegalBlockSizeException) {
            e.message
        } catch (e: BadPaddingException) {
            e.message
        }
        return ByteArray(0)
    }

    /** Encrypts text and interleaves the hex IV with the hex cipher text. */
    @JvmStatic
    fun R(text: String?, key: ByteArray?): String {
        var result = ""
        if (TextUtils.isEmpty(text)) {
            return ""
        }
        if (key == null) {
            return ""
        }
        if (key.size < 16) {
            return ""
        }
        val iv: ByteArray = f.i.c.a.a.a.c.b_2.a(16)
        val encrypted: ByteArray = if (TextUtils.isEmpty(text)) {
            ByteArray(0)
        } else if (key.size < 16) {
            ByteArray(0)
        } else if (iv.size < 16) {
            ByteArray(0)
        } else {
            try {
                T(text!!.toByteArray(Charsets.UTF_8), key, iv)
            } catch (e: UnsupportedEncodingException) {
                e.message
                ByteArray(0)
            }
        }
        if (encrypted.isNotEmpty()) {
            val ivHex = C(iv)
            val encryptedHex = C(encrypted)
            if (!TextUtils.isEmpty(ivHex) && !TextUtils.isEmpty(encryptedHex)) {
                try {
                    result = encryptedHex.substring(0, 6) + ivHex.substring(0, 6) + encryptedHex.substring(6, 10) +
                            ivHex.substring(6, 16) + encryptedHex.substring(10, 16) + ivHex.substring(16) +
                            encryptedHex.substring(16)
                } catch (e: Exception) {
                    e.message
                }
            }
        }
        return result
    }

    /** Encrypts with a random IV and returns the IV followed by the cipher text. */
    @JvmStatic
    fun S(data: ByteArray?, key: ByteArray?): ByteArray {
        val iv: ByteArray = f.i.c.a.a.a.c.b_2.a(16)
        val encrypted = T(data, key, iv)
        val result = ByteArray(iv.size + encrypted.size)
        System.arraycopy(iv, 0, result, 0, iv.size)
        System.arraycopy(encrypted, 0, result, iv.size, encrypted.size)
        return result
    }

    @JvmStatic
    fun T(data: ByteArray?, key: ByteArray?, iv: ByteArray): ByteArray {
        if (data == null) {
            return ByteArray(0)
        }
        if (data.isEmpty()) {
            return ByteArray(0)
        }
        if (key == null) {
            return ByteArray(0)
        }
        if (key.size < 16) {
            return ByteArray(0)
        }
        if (iv.size < 16) {
            return ByteArray(0)
        }
        val keySpec = SecretKeySpec(key, "AES")
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))
            return cipher.doFinal(data)
        } catch (e: NoSuchAlgorithmException) {
            e.message
        } catch (e: NoSuchPaddingException) {
            e.message
        } catch (e: InvalidKeyException) {
            e.message
        } catch (e: InvalidAlgorithmParameterException) {
            e.message
        } catch (e: IllegalBlockSizeException) {
            e.message
        } catch (e: BadPaddingException) {
            e.message
        }
        return ByteArray(0)
    }

    @JvmStatic
    fun String.X0(): String {
        val sb = StringBuffer()
        for (c in this.toCharArray()) {
            val part: Any = if (f.f.a.a.a_2.c(c)) f.f.a.a.a_2.d(c) else c
            sb.append(part)
        }
        return sb.toString()
    }

    /**
     * 获取某一天的起始时间
     * @param time 毫秒时间戳
     * @return 毫秒时间戳
     */
    @JvmStatic
    fun Y(time: Long): Long {
        var convertDate = Date(time)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val stringDate = simpleDateFormat.format(convertDate)
        try {
            convertDate = simpleDateFormat.parse(stringDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return convertDate.time
    }

    /**
     * URL中的Host
     */
    @TargetApi(9)
    @JvmStatic
    fun a0(url: String?): String? {
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty("url is null")) {
                f.i.c.a.a.c.a_2.b("url is null", false)
            }
            return url
        }

        try {
            if (!URLUtil.isNetworkUrl(url)) {
                f.i.c.a.a.c.a_2.c("UriUtil", "url don't starts with http or https")
                return ""
            }

            val replaced = url!!.replace("".toRegex(), "/")
            return URL(replaced).host
        } catch (e: MalformedURLException) {
            f.i.c.a.a.c.a_2.c("UriUtil", "getHostByURI error  MalformedURLException : " + e.message)
            return ""
        }
    }

    @JvmStatic
    fun w(url: String?): String? {
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty("whiteListUrl is null")) {
                f.i.c.a.a.c.a_2.b("whiteListUrl is null", false)
            }
            return null
        }
        if (!URLUtil.isNetworkUrl(url)) {
            return url
        }
        return a0(url)
    }

    @JvmStatic
    fun v(msg: String?): String = "SecurityComp10105310: " + msg

    @JvmStatic
    @Throws(IOException::class)
    fun b0(parsers: List<ImageHeaderParser>, stream: InputStream?, byteArrayPool: ArrayPool): Int {
        if (stream == null) {
            return -1
        }
        var bufferOfInputStream: InputStream = stream
        if (!stream.markSupported()) {
            bufferOfInputStream = RecyclableBufferedInputStream(stream, byteArrayPool)
        }
        bufferOfInputStream.mark(5242880)
        val markedStream = bufferOfInputStream
        return d0(parsers, object : f.d.a.l.e_2 {
            override fun a(parser: ImageHeaderParser): Int {
                try {
                    return parser.getOrientation(markedStream, byteArrayPool)
                } finally {
                    markedStream.reset()
                }
            }
        })
    }

    @JvmStatic
    @Throws(IOException::class)
    fun d0(parsers: List<ImageHeaderParser>, reader: f.d.a.l.e_2): Int {
        val parsersSize = parsers.size
        for (i in 0 until parsersSize) {
            val result = reader.a(parsers[i])
            if (result != -1) {
                return result
            }
        }
        return -1
    }

    @JvmStatic
    @Throws(IOException::class)
    fun j0(parsers: List<ImageHeaderParser>, stream: InputStream?, byteArrayPool: ArrayPool): ImageHeaderParser.ImageType {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        var bufferOfInputStream: InputStream = stream
        if (!stream.markSupported()) {
            bufferOfInputStream = RecyclableBufferedInputStream(stream, byteArrayPool)
        }
        bufferOfInputStream.mark(5242880)
        val markedStream = bufferOfInputStream
        return k0(parsers, object : f.d.a.l.f_2 {
            override fun a(parser: ImageHeaderParser): ImageHeaderParser.ImageType {
                try {
                    return parser.getType(markedStream)
                } finally {
                    markedStream.reset()
                }
            }
        })
    }

    @JvmStatic
    @Throws(IOException::class)
    fun k0(parsers: List<ImageHeaderParser>, reader: f.d.a.l.f_2): ImageHeaderParser.ImageType {
        val parsersSize = parsers.size
        for (i in 0 until parsersSize) {
            val result = reader.a(parsers[i])
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    @JvmStatic
    fun j(stream: InputStream?) {
        if (stream != null) {
            try {
                stream.close()
            } catch (e: IOException) {
                v("IOUtil")
            }
        }
    }

    @JvmStatic
    fun l(stream: OutputStream?) {
        if (stream != null) {
            try {
                stream.close()
            } catch (e: IOException) {
                v("IOUtil")
            }
        }
    }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class, IOException::class)
    fun d(stream: InputStream, charsetName: String): String {
        val writer = StringWriter()
        val reader: Reader = InputStreamReader(stream, charsetName)
        val bakBuff = CharArray(4096)
        while (true) {
            val len = reader.read(bakBuff)
            if (-1 == len) {
                return writer.toString()
            }
            writer.write(bakBuff, 0, len)
        }
    }

    /** Copies the first 20 bytes of the image, inserts a comment segment with the given data, then copies the rest. */
    @JvmStatic
    fun k(imgInputStream: InputStream, unicode: ByteArray, saveName: String?) {
        val headTemp = ByteArray(20)
        val byteNum = unicode.size
        val buf = ByteArray(1024)
        try {
            val fos = FileOutputStream(File(saveName!!))
            imgInputStream.read(headTemp, 0, 20)

            fos.write(headTemp)
            fos.write(255)
            fos.write(254)
            val segmentLength = byteNum + 2
            fos.write(segmentLength / 256 and 0xff)
            fos.write(0xff and segmentLength)
            fos.write(unicode)
            while (true) {
                val len = imgInputStream.read(buf)
                if (len == -1) {
                    fos.flush()
                    fos.close()
                    imgInputStream.close()
                    return
                }
                fos.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun g(usbSn: ByteArray, appSn: ByteArray, startTemp: ByteArray, salt: ByteArray): SecretKey {
        if (usbSn.size != 16 || appSn.size != 16 || startTemp.size != 16) {
            throw IllegalArgumentException("invalid data for generating the key.")
        }

        q(usbSn, -4)
        val whiteBox = r(usbSn, appSn)
        q(whiteBox, 6)
        val randomKey: String = f.i.a.f.b.e_2.a(r(whiteBox, startTemp))

        val keyFactory = SecretKeyFactory.getInstance("").generateSecret(PBEKeySpec(randomKey.toCharArray(), salt, 5000, 128))
        return SecretKeySpec(keyFactory.encoded, "AES")
    }

    /** Shifts every byte left for a negative count and right for a positive one, in place. */
    @JvmStatic
    fun q(bytes: ByteArray?, shift: Int): ByteArray {
        val array = Objects.requireNonNull(bytes, "bytes must not be null.")!!
        for (i in array.indices) {
            if (shift < 0) {
                array[i] = (array[i].toInt() shl -shift).toByte()
            } else {
                array[i] = (array[i].toInt() shr shift).toByte()
            }
        }
        return array
    }

    @JvmStatic
    fun r(left: ByteArray, right: ByteArray?): ByteArray {
        if (right == null) {
            throw NullPointerException("left or right must not be null.")
        }
        if (left.size != right.size) {
            throw IllegalArgumentException("left and right must be the same length.")
        }
        val result = ByteArray(left.size)
        for (i in left.indices) {
            result[i] = (left[i].toInt() xor right[i].toInt()).toByte()
        }
        return result
    }

    @JvmStatic
    fun AppCompatActivity.r0(block: suspend CoroutineScope.() -> Unit): Job {
        return this.lifecycleScope.launch { block() }
    }

    @JvmStatic
    fun Fragment.s0(block: suspend CoroutineScope.() -> Unit): Job {
        return this.lifecycleScope.launch { block() }
    }

    @JvmStatic
    fun ViewModel.t0(block: suspend CoroutineScope.() -> Unit): Job {
        return this.viewModelScope.launch { block() }
    }

    @JvmStatic
    fun H(cardNo: String?): Boolean {
        return cardNo != null && cardNo.length >= 15 && cardNo.length <= 19
    }

    @JvmStatic
    fun <T> g0(collection: Collection<T>): List<T> {
        val list = ArrayList<T>(collection.size)
        for (value in collection) {
            list.add(value)
        }
        return list
    }
}
