/*
 * Bootstraps the application: onCreate stores the singleton, reads the first-open flag from
 * preferences, then init() starts one IO coroutine that stops unless it runs in the main process.
 * That coroutine starts child coroutines with no order among them. They set up activity lifecycle
 * tracking, bind MainService, build a client-certificate OkHttp/Retrofit stack, open the Room
 * database and create userInfo, prepare Weex and its resource zip on the main thread, apply a
 * StrictMode policy, and wire tracking events. Analytics, remote config, push, ads and Crashlytics
 * start only when isFirstOpen is false, so the flag must be set before init() runs.
 */
package com.fenvetix.dorledex

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.StrictMode
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.room.Room
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenvetix.appcomponent.lakalaweex.FenvetixWeex
import com.fenvetix.appcomponent.lakalaweex.util.AssetsUtil
import com.fenvetix.appcomponent.lakalaweex.util.Digest
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils
import com.fenvetix.lklbase.utils.ActivityManageUtil
import com.fenvetix.lklbase.utils.AESUtil
import com.fenvetix.lklbase.utils.AppUtil
import com.fenvetix.lklbase.utils.EventUtil
import com.fenvetix.lklbase.utils.LklPreferences
import com.fenvetix.dorledex.bean.UserInfo
import com.fenvetix.dorledex.manage.ActivityManage
import com.fenvetix.dorledex.manage.AvosManage
import com.fenvetix.dorledex.manage.LKLSKBWeexManage
import com.fenvetix.dorledex.manage.LklAdvManage
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.manage.YdjrSdkManage
import com.fenvetix.dorledex.natives.ActiveNativeUtils
import com.fenvetix.dorledex.room.AppDataBase
import com.fenvetix.dorledex.service.main.MainService
import com.fenvetix.dorledex.weex.FenvetixDorleDexWeex
import com.fenvetix.dorledex.weex.component.AdViewComponent
import com.fenvetix.dorledex.weex.module.LKLSKBNativeCallBackModule
import com.fenvetix.dorledex.weex.module.LKLSKBNativeEventModule
import com.fenvetix.dorledex.weex.module.LKLSKBRequestConfigModule
import core.pay.app.http.CertificateCodeMain

import app.keystore.HeaderInterceptor
import f.k.p.lifecycle.ActivityLifecycleTracker
import app.common.ActivityTracker

import app.net.form.LoggingInterceptor
import app.net.form.RetrofitHolder
import core.track.sdk.http.config.HttpConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import okhttp3.OkHttpClient
import org.apache.weex.WXSDKEngine
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Application
 */
class App: MultiDexApplication(){


    /**
     * 判断是否第一次打开当前版本
     */
    var isFirstOpen = false
    var isCheckEnabled = false
    var isForeground = true
    /**
     * 用户信息,APP全局可用
     */
    lateinit var userInfo: UserInfo

    /**
     * instance is assigned in onCreate before init() is called; reading it earlier throws
     * UninitializedPropertyAccessException, and the Room coroutine reads it for the application
     * context.
     */
    companion object {
        //构造一个静态的实例
        lateinit var instance: App
    }

    /**
     * Installs multidex immediately after the attachBaseContext() method.
     */
    override fun attachBaseContext(base: Context) {
        // super must run first so the base context is attached before MultiDex.install uses this
        // application.
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * 集中初始化
     */
    fun init() {
        // All work runs in GlobalScope on the IO dispatcher, so init() returns at once and nothing
        // here is tied to a lifecycle. Each launch below is a child of this coroutine, and the
        // children run concurrently with no guaranteed order.
        GlobalScope.launch(Dispatchers.IO) {
            //判断是否是主进程
            val procName = AppUtil.context.packageName
            val pid = android.os.Process.myPid()
            var procThreadName = ""
            // Finds this process's name by matching its pid against the running processes; if none
            // matches, procThreadName stays empty and the check below returns.
            for (process in (AppUtil.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .runningAppProcesses) {
                if (process.pid == pid) {
                    procThreadName = process.processName
                }
            }
            // Only the main process, whose name equals the package name, goes on; a secondary
            // process such as package:remote returns here and skips all setup.
            if (procName != procThreadName) {
                return@launch
            }

            //初始化整个APP内的activity生命周期管理
            launch {
                val manage = ActivityManage.getInstance()
                // Two separate trackers are registered, one feeding ActivityManage and one feeding
                // ActivityManageUtil, so each keeps its own record of activity lifecycle events.
                manage.application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker(manage))
                val util = ActivityManageUtil.instance
                util.context.registerActivityLifecycleCallbacks(ActivityTracker(util))
            }

            //绑定MainService
            launch {
                val manage = ServiceManage.instance
                val intent = Intent(manage.application, MainService::class.java)
                // BIND_AUTO_CREATE starts MainService if it is not running, and the binding result
                // is delivered to manage.connection.
                manage.application.bindService(intent, manage.connection, Context.BIND_AUTO_CREATE)
            }

            //初始化网络处理框架OkHttp
            launch {
                val headerInterceptor = HeaderInterceptor()
                var factory: SSLSocketFactory? = null
                var trustManager: X509TrustManager? = null
                try {
                    // The client certificate comes from a PKCS12 store and the trusted
                    // certificates from a BKS store, both read from in-memory byte arrays and
                    // unlocked with the same key; when testKey is null the stores load with a null
                    // password.
                    val clientStore = KeyStore.getInstance("PKCS12")
                    val trustStore = KeyStore.getInstance("BKS")
                    val clientStream: InputStream = ByteArrayInputStream(CertificateCodeMain.CLIENT)
                    val trustStream: InputStream = ByteArrayInputStream(CertificateCodeMain.TRUST)
                    clientStore.load(clientStream, AESUtil.instance.testKey?.toCharArray())
                    trustStore.load(trustStream, AESUtil.instance.testKey?.toCharArray())
                    clientStream.close()
                    trustStream.close()
                    val sslContext = SSLContext.getInstance("TLS")
                    val trustManagerFactory = TrustManagerFactory.getInstance("X509")
                    val keyManagerFactory = KeyManagerFactory.getInstance("X509")
                    trustManagerFactory.init(trustStore)
                    keyManagerFactory.init(clientStore, AESUtil.instance.testKey?.toCharArray())
                    // first() throws NoSuchElementException when no X509 trust manager exists;
                    // like any failure in this block it is caught and printed, leaving factory and
                    // trustManager null.
                    val x509TrustManager = trustManagerFactory.trustManagers
                        .filterIsInstance<X509TrustManager>()
                        .first()
                    sslContext.init(keyManagerFactory.keyManagers, arrayOf<TrustManager>(x509TrustManager), null)
                    factory = sslContext.socketFactory
                    trustManager = x509TrustManager
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // When the setup above failed, factory is null and this non-null assertion throws
                // inside this child coroutine, so no Retrofit instance gets built.
                val sslSocketFactory = factory!!
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(headerInterceptor)
                builder.addInterceptor(LoggingInterceptor())
                builder.connectTimeout(60L, TimeUnit.SECONDS)
                builder.sslSocketFactory(sslSocketFactory, trustManager!!)
                val client = builder.build()
                RetrofitHolder.retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("dorledex.backend")?.let { it + "https://mposx.example/mpos/api/v8.0/".replaceFirst(Regex("^[a-z]+://[^/]+/"), "") } ?: "https://mposx.example/mpos/api/v8.0/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }

            //初始化数据库Room
            launch {
                AppDataBase.appContext = instance.applicationContext
                // The database file is dorledex.db, opened through AppDataBase.supportFactory.
                // userInfo is assigned only after this build, so code that reads it before this
                // coroutine finishes hits an uninitialized lateinit.
                AppDataBase.instance = Room.databaseBuilder(AppDataBase.appContext, AppDataBase::class.java, "dorledex.db")
                    .openHelperFactory(AppDataBase.supportFactory)
                    .build()
                //初始化用户信息
                this@App.userInfo = UserInfo()
            }

            //初始化Weex(主线程)
            launch {
                // The rest of this block runs on the main thread, including hashing the zip and
                // extracting it.
                withContext(Dispatchers.Main) {
                    FenvetixWeex.getInstance().init(
                            YdjrSdkManage.application,
                            YdjrSdkManage.environment,
                            "MPOS_SKB", "AndroidFINANCE_LIVENESS.lic", true)
                    FenvetixWeex.getInstance().loggableForLKLSDK(false)
                    FenvetixWeex.getInstance().loggableForWXSDK(false)

                    FenvetixDorleDexWeex.getInstance()
                    val mContext = LKLSKBWeexManage.application
                    val zipPath = AssetsUtil.getZipFilesDir(mContext) + "/dorledex.zip"
                    val fileMd5 = Digest.md5(File(zipPath))
                    SPUtils.getString("klcs_fileMd5")
                    //本地资源包有变化时重新解压
                    if (fileMd5 != SPUtils.getString("klcs_fileMd5")) {
                        // The new MD5 is stored only after extractAll succeeds, so a failed
                        // extraction leaves the old hash and is tried again on the next launch.
                        try {
                            val unZipPassword = AssetsUtil.getUnZipPassword()
                            ZipFile(File(zipPath), unZipPassword).extractAll(AssetsUtil.getSourceFilesDir(mContext))
                            SPUtils.putString("klcs_fileMd5", fileMd5)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // csLocalSource is set to true whether extraction ran, succeeded or was
                    // skipped.
                    SPUtils.putBoolean("csLocalSource", true)
                    //注册Weex模块与组件,失败时忽略
                    try {
                        // Exceptions from registration are swallowed without logging, so a module
                        // or component that fails to register leaves no trace.
                        WXSDKEngine.registerModule("LKLSKBRequestConfigModule", LKLSKBRequestConfigModule::class.java)
                        WXSDKEngine.registerModule("NativeCallBackModule", LKLSKBNativeCallBackModule::class.java)
                        WXSDKEngine.registerModule("LKLSKBNativeEventModule", LKLSKBNativeEventModule::class.java)
                        WXSDKEngine.registerComponent("ad-view", AdViewComponent::class.java)
                    } catch (e: Exception) {
                    }
                }
            }

            //允许file:// Uri 对外暴露
            launch {
                val builder = StrictMode.VmPolicy.Builder()
                StrictMode.setVmPolicy(builder.build())
                builder.detectFileUriExposure()
            }

            //埋点地址与事件回调
            launch {
                // Built the same way as the Retrofit base URL: the dorledex.backend property plus
                // the default's path, or the default when the property is absent.
                HttpConfig.baseUrl = System.getProperty("dorledex.backend")?.let { it + "https://mposs.example/mpos7.0/api/".replaceFirst(Regex("^[a-z]+://[^/]+/"), "") } ?: "https://mposs.example/mpos7.0/api/"
                // Each event string is forwarded to ActiveNativeUtils together with whichever
                // activity ActivityManage reports on top when the event fires.
                EventUtil.instance.listener = { it: String ->
                    val activity = ActivityManage.getInstance().getTopActivity()
                    ActiveNativeUtils.getInstance().onEvent(activity, it)
                }
            }

            // isFirstOpen is read in onCreate before init(). Analytics, config, push, ads and
            // Crashlytics start only when this is not the first open of this version.
            if (!this@App.isFirstOpen) {
                launch {
                    // The three AvosManage calls run in sequence on the main thread: analytics,
                    // then config, then push.
                    withContext(Dispatchers.Main) {
                        AvosManage.instance.initAnalytics()
                        AvosManage.instance.initConfig()
                        AvosManage.instance.initPush()
                    }
                }
                launch {
                    LklAdvManage.init()
                }
                launch {
                    // Crashlytics collection is switched on only on this path, so on a first open
                    // of the version it is not enabled here.
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        instance = this
        //判断是否第一次打开当前版本
        isFirstOpen = LklPreferences.instance.getBooleanOrDefault("isFirst8_0OpenVersion",true)
        init()
    }
}
