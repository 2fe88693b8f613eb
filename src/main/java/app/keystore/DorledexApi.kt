/*
 * Retrofit service interface for the backend's POST endpoints, each a suspend function that
 * returns its payload wrapped in LKLResult. Most calls take a prebuilt okhttp3 RequestBody, so
 * callers serialize the content and choose its media type themselves; refreshLocation and
 * queryMerchant send no body. The relative paths resolve against the base URL of the Retrofit
 * instance that creates this interface. Because the functions suspend, they must run inside a
 * coroutine, and on a non-2xx HTTP status Retrofit throws HttpException instead of returning an
 * LKLResult, so callers need to catch both that and IOException.
 */
package app.keystore

import com.fenvetix.dorledex.bean.AmountBean
import com.fenvetix.dorledex.bean.CancelDestroyApplyBean
import com.fenvetix.dorledex.bean.CheckPwdBean
import com.fenvetix.dorledex.bean.ConfigBean
import com.fenvetix.dorledex.bean.D0StatusBean
import com.fenvetix.dorledex.bean.LKLResult
import com.fenvetix.dorledex.bean.LoginBean
import com.fenvetix.dorledex.bean.MerchantInfoBean
import com.fenvetix.dorledex.bean.NullBean
import com.fenvetix.dorledex.bean.OpenPositionBean
import com.fenvetix.dorledex.bean.OrderBean
import com.fenvetix.dorledex.bean.PrivacyAgreementBean
import com.fenvetix.dorledex.bean.ProtocolInfoBean
import com.fenvetix.dorledex.bean.ScanPayStatusBean
import com.fenvetix.dorledex.bean.ScoreBean
import com.fenvetix.dorledex.bean.ServiceUrlBean
import com.fenvetix.dorledex.bean.TransformBean
import com.fenvetix.dorledex.bean.UpgradeInfoBean
import com.fenvetix.dorledex.bean.VerityCode

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface DorledexApi {

    /**
     * Takes no parameters and sends an empty POST; its payload type NullBean is also used by
     * refreshPushId, openD0 and changePassword.
     */
    @POST("location/refresh")
    suspend fun refreshLocation(): LKLResult<NullBean>

    @POST("location/openPosition")
    suspend fun openPosition(@Body body: RequestBody): LKLResult<OpenPositionBean>

    @POST("member/getScore")
    suspend fun getScore(@Body body: RequestBody): LKLResult<ScoreBean>

    @POST("business/d0/getD0Status")
    suspend fun getD0Status(@Body body: RequestBody): LKLResult<D0StatusBean>

    /**
     * Returns the same LoginBean type as refreshToken, so one handler can process the result of
     * either call.
     */
    @POST("auth/login")
    suspend fun login(@Body body: RequestBody): LKLResult<LoginBean>

    @POST("upgrade/getUpgradeInfo")
    suspend fun getUpgradeInfo(@Body body: RequestBody): LKLResult<UpgradeInfoBean>


    @POST("ums/refreshPushId")
    suspend fun refreshPushId(@Body body: RequestBody): LKLResult<NullBean>

    @POST("business/d0/openD0")
    suspend fun openD0(@Body body: RequestBody): LKLResult<NullBean>

    @POST("trade/getProtocolInfo")
    suspend fun getProtocolInfo(@Body body: RequestBody): LKLResult<ProtocolInfoBean>

    /**
     * Sends no body and returns MerchantInfoBean, the same entity type that TradeDao stores
     * through insertMerchantInfo.
     */
    @POST("merchant/query")
    suspend fun queryMerchant(): LKLResult<MerchantInfoBean>

    /**
     * Shares ScanPayStatusBean with openScanpay, so the status read here and the result of opening
     * scan pay have the same shape.
     */
    @POST("business/scanpay/getScanpayStatus")
    suspend fun getScanpayStatus(@Body body: RequestBody): LKLResult<ScanPayStatusBean>

    /**
     * Returns OrderBean, the same type as createOrder, although the two calls use different
     * endpoint paths.
     */
    @POST("business/scanpay/createScanpayOrder")
    suspend fun createScanpayOrder(@Body body: RequestBody): LKLResult<OrderBean>

    @POST("trade/createOrder")
    suspend fun createOrder(@Body body: RequestBody): LKLResult<OrderBean>

    @POST("auth/check")
    suspend fun checkPassword(@Body body: RequestBody): LKLResult<CheckPwdBean>

    @POST("common/query/urlTransform")
    suspend fun urlTransform(@Body body: RequestBody): LKLResult<TransformBean>

    @POST("business/scanpay/openScanpay")
    suspend fun openScanpay(@Body body: RequestBody): LKLResult<ScanPayStatusBean>

    @POST("agreement/getAgreementInfo")
    suspend fun getAgreementInfo(@Body body: RequestBody): LKLResult<PrivacyAgreementBean>

    /**
     * Returns VerityCode, the same type as getSmsCheckCode, validSmsCheckCode and regist.
     */
    @POST("user/password/reset")
    suspend fun resetPassword(@Body body: RequestBody): LKLResult<VerityCode>

    /**
     * Returns ConfigBean, the entity type that AccountDao saves with saveConfig and reads back
     * with getConfig.
     */
    @POST("query/configQuery")
    suspend fun queryConfig(@Body body: RequestBody): LKLResult<ConfigBean>

    @POST("checkcode/getSmsCheckCode")
    suspend fun getSmsCheckCode(@Body body: RequestBody): LKLResult<VerityCode>

    @POST("checkcode/validSmsCheckCode")
    suspend fun validSmsCheckCode(@Body body: RequestBody): LKLResult<VerityCode>

    @POST("query/getTodayCollectCount")
    suspend fun getTodayCollectCount(@Body body: RequestBody): LKLResult<AmountBean>

    @POST("kefu/getServiceUrl")
    suspend fun getServiceUrl(@Body body: RequestBody): LKLResult<ServiceUrlBean>

    @POST("auth/cancelDestroyApply")
    suspend fun cancelDestroyApply(@Body body: RequestBody): LKLResult<CancelDestroyApplyBean>

    @POST("user/password/change")
    suspend fun changePassword(@Body body: RequestBody): LKLResult<NullBean>

    @POST("user/regist")
    suspend fun regist(@Body body: RequestBody): LKLResult<VerityCode>

    /**
     * Returns LoginBean, the same type as login, so a refreshed session can be handled the way a
     * fresh login is.
     */
    @POST("auth/refreshToken")
    suspend fun refreshToken(@Body body: RequestBody): LKLResult<LoginBean>
}
