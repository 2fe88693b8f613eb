/*
 * Singleton entry point that configures the Weex SDK and opens business pages. init must run
 * first. It sets up preferences, copies and optionally extracts the bundled page archive,
 * configures the shared OkHttp and Retrofit clients, and stores the environment, license name and
 * ids in SPUtils. Every startBusiness overload funnels into the String-path version. That version
 * requires a non-empty accessToken, picks a page URL from the test, local or environment settings,
 * and launches WxPageActivity. The business-specific starters write their inputs to SPUtils or a
 * JSON param first, and the listeners they receive are kept in public fields for later results.
 */
package com.fenvetix.appcomponent.lakalaweex;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvetix.appcomponent.lakalaweex.activity.WxPageActivity;
import com.fenvetix.appcomponent.lakalaweex.adapter.ImageAdapter;
import com.fenvetix.appcomponent.lakalaweex.http.NativeNetRequest;
import com.fenvetix.appcomponent.lakalaweex.http.TrustAllSSLScoketFactory;
import com.fenvetix.appcomponent.lakalaweex.manager.NativeEventManager;
import com.fenvetix.appcomponent.lakalaweex.manager.WeexManager;
import com.fenvetix.appcomponent.lakalaweex.model.bean.TranParams;
import com.fenvetix.appcomponent.lakalaweex.util.AssetsUtil;
import com.fenvetix.appcomponent.lakalaweex.util.Digest;
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils;
import com.fenvetix.appcomponent.lakalaweex.util.ToastUtil;
import com.fenvetix.platform2.common.CommonEncrypt;

import app.http.HttpClient;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.lingala.zip4j.ZipFile;

import okhttp3.OkHttpClient;

import org.apache.weex.WXEnvironment;
import org.apache.weex.utils.LogLevel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FenvetixWeex {

    /**
     * Replaced on each startBusiness call, including with null, so only the most recent page's
     * listener is kept.
     */
    public PagesBackListener pagesBackListener;
    /**
     * Assigned only by startTerminalScanPay.
     */
    public QrCodeTran.ScanCollectionCallBack scanCollectionCallBack;

    public interface PagesBackListener {
        void onPagesBackListener(Map<String, Object> param);
    }

    /**
     * The instance is created when Holder is first initialized, which happens on the first
     * getInstance call.
     */
    public static FenvetixWeex getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        private static FenvetixWeex INSTANCE = new FenvetixWeex();

        private Holder() {
        }
    }

    /**
     * Each constant pairs a type tag with an API base URL and a transaction base URL. Tags are
     * tested with contains elsewhere, so "pre_pro" counts as production and "out_sit" as sit.
     */
    public enum Environment {
        IN_SIT("sit", "http://10.177.93.90:8686/", "http://10.177.93.90:8686/"),
        IN_UAT("uat", "http://uat.example/", "http://10.177.86.161:8686/"),
        OUT_SIT("out_sit", "https://test.example/sit/mpos/api/v1.0/"),
        OUT_UAT("out_uat", "https://test.example/uat/mposmax/mpos/api/v1.0/"),
        PRE_RELEASE("pre_pro", "https://pre.example/"),
        PRODUCT("pro", "https://api.example/");

        public String type;
        public String apiUrl;//接口的地址
        public String apiTransUrl;//是交易的地址

        Environment(String type, String apiUrl, String apiTransUrl) {
            this.type = type;
            this.apiUrl = apiUrl;
            this.apiTransUrl = apiTransUrl;
        }

        /** The URL behind the system property dorledex.backend (its path after the host kept), else the URL. */
        public static String backend(String url) {
            String base = System.getProperty("dorledex.backend");
            return base == null || url == null ? url : base + url.replaceFirst("^[a-z]+://[^/]+/", "");
        }

        /**
         * Uses the same URL for both the API and the transaction address.
         */
        Environment(String type, String apiUrl) {
            this(type, apiUrl, apiUrl);
        }
    }

    /**
     * Each path is appended to the base page URL that startBusiness chooses.
     */
    public enum BusinessType {
        MERCHANT_IMPORT("/business/merchant/location.js"),//商户入驻(两种都在这里)
        SCAN_PAY("/business/deviceManage/binddevice.js"),//生成二维码
        MERCHANT_INFO("/business/merchant/businfo.js"),//商户信息展示
        MERCHANT_RECEIPT("/business/creditcardcollection/cashier.js"),//收款界面
        DEVICE_MANAGER("/business/deviceManage/bindterminal.js"),//设备管理
        CHECK_TERMINAL("/business/deviceManage/bindNewTerminal.js"),//激活设备
        MODIFY_CARD("/business/merchant/modifyCard.js"),//修改绑卡信息
        MODIFY_INFO("/business/merchant/modifyInfo.js"),//修改个人信息
        RECEIPT_RECORD("/business/userAccountRecord/view/receiptRecord.js"),//交易记录
        WITHDRAWAL_RECORD("/business/userAccountRecord/view/withdrawalRecord.js"),//提现记录
        MESSAGE_CENTER("/business/messageCenter/messageCenter.js"),//消息中心
        BALANCE_INQUIRY("/business/lifeservice/balanceInquiry.js"),//余额查询
        CREDIT_CARD_PAYMENT("/business/lifeservice/creditFormInput.js"),//还款
        D0("/business/D0/withDraw.js");//立即提现

        public String path;

        BusinessType(String path) {
            this.path = path;
        }
    }

    /**
     * 初始化需要的信息,公用参数
     *
     * @param application
     * @param environment 环境参数 联调,测试,等环境
     * @param busId       业务id  方便统计业务
     * @param faceLic     活体检测,证书后缀名
     */
    public void init(Application application, Environment environment, String busId, String faceLic,
                     boolean localSource) {
        // SPUtils must be initialized before any preference read or write below.
        SPUtils.init(application);
        AssetsUtil.putAssetsToSDCard(application, "zip");
        // Extraction runs before the localSource flag is computed, so the stored hash compared
        // below reflects this run.
        if (localSource) extractZip(application, "wxsrc");

        WeexManager.init(application);
        // Network setup uses a 30 s read and write timeout against the environment's API URL.
        initNetWork(environment.apiUrl, 30 * 1000);
        SPUtils.putData("netEnv", environment);
        SPUtils.putString("faceLicName", faceLic);
        // The busId key always gets the fixed value "DORLEDEX", while the busId argument is stored
        // under systemCode.
        SPUtils.putString("busId", "DORLEDEX");
        SPUtils.putString("systemCode", busId);
        // Local pages are used only when requested and the archive's current MD5 equals the hash
        // saved after its last successful extraction. A failed extraction therefore leaves pages
        // loading remotely.
        SPUtils.putBoolean("localSource", localSource && Digest.md5(new File(AssetsUtil.getZipFilesDir(application)
                + "/wxsrc.lklzip")).equals(SPUtils.getString("wxsrc_fileMd5")));

        NativeEventManager.getInstance().
                asyncRenderWxEventBus();

        // Matches both PRODUCT and PRE_RELEASE. In this branch isProc is not set and keeps its
        // current value.
        if (environment.type.contains("pro")) {
            CommonEncrypt.getInstance().setDebug(false);
            //渲染公版日志设置
            loggableForWXSDK(false);
        } else {
            loggableForWXSDK(true);
            Constant.isProc = false;
        }

    }

    /**
     * oauth2.0 授权
     */
    public void oauthSdk(String clientId, String clientSecret, String scope,
                         final NativeNetRequest.OauthSdkCallBack callBack) {
        // Wraps the caller's callback so that a failed authorization clears the stored token,
        // which makes startBusiness refuse to open pages.
        NativeNetRequest.oauthSdk(clientId, clientSecret, scope, new NativeNetRequest.OauthSdkCallBack() {
            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }

            @Override
            public void onFail(String error) {
                SPUtils.putString("accessToken", "");
                callBack.onFail(error);
            }
        });
    }

    /**
     * 取消授权
     */
    public void cancelAauthSdk(String clientId, String clientSecret, String scope,
                               final NativeNetRequest.OauthSdkCallBack callBack) {
        // Only clears the stored token, without calling the callback, so later startBusiness calls
        // show the unavailable toast.
        SPUtils.putString("accessToken", "");
    }

    /**
     * 解压资源包,文件 MD5 未变化时跳过
     */
    public void extractZip(Context context, String unZipFileName) {
        String zipFilePath;
        String zipFileDir = AssetsUtil.getZipFilesDir(context);

        zipFilePath = zipFileDir + "/" + unZipFileName + ".lklzip";
        File file = new File(zipFilePath);
        // Compares the archive hash with the one saved under "<name>_fileMd5". On a first run
        // nothing is stored, so the archive is extracted.
        String fileMd5 = Digest.md5(file);
        if (fileMd5.equals(SPUtils.getString(unZipFileName + "_fileMd5"))) {
            return;
        }
        try {
            zipFilePath = AssetsUtil.getZipFilesDir(context) + "/" + unZipFileName + ".lklzip";
            File zip = new File(zipFilePath);

            ZipFile zipFile = new ZipFile(zip, null);
            if (zipFile.isEncrypted()) {
                // Encrypted archives are opened with the password supplied by AssetsUtil.
                zipFile.setPassword(AssetsUtil.getUnZipPassword());
            }
            zipFile.extractAll(AssetsUtil.getSourceFilesDir(context));
            // The hash is saved only after extractAll succeeds, so an archive that failed to
            // extract is retried on the next call.
            SPUtils.putString(unZipFileName + "_fileMd5", fileMd5);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private FenvetixWeex() {
    }

    /**
     * 打开业务页面
     *
     * @param pagesBackListener 返回结果
     */
    public void startBusiness(Context activity, String path, JSONObject param,
                              PagesBackListener pagesBackListener) {
        // An empty token blocks every page launch, whichever overload was used.
        if (TextUtils.isEmpty(SPUtils.getString("accessToken"))) {
            ToastUtil.getInstance().toast("Sdk暂不可用");
            return;
        }
        ImageAdapter.getInstance().reset();
        Intent intent = new Intent(activity, WxPageActivity.class);
        // URL priority is the "test" flag with renderBaseUrl, then local extracted sources, then
        // the environment's remote host. Example: local source with "/business/D0/withDraw.js"
        // gives "<sourceDir>/wxsrc/business/D0/withDraw.js".
        if (SPUtils.getBoolean("test", false)) {
            intent.putExtra(Constant.PAGE_URL, SPUtils.getString("renderBaseUrl") + path);
        } else if (SPUtils.getBoolean("localSource", false)) {
            intent.putExtra(Constant.PAGE_URL, AssetsUtil.getSourceFilesDir(activity) + "/wxsrc" + path);
        } else {
            // Reads the environment that init stored under "netEnv"; it is null if init has not
            // run.
            Environment environment = SPUtils.getData("netEnv", Environment.class);
            if (environment != null && !TextUtils.isEmpty(environment.type)) {
                // Branches are tested in the order sit, uat, pro, and every Environment type
                // matches one of them; "pre_pro" loads from the production page host.
                if (environment.type.contains("sit"))
                    intent.putExtra(Constant.PAGE_URL, "http://10.177.93.120:38888/mfbp-glove/dist" + path);
                else if (environment.type.contains("uat"))
                    intent.putExtra(Constant.PAGE_URL, "http://10.177.86.161:38888/mfbp-glove/dist" + path);
                else if (environment.type.contains("pro"))
                    intent.putExtra(Constant.PAGE_URL, "https://web.example/mfbp-glove/dist" + path);
            } else {
                ToastUtil.getInstance().toast("Sdk暂不可用,页面路径加载错误");
                return;
            }
        }
        // Android requires this flag when an activity is started from a non-Activity Context, such
        // as an Application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Constant.IS_PRESENT, false);
        intent.putExtra(Constant.PAGE_IMAGE_PATH_KEY, "wxsrc");  //远程图片
        intent.putExtra(Constant.PAGE_REMOTE_DIST_PATH, "https://web.example/mfbp-glove/dist");//远程css js加载
        // The page receives the parameters as a JSON string; when param is null, no extra is
        // added.
        if (param != null) intent.putExtra(Constant.PAGE_PARAM, param.toString());
        activity.startActivity(intent);
        // The listener is stored only after a successful launch; the early returns above leave the
        // previous listener in place.
        this.pagesBackListener = pagesBackListener;
    }

    public void startBusiness(Context context, BusinessType businessType) {
        startBusiness(context, businessType, null, null);
    }

    public void startBusiness(Context context, String path) {
        startBusiness(context, path, null, null);
    }

    public void startBusiness(Context context, BusinessType businessType, JSONObject param) {
        startBusiness(context, businessType, param, null);
    }

    public void startBusiness(Context context, BusinessType businessType, PagesBackListener pagesBackListener) {
        startBusiness(context, businessType, null, pagesBackListener);
    }

    /**
     * Every enum-based overload ends here and passes the enum's path.
     */
    public void startBusiness(Context context, BusinessType businessType
            , JSONObject param, PagesBackListener pagesBackListener) {
        startBusiness(context, businessType.path, param, pagesBackListener);
    }


    /**
     * 网络请求初始化及设置
     *
     * @param baseUrl 基础url
     * @param timeOut 请求超时
     */
    public void initNetWork(String baseUrl, int timeOut) {
        //获取SSLSocketFactory对象
        TrustAllSSLScoketFactory.getInstance().getSslSocketFactory();
        // Reuses HttpClient.okHttpClient when its read timeout already equals timeOut. Otherwise
        // it derives a new client from the existing one, keeping its other settings, or builds a
        // fresh one.
        OkHttpClient okHttpClient = null;
        OkHttpClient.Builder builder = null;
        if (HttpClient.okHttpClient == null) {
            builder = new OkHttpClient.Builder();
        } else {
            if (timeOut != HttpClient.okHttpClient.readTimeoutMillis()) {
                builder = HttpClient.okHttpClient.newBuilder();
            } else {
                // 超时一致时沿用已有的客户端
                okHttpClient = HttpClient.okHttpClient;
            }
        }

        if (builder != null) {
            // The default applies after the reuse check. A call with 0 therefore compares 0
            // against the existing timeout, rebuilds, and then uses 20 s.
            if (timeOut <= 0) timeOut = 20 * 1000;
            // Connection retries are turned off and read and write timeouts are set; the connect
            // timeout stays at the builder's value.
            builder.retryOnConnectionFailure(false).
                    readTimeout(timeOut, TimeUnit.MILLISECONDS).
                    writeTimeout(timeOut, TimeUnit.MILLISECONDS).
                    writeTimeout(timeOut, TimeUnit.MILLISECONDS);

            okHttpClient = builder.build();
            HttpClient.okHttpClient = okHttpClient;
        }

        Retrofit.Builder retrofitBuilder;
        // Building from the existing Retrofit keeps its earlier base URL when baseUrl is empty.
        if (HttpClient.retrofit == null) {
            retrofitBuilder = new Retrofit.Builder();
        } else {
            retrofitBuilder = HttpClient.retrofit.newBuilder();
        }

        // The base URL is redirected through the dorledex.backend property when that property is
        // set.
        if (!TextUtils.isEmpty(baseUrl)) retrofitBuilder.baseUrl(Environment.backend(baseUrl));
        if (okHttpClient == null) {
            timeOut = 10000;
            builder = null;
            if (HttpClient.okHttpClient == null) {
                builder = new OkHttpClient.Builder();
            } else {
                if (timeOut != HttpClient.okHttpClient.readTimeoutMillis()) {
                    builder = HttpClient.okHttpClient.newBuilder();
                } else {
                    okHttpClient = HttpClient.okHttpClient;
                }
            }

            if (builder != null) {
                builder.retryOnConnectionFailure(false).
                        readTimeout(timeOut, TimeUnit.MILLISECONDS).
                        writeTimeout(timeOut, TimeUnit.MILLISECONDS).
                        writeTimeout(timeOut, TimeUnit.MILLISECONDS);

                okHttpClient = builder.build();
                HttpClient.okHttpClient = okHttpClient;
            }
        }

        // Scalars is registered before Gson, so String and primitive bodies are handled as plain
        // text and all other types are converted by Gson.
        HttpClient.retrofit = retrofitBuilder.client(okHttpClient).
                addConverterFactory(ScalarsConverterFactory.create()).
                addConverterFactory(GsonConverterFactory.create()).
                build();
    }

    public void loggableForWXSDK(boolean apkDebugable) {
        // The log level is always INFO; the flag only toggles debug mode and debug logging.
        WXEnvironment.sLogLevel = LogLevel.INFO;
        WXEnvironment.setApkDebugable(apkDebugable);
        WXEnvironment.setOpenDebugLog(apkDebugable);
    }

    public void loggableForLKLSDK(boolean apkDebugable) {
        // Debuggable builds set isProc to false, and non-debuggable builds set it to true.
        Constant.isProc = !apkDebugable;
    }

    /**
     * (商户 ) 收款流程
     *
     * @param swipeAmount 消费金额   0.01
     */
    public void startMerchantReceipt(Context context, String swipeAmount, String businessId, String thirdPartyOrderNo,
                                     PagesBackListener pagesBackListener) {

        // Amount, business id and order number are persisted under these keys before the cashier
        // page opens, overwriting any earlier values.
        SPUtils.putString("swipeAmount", swipeAmount);
        SPUtils.putString("businessId", businessId);
        SPUtils.putString("thirdPartyOrderNo", thirdPartyOrderNo);
        this.startBusiness(context, BusinessType.MERCHANT_RECEIPT, pagesBackListener);
    }

    /**
     * 撤销流程  参数集合
     */
    public void startRevocation(Context context, BusinessType businessType, Map<String, String> param,
                                PagesBackListener pagesBackListener) {
        // param must be non-null. fastjson converts the Map to a JSONObject, and getInstance() is
        // the same object as this.
        SPUtils.putString("businessId", param.get("businessId"));
        SPUtils.putString("thirdPartyOrderNo", param.get("thirdPartyOrderNo"));
        getInstance().startBusiness(context, businessType, (JSONObject) JSON.toJSON(param), pagesBackListener);
    }

    /**
     * mposmax 商户入驻 所需参数
     * merchantName 选填 商户简称
     * mobile 选填 商户联系方式
     * privacyType 选填 隐私权限政策
     * isAutoClosePage 是否自动关闭页面 1代表自动关闭 0代表不自动关闭
     */
    public void startMerchantImport(Context context, String merchantName, String mobile, String privacyType,
                                    String isAutoClosePage, PagesBackListener pagesBackListener) {
        SPUtils.putString("merchantName", merchantName);
        SPUtils.putString("mobile", mobile);
        SPUtils.putString("privacyType", privacyType);
        SPUtils.putString("isAutoClosePage", isAutoClosePage);
        this.startBusiness(context, BusinessType.MERCHANT_IMPORT, pagesBackListener);
    }

    /**
     * 二维码生成(门店码收款), (聚合支付)
     *
     * @param param 条码扫描参数
     */
    public void startTerminalScanPay(Context context, BusinessType businessType,
                                     TranParams param, QrCodeTran.ScanCollectionCallBack menudianScanCallBack) {
        // Passing a null listener clears pagesBackListener, so this flow reports only through the
        // scan callback stored next.
        getInstance().startBusiness(context, businessType,
                (JSONObject) JSON.toJSON(param), null);
        this.scanCollectionCallBack = menudianScanCallBack;
    }

    /**
     * 生活缴费,信用卡还款
     */
    public void startCreditCardPayment(Context context, BusinessType businessType, Map<String, String> param,
                                       PagesBackListener pagesBackListener) {
        // The map is converted to a JSONObject and the listener is passed through unchanged.
        getInstance().startBusiness(context, businessType, (JSONObject) JSON.toJSON(param), pagesBackListener);
    }

    /**
     * 余额查询
     */
    public void startBalanceInquiry(Context context, BusinessType businessType, Map<String, String> param,
                                    PagesBackListener pagesBackListener) {
        // Same conversion as the credit card flow, opening the balance page passed in
        // businessType.
        getInstance().startBusiness(context, businessType, (JSONObject) JSON.toJSON(param), pagesBackListener);
    }
}
