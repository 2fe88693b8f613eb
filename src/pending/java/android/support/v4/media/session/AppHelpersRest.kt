/*
 * Helpers that need classes from outside AppHelpers. One dispatches an intent to registered
 * providers and listeners off the calling thread. Others map request-type ordinals to API paths
 * and HTTP methods, send messages to another app's service after an install and version check, and
 * choose a route from a country code or host. The rest derive a device id, decrypt AES-CTR,
 * request special permissions through a headless fragment, and build the interleaved cipher format
 * that AppHelpers.decryptInterleaved reads. They also run image header parsers over a marked
 * stream and derive an AES key. getVersionCode, aesEncrypt, toHex, shiftBytes and xorBytes come
 * from AppHelpers.
 */
package android.support.v4.media.session

// Members of object AppHelpers (AppHelpers.kt beside it) that need classes
// which are not in the build yet, or library internals. They wait here, out of the build, and go back
// into AppHelpers as the classes they need come in.

import com.ralbevex.register.request.RequestFactory
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import shared.device.core.util.HexDigits
import shared.kit.app.dialog.DialogListener
import shared.kit.app.photo.PhotoCallback
import shared.kit.app.result.ResultCallback
import shared.kit.security.cipher.KeyCipher
import shared.page.base.listener.PageListener
object AppHelpersRest {
    @JvmField
    var b: PageListener? = null

    @JvmStatic
    fun dispatchIntent(context: Context?, intent: Intent?, callback: f.g.b.a.a.b_2?) {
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
            // 4096 stays as the type when the extra is missing or its converted form is not an
            // integer.
            var type = 4096
            try {
                type = Integer.parseInt(f.g.a.h.a_2.b(intent.getStringExtra("type")))
            } catch (e: Exception) {
                e.message
            }

            // All provider results are gathered before any listener runs, so every non-null
            // listener sees every result with the same callback: two results and three listeners
            // mean six calls.
            val results = ArrayList<f.g.b.a.c.a_2>()
            for (provider in f.g.a.b_2.a_2.a.i) {
                if (provider != null) {
                    // Null providers are skipped, and a provider returning null adds nothing for
                    // this intent.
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
    fun createRequest(activity: Activity, type: RequestFactory.Type): ApiRequest {
        val request = ApiRequest(activity)
        when (type.ordinal) {
            87 -> {
                request.path = "business/imagepay/apply/wechat"
                request.method = HttpRequest.RequestMethod.POST
            }
            0 -> {
                // Brace segments such as {cardNo} stay in the path as literal text; this method
                // does not fill them.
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
                // Only the path is set here, as in case 18, so the method stays at ApiRequest's
                // default.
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
                // needSign is set true only here and in case 12; case 15 sets it false explicitly,
                // and every other case leaves the default.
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
                // Several ordinals share a path and method, for example 24 and 29, 63 and 79, and
                // 71 and 74, so callers get identical requests from different types.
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

    @JvmStatic
    fun sendToService(context: Context, list: List<f.g.b.a.c.c_2>): Boolean {
        val messages = LinkedList<f.g.b.a.c.c_2>()
        messages.addAll(list)
        isTargetAppSupported(context)
        messages.size
        if (messages.size > 0 && isTargetAppSupported(context)) {
            try {
                val intent = Intent()
                val manager = f.g.a.b_2.a_2.a
                // The action and package both come from the same manager object, making the intent
                // explicit to that app's service.
                intent.action = manager.h(context)
                intent.`package` = manager.f(context)
                intent.putExtra("appPackage", context.packageName)
                // Extras are the caller's package, the fixed type code 12291, the message count
                // and one string per message from its a() call, in list order.
                intent.putExtra("type", 12291)
                intent.putExtra("count", messages.size)
                val contents = ArrayList<String>()
                val iterator = messages.iterator()
                while (iterator.hasNext()) {
                    contents.add(iterator.next().a())
                }
                intent.putStringArrayListExtra("list", contents)
                // true means only that startService returned without throwing, not that the
                // message was delivered; any exception it throws is swallowed and yields false.
                context.startService(intent)
                return true
            } catch (e: Exception) {
                e.message
            }
        }
        return false
    }

    @JvmStatic
    fun isTargetAppSupported(ctx: Context): Boolean {
        val pkg = f.g.a.b_2.a_2.a.f(ctx)
        val installed: Boolean = try {
            ctx.packageManager.getPackageInfo(pkg, 1)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.message
            false
        }
        return installed && getVersionCode(ctx, pkg) >= 1017
    }

    @JvmStatic
    fun routePolicyOf(countryCode: String?, host: String?): f.i.a.a_2 {
        if (countryCode != null) {
            when (countryCode) {
                "CN" -> return f.i.a.a_2.b
                "DE" -> return f.i.a.a_2.c
                "RU" -> return f.i.a.a_2.d
                "SG" -> return f.i.a.a_2.e
            }
        }
        if (host != null) {
            // Substring checks run in this order, and a host containing more than one fragment
            // takes the first match.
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
    fun getDeviceId(context: Context): String {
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
        // Thirteen single digits follow "35", each the length of one Build field modulo 10, so a
        // 7-character MODEL adds 7 and a 12-character one adds 2.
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
        // ANDROID_ID and the Wi-Fi MAC text are appended as strings, and either one appears as
        // "null" when absent; the bytes use the platform default charset.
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

        // Each of the first 16 digest bytes becomes two characters from HexDigits.DIGITS, high
        // nibble then low, giving a 32-character id.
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
    fun aesCtrDecrypt(key: String, payload: String): String {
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
    suspend fun FragmentActivity.requestSpecialPermission(type: SpecialPermissionType): Boolean {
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
            } else {
                // A missing or finishing activity resumes with false so the caller is not left
                // suspended.
                continuation.resume(false)
            }
        }
    }

    /** Encrypts text and interleaves the hex IV with the hex cipher text. */
    @JvmStatic
    fun encryptInterleaved(text: String?, key: ByteArray?): String {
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
        // The IV is obtained on each call from a with argument 16.
        val iv: ByteArray = f.i.c.a.a.a.c.b_2.a(16)
        val encrypted: ByteArray = if (TextUtils.isEmpty(text)) {
            ByteArray(0)
        } else if (key.size < 16) {
            ByteArray(0)
        } else if (iv.size < 16) {
            ByteArray(0)
        } else {
            try {
                aesEncrypt(text!!.toByteArray(Charsets.UTF_8), key, iv)
            } catch (e: UnsupportedEncodingException) {
                e.message
                ByteArray(0)
            }
        }
        // Empty encryption output leaves the result as an empty string.
        if (encrypted.isNotEmpty()) {
            val ivHex = toHex(iv)
            val encryptedHex = toHex(encrypted)
            if (!TextUtils.isEmpty(ivHex) && !TextUtils.isEmpty(encryptedHex)) {
                try {
                    // E needs at least 16 hex digits for these substrings; AES output is at least
                    // 16 bytes, 32 digits, so this holds whenever encryption succeeded.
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
    fun aesEncryptWithIv(data: ByteArray?, key: ByteArray?): ByteArray {
        val iv: ByteArray = f.i.c.a.a.a.c.b_2.a(16)
        val encrypted = aesEncrypt(data, key, iv)
        val result = ByteArray(iv.size + encrypted.size)
        System.arraycopy(iv, 0, result, 0, iv.size)
        System.arraycopy(encrypted, 0, result, iv.size, encrypted.size)
        return result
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
     * URL中的Host
     */
    @TargetApi(9)
    @JvmStatic
    fun getHostByUri(url: String?): String? {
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
    fun getWhiteListHost(url: String?): String? {
        if (TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty("whiteListUrl is null")) {
                f.i.c.a.a.c.a_2.b("whiteListUrl is null", false)
            }
            return null
        }
        if (!URLUtil.isNetworkUrl(url)) {
            return url
        }
        return getHostByUri(url)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getOrientation(parsers: List<ImageHeaderParser>, stream: InputStream?, byteArrayPool: ArrayPool): Int {
        // A null stream gives -1 without consulting any parser.
        if (stream == null) {
            return -1
        }
        var bufferOfInputStream: InputStream = stream
        // Streams without mark support are wrapped in a RecyclableBufferedInputStream that borrows
        // its buffers from byteArrayPool.
        if (!stream.markSupported()) {
            bufferOfInputStream = RecyclableBufferedInputStream(stream, byteArrayPool)
        }
        // The mark limit of 5 MiB (5 × 1024 × 1024 bytes) bounds how far a parser may read and
        // still be rewound.
        bufferOfInputStream.mark(5242880)
        val markedStream = bufferOfInputStream
        return getOrientationInternal(parsers, object : f.d.a.l.e_2 {
            override fun a(parser: ImageHeaderParser): Int {
                try {
                    return parser.getOrientation(markedStream, byteArrayPool)
                } finally {
                    // reset in finally rewinds to the mark even when a parser throws, so each
                    // parser starts from the stream's first byte.
                    markedStream.reset()
                }
            }
        })
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getOrientationInternal(parsers: List<ImageHeaderParser>, reader: f.d.a.l.e_2): Int {
        // Parsers are tried in list order, and the first result other than -1 wins; an empty list,
        // or every parser returning -1, gives -1.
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
    fun getType(parsers: List<ImageHeaderParser>, stream: InputStream?, byteArrayPool: ArrayPool): ImageHeaderParser.ImageType {
        // Mirrors getOrientation, with UNKNOWN as the not-found value and the same mark-and-reset
        // handling between parsers.
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        var bufferOfInputStream: InputStream = stream
        if (!stream.markSupported()) {
            bufferOfInputStream = RecyclableBufferedInputStream(stream, byteArrayPool)
        }
        bufferOfInputStream.mark(5242880)
        val markedStream = bufferOfInputStream
        return getTypeInternal(parsers, object : f.d.a.l.f_2 {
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
    fun getTypeInternal(parsers: List<ImageHeaderParser>, reader: f.d.a.l.f_2): ImageHeaderParser.ImageType {
        // The first parser returning a type other than UNKNOWN wins; an empty list gives UNKNOWN.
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
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun generateKey(usbSn: ByteArray, appSn: ByteArray, startTemp: ByteArray, salt: ByteArray): SecretKey {
        // All three inputs must be exactly 16 bytes. usbSn is shifted in place, so this call
        // changes the caller's array. The final XOR with startTemp becomes a String through e_2.a
        // and feeds PBEKeySpec with salt, 5000 iterations and a 128-bit length. The encoded result
        // is wrapped as an AES key.
        if (usbSn.size != 16 || appSn.size != 16 || startTemp.size != 16) {
            throw IllegalArgumentException("invalid data for generating the key.")
        }

        // A left shift by 4 keeps only each byte's low nibble, moved into the high half, so 0x3C
        // becomes 0xC0.
        shiftBytes(usbSn, -4)
        val whiteBox = xorBytes(usbSn, appSn)
        // The right shift by 6 sign-extends, so 0x80 becomes 0xFE while 0x40 becomes 0x01.
        shiftBytes(whiteBox, 6)
        val randomKey: String = f.i.a.f.b.e_2.a(xorBytes(whiteBox, startTemp))

        val keyFactory = SecretKeyFactory.getInstance("").generateSecret(PBEKeySpec(randomKey.toCharArray(), salt, 5000, 128))
        return SecretKeySpec(keyFactory.encoded, "AES")
    }
}
