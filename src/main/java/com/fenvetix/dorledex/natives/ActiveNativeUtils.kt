/*
 * Routes ad clicks, event keys and URLs to a screen. Ad entries go through startAdv, which stops
 * disabled ads, and then on to startUrl, which branches on the URI scheme. For http, https and
 * koalajs links, the URL is passed through mainService.transformUrl, and a web or KoalaJS activity
 * is opened from its callback. For lklmpos links and strings with any other scheme, the string
 * becomes a NativeType key for startNative. startNative tries a BusinessFactory business first,
 * then an Activity class from the type, then a weex launch, and stops at the first one that
 * applies.
 */
package com.fenvetix.dorledex.natives

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.fenvetix.advsdk.bean.AdClickBean
import com.fenvetix.koalajs.KoalaJSActivity
import com.fenvetix.lklbase.utils.ToastUtil
import com.fenvetix.dorledex.bean.AdvInterface
import com.fenvetix.dorledex.bean.ad.LKLAdClickBean
import com.fenvetix.dorledex.business.BusinessFactory
import com.fenvetix.dorledex.manage.ServiceManage
import com.fenvetix.dorledex.ui.web.AdWebActivity
import com.fenvetix.dorledex.weex.FenvetixDorleDexWeex

class ActiveNativeUtils {

    companion object {
        /**
         * Built once on the first getInstance call, under a lock, so concurrent callers all get
         * the same instance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActiveNativeUtils() }
        @JvmStatic
        fun getInstance() : ActiveNativeUtils = lazyInstance.value
    }

    /**
     * 打开广告/活动
     */
    fun openAdClick(context: Context?, bean: AdClickBean?) {
        openAdv(context, LKLAdClickBean(bean))
    }

    fun openAdv(context: Context?, advInterface: AdvInterface) {
        startAdv(context, advInterface, bundleOf())
    }

    /**
     * 广告启动
     * @param context 上下文
     * @param advInterface 广告点击相应数据
     * @param bundle 扩张数据
     */
    fun startAdv(context: Context?, advInterface: AdvInterface, bundle: Bundle) {
        // A disabled ad never navigates, and its message is toasted only when it is non-empty.
        if (advInterface.isAdvDisabled()) {//是否禁用
            if (!TextUtils.isEmpty(advInterface.advMessage)) {
                ToastUtil.show(advInterface.advMessage)
            }
            return
        }
        startUrl(context, advInterface.advClickUrl, advInterface.advWebTitle, advInterface, bundle)
    }

    fun openNative(context: Context?, nativeType: NativeType) {
        startNative(context, nativeType, bundleOf())
    }

    fun startNative(context: Context?, type: NativeType?, bundle: Bundle) {
        // A null type means the key matched no NativeType, so the user sees a notice instead of a
        // screen.
        if (type == null) {
            ToastUtil.show("业务正在建设，敬请期待。")
            return
        }
        val itBusiness = BusinessFactory.get(context, type)
        if (itBusiness != null) {
            itBusiness.start()
            return
        }
        // A businessClass that is not an Activity still returns here, so the weex fallback is
        // skipped.
        val cls = type.businessClass
        if (cls != null) {
            if (Activity::class.java.isAssignableFrom(cls)) {
                val intent = Intent(context, cls)
                intent.putExtras(bundle)
                context?.startActivity(intent)
            }
            return
        }
        val bType = type.weexBusinessType
        if(bType != null && context != null){
            FenvetixDorleDexWeex.getInstance().launchWeex(context!!, bType, null)
        }
    }

    /**
     * 事件回调：事件标识按原生标识或链接打开
     */
    fun onEvent(context: Context?, key: String) = openUrl(context, key)

    fun openUrl(context: Context?, urlOrKey:String){
        startUrl(context, urlOrKey, "", null, bundleOf())
    }

    /**
     * 地址url跳转
     * @param context 上下文
     * @param urlOrKey url地址
     * @param ai url任务
     * @param bundle 扩展数据
     */
    fun startUrl(context: Context?, urlOrKey:String, title:String, ai:AdvInterface?, bundle: Bundle){
        // A string with no scheme parses to a null scheme and falls to the else branch as a bare
        // key.
        val uri = Uri.parse(urlOrKey)
        when(uri.scheme){
            "http", "https"->{
                // An empty transformed URL opens nothing. Without an AdvInterface, sharing is off
                // and the share URL is empty.
                ServiceManage.instance.mainService.transformUrl(urlOrKey){url->
                    if(url.isNotEmpty()){
                        context?.let {
                            AdWebActivity.launch(it, url, title, ai?.isAdvShare() ?: false, ai?.getAdvShareUrl() ?: "", bundle)
                        }
                    }
                }
            }
            "koalajs"->{//跳转原生H5
                // Keeps the text after the first '=', so a string ending in url=abc gives abc.
                // With no '=', indexOf returns -1 and the whole string is kept.
                val fUrl = urlOrKey.substring(urlOrKey.indexOf("=") + 1)
                ServiceManage.instance.mainService.transformUrl(fUrl){url->
                    if(url.isNotEmpty()) {
                        // Licence files are registered before every launch of the activity.
                        KoalaJSActivity.initLivenessLiscense(context, "AndroidFINANCE_LIVENESS.lic")
                        KoalaJSActivity.initOcrLiscense(context, "FINANCE_OCR.lic")
                        val intent = Intent(context, KoalaJSActivity::class.java)
                        intent.putExtra("url", url)
                        context?.startActivity(intent)
                    }
                }
            }
            "lklmpos"->{//启动原生页面
                val nativeKey = uri.getQueryParameter("launch")
                if(!TextUtils.isEmpty(nativeKey)){
                    startNative(context, NativeType.fromKey(nativeKey?:""), bundle)
                }
            }
            else-> {
                startNative(context, NativeType.fromKey(urlOrKey), bundle)
            }
        }
    }
}
