/*
 * Static helpers for Android screens. They start photo and face-check activities, leaving the
 * caller's callback in a static field for the other side to pick up. They convert bytes to and
 * from hex and run AES-CBC, DESede and DES with the JCE. They read or insert JPEG metadata by
 * walking marker segments. They also bind custom and stock views through data-binding adapters,
 * and suspend a coroutine until a headless fragment reports permission or photo results. Shared
 * mutable state lives in the callback fields and appContext, so the callback must be set before
 * its activity starts, and initAppContext must run before appContext is read.
 */
package android.support.v4.media.session

import android.annotation.TargetApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenvetix.dorledex.bean.ydjr.UnReadMsgCount
import com.fenvetix.dorledex.component.AmountLoadTextView
import com.fenvetix.dorledex.component.DirectedView
import com.fenvetix.dorledex.component.TableItemView
import com.fenvetix.dorledex.component.TopActionBar
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import app.core.common.crypto.KeyCipher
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
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.fenvetix.advsdk.bean.SliceBean
import com.fenvetix.foundation.jni.FenvetixNative
import com.fenvetix.lklfile.GetPhotoFragment
import com.fenvetix.lklfile.PhotoType
import com.fenvetix.lklpermission.RequestPermissionFragment
import com.fenvetix.lklpermission.special.SpecialPermissionFragment
import com.fenvetix.lklpermission.special.SpecialPermissionType

import app.credit.keys.StringUtils
import app.callback.ResultData
import app.callback.ResultCallback
import app.permission.PermissionHelper
import com.fenvetix.appcomponent.faceauthmanager.FaceAuthActivity
import com.fenvetix.appcomponent.photoManager.ImageActivity
import lib.core.common.ocr.OcrResultListener
import photo.select.PhotoRequest
import permission.request.PermissionRequest
import permission.callback.PermissionFailedListener
import permission.callback.PermissionSuccessListener
import permission.special.SpecialPermissionRequest
import app.ui.text.SimpleTextWatcher
import com.common.ui.adapter.list.CommonRecyclerViewAdapter
import com.common.ui.component.CountdownInputBoxNewView
import com.common.ui.component.SplitNumEditText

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
import com.belrivio.net.HttpRequest
import app.http.callback2.ApiRequest
import app.ui.dialog3.LoadingDialog2
import com.fenvetix.dorledex.bean.directional.DirectionalBean

/**
 * Marked as requiring API 21, so lint expects callers on older platforms to guard their calls.
 * Each field is a single process-wide copy shared by every caller, because the object is a
 * singleton.
 */
@RequiresApi(21)
object AppHelpers {

    /**
     * Written by startFaceAuth before the permission request so the asynchronous denial branch can
     * reach it; each new call replaces the previous callback.
     */
    @JvmField
    var faceAuthCallback: ResultCallback? = null

    @JvmField
    var ocrResultListener: OcrResultListener? = null

    /**
     * Written by takePhoto and pickImage; it holds only the most recent listener, so a second
     * request made before the first finishes leaves the earlier listener unreachable from here.
     */
    @JvmField
    var imageCallback: app.callback2.ResultCallback? = null

    /**
     * A null activity returns false with no side effects. Otherwise the listener is stored,
     * ImageActivity starts with extra "type" set to "photo", and true returns as soon as the start
     * is requested, not when a photo exists.
     */
    @JvmStatic
    fun takePhoto(activity: Activity?, listener: app.callback2.ResultCallback?): Boolean {
        if (activity == null) {
            return false
        }
        imageCallback = listener
        val intent = Intent(activity, ImageActivity::class.java)
        intent.putExtra("type", "photo")
        activity.startActivity(intent)
        return true
    }

    /**
     * Same flow as takePhoto, differing only in the "type" extra value "image"; the two share
     * imageCallback, so whichever ran last owns it.
     */
    @JvmStatic
    fun pickImage(activity: Activity?, listener: app.callback2.ResultCallback?): Boolean {
        if (activity == null) {
            return false
        }
        imageCallback = listener
        val intent = Intent(activity, ImageActivity::class.java)
        intent.putExtra("type", "image")
        activity.startActivity(intent)
        return true
    }

    @JvmStatic
    fun startFaceAuth(faceLicName: String?, activity: Activity, callback: ResultCallback?) {
        faceAuthCallback = callback
        // The camera and both external-storage permissions are requested together, and one
        // callback handles the combined outcome.
        PermissionHelper.getInstance().requestPermissionsWithTip(activity, arrayOf("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"), object : PermissionHelper.PermissionCallback {
            override fun onFailed() {
                // Denial reports an empty ResultData through the stored callback rather than
                // leaving the caller waiting.
                faceAuthCallback!!.onResult(ResultData())
            }

            override fun onSuccess() {
                // The licence name travels unchanged as extra "faceLicName". This branch does not
                // touch faceAuthCallback; the callback stays stored for later.
                activity.startActivity(Intent(activity, FaceAuthActivity::class.java)
                        .putExtra("faceLicName", faceLicName)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        })
    }

    @JvmField
    var a: Long = 0L

    @JvmField
    var c: Location? = null

    @JvmField
    var d: String? = null

    /**
     * Set only through initAppContext and null until then, so code reading it early in startup has
     * to handle null.
     */
    @JvmField
    var appContext: Context? = null

    /**
     * Each byte is masked to 0..255 and zero-padded to two digits before uppercasing, e.g. {0x0A,
     * 0xFF} gives "0AFF"; an empty array gives an empty string.
     */
    @JvmStatic
    fun toUpperHex(bs: ByteArray): String {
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

    /**
     * Lowercase counterpart of toUpperHex, e.g. {0x0A, 0xFF} gives "0aff"; null and empty input
     * both return an empty string.
     */
    @JvmStatic
    fun toHex(bs: ByteArray?): String {
        if (bs != null && bs.isNotEmpty()) {
            val result = StringBuilder()
            for (i in bs.indices) {
                // Masking with 0xFF turns negative bytes into 0..255, so the byte -1 prints as
                // "ff" rather than eight hex digits.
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
    fun charCodesToString(ints: IntArray): String {
        val builder = StringBuilder()
        for (i in ints) {
            builder.append(i.toChar())
        }
        return builder.toString()
    }

    /** Packs each short into two bytes, low byte first. */
    @JvmStatic
    fun shortsToBytes(values: ShortArray): ByteArray {
        // Output is exactly twice the input length; e.g. 0x1234 is written as 0x34 then 0x12, and
        // an empty array gives an empty array.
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
    fun isNotEmpty(text: String?): Boolean {
        // Whitespace-only text counts as not empty; only null and zero-length strings return
        // false.
        return text != null && text.length > 0
    }

    @JvmStatic
    fun isMediaStoreUri(uri: Uri?): Boolean {
        // Only content URIs whose authority is exactly "media" qualify; file URIs and other
        // providers' content URIs return false.
        return uri != null && "content" == uri.scheme && "media" == uri.authority
    }

    @JvmStatic
    fun dpToPx(value: Int): Int {
        // Uses the system resources' density rather than a given context's, and truncates: 3 dp at
        // density 2.625 is 7.875, returned as 7.
        return (value * Resources.getSystem().displayMetrics.density).toInt()
    }

    /** dp 转 px */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int {
        // Adds 0.5 before truncating so positive values round to nearest: 3 dp at density 2.625 is
        // 8.375, returned as 8, one more than the integer overload gives.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /** Calculates the power-of-two sample size so the decoded bitmap is not smaller than requested. */
    @JvmStatic
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // The options must come from a bounds-only decode so outWidth and outHeight are filled.
        // Example: a 4000x3000 source with 1000x750 requested has halves 2000x1500. Sample 1 and 2
        // both keep 2000/s >= 1000 and 1500/s >= 750, so the size doubles to 4, where 500 fails
        // and the loop stops. The bitmap decodes at 1000x750.
        val outHeight = options.outHeight
        val outWidth = options.outWidth
        var inSampleSize = 1
        // A source already within the requested size in both dimensions keeps sample size 1.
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
    fun getDataColumn(context: Context, photoUri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        // photoUri must be non-null, because the !! below throws NullPointerException otherwise.
        val columns = arrayOf("_data")
        var cursor: Cursor? = null
        return try {
            // Only the first row is read; a null cursor or an empty result returns null.
            cursor = context.contentResolver.query(photoUri!!, columns, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the result lacks the column; the finally
                // block still closes the cursor.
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
    fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String?): String {
        val builder = StringBuilder()
        val dir: File
        // Compares against the literal value of Environment.MEDIA_MOUNTED; any other storage state
        // falls back to the app's internal files directory.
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
        // Without a fileName, the name is generated from the current time with a .jpg suffix; a
        // given name is used as is under the chosen directory.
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
            // Any existing file at the same path is deleted first, so the new JPEG replaces it.
            if (file.exists()) {
                file.delete()
            }
            stream = BufferedOutputStream(FileOutputStream(file))
            // Quality 100 is the highest value Bitmap.compress accepts for JPEG.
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
            // The bitmap is recycled on success and on failure alike, so callers must not draw or
            // reuse it after this call.
            bitmap.recycle()
        }
        return path
    }

    @JvmStatic
    fun equalsIgnoreCase(s: String?, s1: String?): Boolean {
        // Returns false whenever either side is null or empty, so two nulls or two empty strings
        // do not compare equal.
        return isNotEmpty(s) && isNotEmpty(s1) && s!!.equals(s1, ignoreCase = true)
    }

    @JvmStatic
    fun sumPositiveWeights(weights: ArrayList<ArrayList<Float>>): Int {
        var sum = 0f
        for (i in weights.indices) {
            if (weights[i][2] > 0f) {
                sum += weights[i][2]
            }
        }
        return Math.round(sum)
    }

    @JvmStatic
    fun sumWeightedValues(weights: ArrayList<ArrayList<Float>>): Int {
        var sum = 0f
        for (i in weights.indices) {
            if (weights[i][2] > 0f) {
                sum += weights[i][1] * weights[i][2]
            }
        }
        return Math.round(sum)
    }

    @JvmStatic
    fun countPositiveWeights(weights: ArrayList<ArrayList<Float>>): Int {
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
    fun orientationToDegrees(orientation: Int): Int {
        // Orientations 6, 3 and 8 are the rotated EXIF cases; every other value, including the
        // mirrored ones, maps to 0.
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
    fun getJpegOrientation(jpeg: ByteArray?): Int {
        // Null data, a bad segment length, a missing Exif block or an unknown byte order return 0
        // rather than throwing.
        if (jpeg == null) {
            return 0
        }
        var offset = 0
        var length = 0
        // Walk the JPEG markers until the APP1 segment carrying the Exif header is found.
        while (offset + 3 < jpeg.size && (jpeg[offset++].toInt() and 0xFF) == 0xFF) {
            val marker = jpeg[offset].toInt() and 0xFF
            // A repeated 0xFF is fill padding, so the loop goes round again and treats the next
            // byte as the marker candidate.
            if (marker == 0xFF) {
                continue
            }
            offset++
            if (marker == 0xD8 || marker == 0x01) {
                continue
            }
            // EOI or start-of-scan means no more metadata segments precede the image data, so the
            // search stops.
            if (marker == 0xD9 || marker == 0xDA) {
                break
            }
            // A segment length is big-endian and counts its own two bytes, hence the minimum of 2
            // checked next.
            length = readInt(jpeg, offset, 2, false)
            if (length < 2 || offset + length > jpeg.size) {
                return 0
            }
            // Within APP1 the header check reads four bytes, then two zero bytes. On a match,
            // offset skips the two length bytes and six header bytes to land on the TIFF header,
            // and length shrinks by the same 8.
            if (marker == 0xE1 && length >= 8 && readInt(jpeg, offset + 2, 4, false) == 0x45786966
                    && readInt(jpeg, offset + 6, 2, false) == 0) {
                offset += 8
                length -= 8
                break
            }
            offset += length
            length = 0
        }
        // length now holds the TIFF data left in APP1; more than 8 bytes are needed to hold the
        // TIFF header itself.
        if (length > 8) {
            val tag = readInt(jpeg, offset, 4, false)
            // The first four bytes are the TIFF byte-order mark, and the Intel form selects
            // little-endian for every later read.
            if (tag != 0x49492A00 && tag != 0x4D4D002A) {
                return 0
            }
            val littleEndian = tag == 0x49492A00
            // Reads the first IFD's offset from the TIFF start and adds 2 to also skip that IFD's
            // entry count; the usual offset 8 gives 10, the smallest accepted value.
            var count = readInt(jpeg, offset + 4, 4, littleEndian) + 2
            if (count < 10 || count > length) {
                return 0
            }
            offset += count
            length -= count
            // The two bytes just before the new offset are the IFD's entry count.
            count = readInt(jpeg, offset - 2, 2, littleEndian)
            // Each IFD entry is 12 bytes. 0x0112 is the orientation tag, and its short value sits
            // 8 bytes into the entry; the loop stops when entries or remaining bytes run out.
            while (count-- > 0 && length >= 12) {
                if (readInt(jpeg, offset, 2, littleEndian) == 0x0112) {
                    return when (readInt(jpeg, offset + 8, 2, littleEndian)) {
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
    fun readInt(bytes: ByteArray, offset: Int, length: Int, littleEndian: Boolean): Int {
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
    fun toDigits(digits: String?): IntArray? {
        if (isNotEmpty(digits)) {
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
    fun contains(values: IntArray, value: Int): Boolean {
        for (item in values) {
            if (value == item) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun initAppContext(context: Context?) {
        // The first non-null context wins, and later calls are ignored even with a different
        // context. Keeping applicationContext avoids pinning an Activity in this static field.
        if (null != context && null == appContext) {
            appContext = context.applicationContext
        }
    }

    @JvmStatic
    fun createQrCode(content: String?, width: Int, height: Int): Bitmap? {
        try {
            // Null or empty content returns null without encoding, as does a WriterException from
            // the encoder.
            if (content != null && "" != content && content.length >= 1) {
                val hints = Hashtable<EncodeHintType, String>()
                // The character-set hint makes the writer encode non-ASCII content as UTF-8.
                hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
                // Pixels are row-major at index y * width + x, matching setPixels with stride
                // width. Set modules become opaque black (0xFF000000) and the rest opaque white
                // (0xFFFFFFFF).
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

    /** Splits the day into slices of the given minutes and returns the slice the current time falls in. */
    @JvmStatic
    fun getCurrentSlice(durationTime: Int): SliceBean {
        // durationTime is in minutes and must be positive; zero makes the division below throw
        // ArithmeticException.
        val sliceBean = SliceBean()
        val now = System.currentTimeMillis()
        val dayDate = getDayStart(now)
        val endDayDate = getDayStart(now) + 86400000L
        val diffToMinutes = (now - dayDate) / 1000L / 60L
        val duration = durationTime.toLong()
        // Example with 30: at 10:47 local time 647 minutes have passed, so slice is 21 and the
        // slice starts at 630 minutes, 10:30.
        val slice = diffToMinutes / duration
        val sliceStart = slice * duration * 60L * 1000L + dayDate
        val date = Date(sliceStart)
        sliceBean.startTime = SimpleDateFormat("").format(date)

        // A slice that would run past midnight is cut short. With 50 at 23:40 (1420 minutes),
        // slice 28 starts at 1400 and its end at 1450 exceeds the 1440-minute day, so sliceNum is
        // 40. The 10:47 example ends at 11:00, before midnight, and keeps the full 30.
        if (endDayDate > (slice + 1L) * duration * 60L * 1000L + dayDate) {
            sliceBean.sliceNum = durationTime
        } else {
            sliceBean.sliceNum = ((endDayDate - sliceStart) / 1000L / 60L).toInt()
        }
        return sliceBean
    }

    @JvmStatic
    fun hexToBytes(hex: String?): ByteArray {
        // Null or empty input returns an empty array. An odd trailing character is dropped,
        // because the byte count is the length halved.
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
            // Each byte comes from two characters: the first is decoded with Byte.decode and
            // shifted left four bits, then XORed with the second decoded the same way. A
            // NumberFormatException from either yields an empty array for the whole input.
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
    fun checkArgument(expression: Boolean, message: String) {
        // Throws IllegalArgumentException carrying message when the expression is false and
        // returns normally otherwise.
        if (!expression) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun formatNow(type: Int): String {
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
    fun withLeadingSlash(path: String): String {
        // Strips every leading slash and then adds exactly one: "//a/b" gives "/a/b", "a" gives
        // "/a" and an empty string gives "/".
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
    fun isThumbnailSize(width: Int, height: Int): Boolean {
        // Int.MIN_VALUE in either dimension is rejected explicitly; otherwise both sides must fit
        // within 512 by 384.
        return width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384
    }

    @JvmStatic
    fun isPhoneNumber(phoneNumber: String?): Boolean {
        // Only non-null input of exactly 11 characters reaches the pattern match; everything else
        // returns false.
        if (phoneNumber != null && phoneNumber != "" && phoneNumber.length == 11) {
            return Pattern.compile("").matcher(phoneNumber).matches()
        }
        return false
    }

    @JvmStatic
    fun getVersionCode(ctx: Context?, packageName: String): Int {
        // Any exception, including a missing package or a null ctx tripping !!, yields 0, so
        // callers cannot tell a failure from a real version code of 0.
        return try {
            ctx!!.packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: Exception) {
            e.message
            0
        }

    }

    @JvmStatic
    fun statusJson(code: Int, msg: String?): String {
        // A JSONException is swallowed, so a JSON object string is returned in every case. A null
        // msg leaves no "message" key, because org.json's put removes the mapping for a null
        // value.
        val obj = JSONObject()
        try {
            obj.put("status", code)
            obj.put("message", msg)
        } catch (e: JSONException) {
        }

        return obj.toString()
    }

    @JvmStatic
    fun errorJson(msg: String?): String {
        val obj = JSONObject()
        try {
            obj.put("status", -1)
            obj.put("message", msg)
        } catch (e: JSONException) {
        }

        return obj.toString()
    }

    @JvmStatic
    fun tripleDesEncrypt(key: String, data: String): String {
        val txt: String
        val keybyte: ByteArray = data.toByteArray(Charsets.UTF_8)
        var enc: ByteArray?
        // 加密
        try {
            val deskey = SecretKeySpec(
                tripleDesKey(key), "DESede"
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
        // Base64.DEFAULT breaks lines every 76 characters and appends a newline; removing them
        // yields a single-line string.
        txt = Base64.encodeToString(
            enc,
            Base64.DEFAULT
        ).replace("\n", "")
        return txt
    }

    /** Builds a 24-byte DESede key from the UTF-8 bytes of the text, zero padded or truncated. */
    @JvmStatic
    fun tripleDesKey(keyString: String): ByteArray {
        // E.g. "abc" gives its three bytes followed by 21 zero bytes; a 30-byte UTF-8 key keeps
        // only its first 24 bytes.
        val arrBTmp: ByteArray = keyString.toByteArray(Charsets.UTF_8)
        val arrB = ByteArray(24)
        for (i in 0 until arrB.size) {
            if (i < arrBTmp.size) {
                arrB[i] = arrBTmp[i]
            }
        }
        return arrB
    }

    /**
     * 登录密码：按登录公钥 RSA 加密后的大写十六进制
     */
    @JvmStatic
    fun encryptPassword(context: String): String {
        // The plaintext bytes use the platform default charset, so the result can differ between
        // devices with different defaults.
        val rdata = context.toByteArray(Charset.defaultCharset())
        var result: String
        try {
            val cipher = KeyCipher(FenvetixNative.getLoginPublicKey())
            val encrypted = cipher.encrypt(cipher.key, rdata)
            val builder = StringBuilder()
            // Each cipher byte is split into its high and low nibble, and each nibble is looked up
            // in KeyCipher.hexDigits; the whole string is uppercased after the loop. Any exception
            // yields an empty string.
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

    /**
     * 下拉刷新
     */
    @BindingAdapter("smart:onRefreshListener")
    @JvmStatic
    fun setOnRefreshListener(smartRefreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout, listener: com.scwang.smart.refresh.layout.listener.OnRefreshListener?) {
        smartRefreshLayout.setOnRefreshListener(listener)
    }

    @BindingAdapter("TableItemView:initView")
    @JvmStatic
    fun initTableItemView(tableItemView: TableItemView, lifecycleOwner: LifecycleOwner?) {
        // Passes the binding's lifecycle owner, which may be null, straight to the view's own
        // observer setup.
        tableItemView.observeDirectional(lifecycleOwner)
    }

    @BindingAdapter("amount:isShowLoading")
    @JvmStatic
    fun setAmountLoading(amountLoadTextView: AmountLoadTextView, isShow: Boolean?) {
        // A null binding value leaves the current loading state untouched; only an explicit true
        // or false changes it.
        if (isShow == true) {
            amountLoadTextView.setLoading(true)
        } else if (isShow == false) {
            amountLoadTextView.setLoading(false)
        }
    }

    @BindingAdapter("action:actionTitle")
    @JvmStatic
    fun setActionTitle(actionBar: TopActionBar, actionTitle: String?) {
        // A null title is shown as empty text.
        actionBar.setTitle(actionTitle ?: "")
    }

    @BindingAdapter("action:setLifecycleOwner")
    @JvmStatic
    fun setActionBarLifecycleOwner(actionBar: TopActionBar, lifecycleOwner: LifecycleOwner?) {
        // Without an owner no subscription is made. Both use observeSticky, so the bar gets the
        // last unread count and the last directional data posted before it was bound. Each call
        // with an owner adds new observers, which LiveEventBus removes when that owner is
        // destroyed.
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
    fun initDirectedView(directedView: DirectedView, lifecycleOwner: LifecycleOwner?) {
        // Uses the same "directed" channel as the action bar, so one post refreshes both views;
        // sticky delivery fills the list with the latest value as soon as it is bound.
        if (lifecycleOwner != null) {
            LiveEventBus.get("directed", DirectionalBean::class.java).observeSticky(lifecycleOwner) {
                DirectedView.refreshList(directedView, it)
            }
        }
    }

    @JvmStatic
    fun openTagUrl(v: View?) {
        // The view's tag must be a String, such as one set by setTag below. Any other tag type
        // throws ClassCastException, which is caught and logged like any failure to open.
        try {
            if (v != null && v.tag != null) {
                ActiveNativeUtils.getInstance().openUrl(v.context, v.tag as String)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    suspend fun requestPermissions(activity: FragmentActivity, permissions: List<String>, toSettings: Boolean): Boolean {
        // Below Android 6.0, permissions are granted at install time, so true returns at once
        // without asking.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            suspendCoroutine { continuation ->
                val fragmentInlineHelper = PermissionRequest(activity, toSettings)
                // The outcome arrives through these listeners: success resumes the suspended
                // caller with true and failure with false.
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

                val host = fragmentInlineHelper.activityRef.get()
                if (host != null && !host.isFinishing) {
                    // A fragment still attached under the same tag is reused and pointed at the
                    // new callback, instead of adding a second one.
                    val fragment: RequestPermissionFragment? = host.supportFragmentManager
                            .findFragmentByTag(fragmentInlineHelper.resultTag) as RequestPermissionFragment?
                    if (fragment != null) {
                        fragmentInlineHelper.fragment = fragment
                        fragment.callback = fragmentInlineHelper.callback
                    } else {
                        val intentToStart = Bundle()
                        intentToStart.putStringArray("INTENT_TO_START", permissions.toTypedArray())
                        val temp = RequestPermissionFragment()
                        temp.arguments = intentToStart
                        fragmentInlineHelper.fragment = temp
                        temp.callback = fragmentInlineHelper.callback
                        // The commit is posted to the main dispatcher, so this block returns
                        // before the fragment is attached; commitNowAllowingStateLoss then
                        // attaches it synchronously when it runs, even after state was saved.
                        CoroutineScope(Dispatchers.Main).launch {
                            host.supportFragmentManager.beginTransaction()
                                    .add(temp, fragmentInlineHelper.resultTag)
                                    .commitNowAllowingStateLoss()
                        }
                    }
                } else {
                    // A missing or finishing activity resumes with false so the caller is not left
                    // suspended.
                    continuation.resume(false)
                }
            }
        } else {
            true
        }
    }

    @JvmStatic
    suspend fun requestPhotos(fragment: Fragment, photoType: PhotoType): List<Uri> = suspendCoroutine { continuation ->
        val fragmentInlineHelper = PhotoRequest(fragment)
        // The result path is GetPhotoFragment calling photosResultCallback, which forwards to this
        // lambda and resumes the caller with the URI list.
        fragmentInlineHelper.resultCallback = { uriList -> continuation.resume(uriList) }
        val activity = fragmentInlineHelper.activityRef.get()
        if (activity != null && !activity.isFinishing) {
            val fragment: GetPhotoFragment? = activity.supportFragmentManager
                    .findFragmentByTag(fragmentInlineHelper.resultTag + photoType) as GetPhotoFragment?
            if (fragment != null) {
                fragmentInlineHelper.photoFragment = fragment
            } else {
                val intentToStart = Bundle()
                intentToStart.putSerializable("INTENT_TO_START", photoType)
                val temp = GetPhotoFragment()
                temp.arguments = intentToStart
                fragmentInlineHelper.photoFragment = temp
                CoroutineScope(Dispatchers.Main).launch {
                    activity.supportFragmentManager.beginTransaction()
                            .add(temp, fragmentInlineHelper.resultTag + photoType)
                            .commitNowAllowingStateLoss()
                }
            }
            // The forwarding callback is set on whichever fragment was chosen, reused or new.
            fragmentInlineHelper.photoFragment.photosResultCallback = { uriList ->
                fragmentInlineHelper.resultCallback.invoke(uriList)
            }
        } else {
            // A missing or finishing host resumes with an empty list, which callers cannot tell
            // apart from an empty selection.
            continuation.resume(emptyList())
        }
    }

    /**
     * 请求头的名与值只能是可见 ASCII：其余字符按 UTF-8 百分号编码
     */
    @JvmStatic
    fun encodeHeaderValue(value: String): String {
        // Characters from space through tilde pass unchanged. Anything else sends the whole value
        // through URLEncoder, which also escapes reserved ASCII and turns spaces into '+', so "a
        // b/é" becomes "a+b%2F%C3%A9".
        if (value.all { it in ' '..'~' }) return value
        return java.net.URLEncoder.encode(value, "UTF-8")
    }

    @BindingAdapter("view:setTag")
    @JvmStatic
    fun setTag(view: View, tag: String) {
        // Stores the String tag that openTagUrl later reads and opens.
        view.tag = tag
    }

    @BindingAdapter("view:setClipToOutline")
    @JvmStatic
    fun setClipToOutline(view: View, clipToOutLine: Boolean) {
        // View.setClipToOutline exists from API 21, and the version check keeps older platforms
        // from calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.clipToOutline = clipToOutLine
        }
    }

    @BindingAdapter("edit:addTextChangedListener")
    @JvmStatic
    fun addTextChangedListener(editText: EditText, watcher: TextWatcher?) {
        // Each binding pass adds another watcher; earlier ones are not removed.
        editText.addTextChangedListener(watcher)
    }

    @BindingAdapter("view:visibility")
    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        // -1 means leave the visibility as it is; any other value goes straight to setVisibility.
        if (visibility != -1) {
            view.setVisibility(visibility)
        }
    }

    @BindingAdapter("view:enabled")
    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.setEnabled(enabled)
    }

    @BindingAdapter("view:layout_height")
    @JvmStatic
    fun setLayoutHeight(view: View, height: Int) {
        // Changes the view's existing LayoutParams in place, so the view must already have params;
        // with none, this throws NullPointerException.
        view.layoutParams.height = height
    }

    @BindingAdapter("image:imageRes")
    @JvmStatic
    fun setImageRes(imageView: ImageView, imageResId: Int) {
        imageView.setImageResource(imageResId)
    }

    @BindingAdapter("web:webViewClient")
    @JvmStatic
    fun setWebViewClient(webView: WebView, client: WebViewClient?) {
        // A null client leaves the current client in place.
        if (client != null) webView.setWebViewClient(client)
    }

    @BindingAdapter("web:loadUrl")
    @JvmStatic
    fun loadUrl(webView: WebView, url: String?) {
        // A null or empty URL skips loading, so the page already shown stays.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url!!)
        }
    }

    /** 携带数据拨号  */
    @JvmStatic
    fun dial(context: Context, tel: String?) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
        // Failures such as no app handling the intent are caught and logged.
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
    fun desDecrypt(data: String, secret: String): String {
        val des = Cipher.getInstance("DES")
        val desKeySpec = DESKeySpec(Base64.decode(secret, Base64.DEFAULT))
        des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec))
        val decryptedData = des.doFinal(Base64.decode(data, Base64.DEFAULT))
        // Decoded with the default charset, then stripped of leading and trailing spaces and
        // control characters.
        return String(decryptedData, Charset.defaultCharset()).trim { it <= ' ' }
    }

    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        }
        if (context is Activity) {
            return context
        }
        return if (context is ContextWrapper) {
            findActivity(context.baseContext)
        } else null
    }

    /** Decrypts text whose IV hex digits are interleaved with the cipher text hex digits. */
    @JvmStatic
    fun decryptInterleaved(text: String?, key: ByteArray?): String {
        var decrypt = ""
        if (TextUtils.isEmpty(text)) {
            return ""
        }
        if (key == null) {
            return ""
        }
        // Keys shorter than 16 bytes return an empty string before any parsing.
        if (key.size < 16) {
            return ""
        }
        val iv: String = if (!TextUtils.isEmpty(text)) {
            try {
                // Text shorter than 48 characters makes substring throw; the catch gives an empty
                // IV and the method returns an empty string.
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
        val ivBytes = hexToBytes(iv)
        // The IV must decode to at least 16 bytes. Decryption failures come back from aesDecrypt
        // as an empty array, which turns into an empty string here.
        if (!TextUtils.isEmpty(encrypt) && key.size >= 16 && ivBytes.size >= 16) {
            try {
                val bytesDecrypt: ByteArray = aesDecrypt(hexToBytes(encrypt), key, ivBytes)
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
    fun aesDecrypt(encrypted: ByteArray, key: ByteArray, startTemp: ByteArray?): ByteArray {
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
            // An IV longer than 16 bytes is rejected by init for AES/CBC and likewise gives an
            // empty result.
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

    @JvmStatic
    fun aesEncrypt(data: ByteArray?, key: ByteArray?, iv: ByteArray): ByteArray {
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

    /**
     * 获取某一天的起始时间
     * @param time 毫秒时间戳
     * @return 毫秒时间戳
     */
    @JvmStatic
    fun getDayStart(time: Long): Long {
        // Formatting to a date-only string and parsing it back gives local midnight in the default
        // time zone. getCurrentSlice relies on this for its day boundaries. If parsing fails, the
        // original time is returned unchanged.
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

    @JvmStatic
    fun securityMessage(msg: String?): String = "SecurityComp10105310: " + msg

    @JvmStatic
    fun closeQuietly(stream: InputStream?) {
        if (stream != null) {
            try {
                stream.close()
            } catch (e: IOException) {
                securityMessage("IOUtil")
            }
        }
    }

    @JvmStatic
    fun closeQuietly(stream: OutputStream?) {
        if (stream != null) {
            try {
                stream.close()
            } catch (e: IOException) {
                securityMessage("IOUtil")
            }
        }
    }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class, IOException::class)
    fun readString(stream: InputStream, charsetName: String): String {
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
    fun insertJpegComment(imgInputStream: InputStream, unicode: ByteArray, saveName: String?) {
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

    /** Shifts every byte left for a negative count and right for a positive one, in place. */
    @JvmStatic
    fun shiftBytes(bytes: ByteArray?, shift: Int): ByteArray {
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
    fun xorBytes(left: ByteArray, right: ByteArray?): ByteArray {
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
    fun launchInActivity(activity: AppCompatActivity, block: suspend CoroutineScope.() -> Unit): Job {
        return activity.lifecycleScope.launch { block() }
    }

    @JvmStatic
    fun launchInFragment(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job {
        return fragment.lifecycleScope.launch { block() }
    }

    @JvmStatic
    fun launchInViewModel(model: ViewModel, block: suspend CoroutineScope.() -> Unit): Job {
        return model.viewModelScope.launch { block() }
    }

    @JvmStatic
    fun isCardNumber(cardNo: String?): Boolean {
        return cardNo != null && cardNo.length >= 15 && cardNo.length <= 19
    }

    @JvmStatic
    fun <T> getSnapshot(collection: Collection<T>): List<T> {
        val list = ArrayList<T>(collection.size)
        for (value in collection) {
            list.add(value)
        }
        return list
    }
    @JvmStatic
    fun createLoadingDialog(activity: FragmentActivity, msg: String?): LoadingDialog2 {
        val dialog = LoadingDialog2(activity)
        dialog.setMessage(msg)
        return dialog
    }

    @BindingAdapter("split:text")
    @JvmStatic
    fun setSplitText(splitNumEditText: SplitNumEditText, text: String?) {
        // Writing only when the text differs keeps the inverse binding's change event from looping
        // back into another set.
        val oldText: String = splitNumEditText.getText()
        if (text != oldText) {
            splitNumEditText.setText(text)
        }
    }

    @BindingAdapter("split:textAttrChanged")
    @JvmStatic
    fun setSplitTextAttrChanged(splitNumEditText: SplitNumEditText, listener: InverseBindingListener) {
        // Each text change tells the binding, which then calls getSplitText to read the new value.
        val textWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener.onChange()
            }
        }
        splitNumEditText.editText.addTextChangedListener(textWatcher)
    }

    @InverseBindingAdapter(attribute = "split:text", event = "split:textAttrChanged")
    @JvmStatic
    fun getSplitText(splitNumEditText: SplitNumEditText): String {
        return splitNumEditText.getText()
    }

    @BindingAdapter("split:addTextChangedListener")
    @JvmStatic
    fun addTextChangedListener(splitNumEditText: SplitNumEditText, watcher: TextWatcher?) {
        splitNumEditText.editText.addTextChangedListener(watcher)
    }

    @BindingAdapter(value = ["recyclerView:layoutId", "recyclerView:beanId", "recyclerView:positionId", "recyclerView:listBean", "recyclerView:variables"], requireAll = false)
    @JvmStatic
    fun setRecyclerAdapter(recyclerView: RecyclerView, layoutId: Int, beanId: Int, positionId: Int, list: List<Any>?, mapping: HashMap<Int, Any>?) {
        // With requireAll false any attribute may be absent; absent ints arrive as 0, and an
        // absent list or map becomes empty. Each binding call installs a new adapter.
        recyclerView.setAdapter(CommonRecyclerViewAdapter(layoutId, beanId, positionId, list ?: emptyList(), mapping ?: HashMap()))
    }

    @BindingAdapter("countdown:isStart")
    @JvmStatic
    fun setCountdownStart(countdownInputBoxNewView: CountdownInputBoxNewView, isStart: Boolean) {
        // The timer is made lazily for 60 seconds, ticking every second. If it is already running,
        // true cancels it rather than restarting. Otherwise the button is disabled, the code field
        // cleared, and running set before start.
        if (isStart) {
            if (countdownInputBoxNewView.timer == null) {
                countdownInputBoxNewView.timer = countdownInputBoxNewView.VerifyCodeTimer(60000L, 1000L)
            }
            if (countdownInputBoxNewView.timer!!.running) {
                countdownInputBoxNewView.cancelCountdown()
            } else {
                countdownInputBoxNewView.verifyCodeButton.isEnabled = false
                if (countdownInputBoxNewView.timer != null) {
                    countdownInputBoxNewView.verifyCodeEdit.setText("")
                    val timer = countdownInputBoxNewView.timer!!
                    timer.running = true
                    timer.start()
                }
            }
        } else {
            // A false value cancels the countdown whether or not one is running.
            countdownInputBoxNewView.cancelCountdown()
        }
    }

    @BindingAdapter("countdown:text")
    @JvmStatic
    fun setCountdownText(countdownInputBoxNewView: CountdownInputBoxNewView, text: String?) {
        // Reads the current code text and writes only on a difference, so an update matching the
        // field leaves the cursor and watchers alone.
        val oldText: String = countdownInputBoxNewView.getVerifyCodeText()
        if (text != oldText) {
            countdownInputBoxNewView.getVerifycodeEdit().setText(text)
        }
    }
}
