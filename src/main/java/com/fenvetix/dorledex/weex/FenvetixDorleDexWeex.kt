/*
 * Opens a Weex page in WxPageActivity for a chosen business page, taking its script either from
 * files unpacked on the device or from a remote dist server, depending on a stored flag. The
 * single instance is created lazily under a lock and is reachable as a property or, from Java,
 * through instanceOf(). Optional parameters reach the activity as a JSON string extra.
 */
package com.fenvetix.dorledex.weex

import android.content.Context
import android.content.Intent
import com.alibaba.fastjson.JSONObject
import com.fenvetix.appcomponent.lakalaweex.activity.WxPageActivity
import com.fenvetix.appcomponent.lakalaweex.adapter.ImageAdapter
import com.fenvetix.appcomponent.lakalaweex.util.AssetsUtil
import com.fenvetix.appcomponent.lakalaweex.util.SPUtils

class FenvetixDorleDexWeex {

    companion object {
        private val instanceLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FenvetixDorleDexWeex() }

        val instance: FenvetixDorleDexWeex
            get() {
                return instanceLazy.value
            }

        @JvmName("instanceOf")
        fun getInstance(): FenvetixDorleDexWeex = instance
    }

    fun launchWeex(context: Context, weexBusinessType: WeexBusinessType, params: JSONObject?) {

        // The flag defaults to false, so the remote source is used unless it has been stored as
        // true.
        val useLocalSource = SPUtils.getBoolean("csLocalSource", false)
        val intent = Intent(context, WxPageActivity::class.java)
        if (useLocalSource) {
            // The same path key goes to the shared ImageAdapter and into the intent, so images and
            // the page resolve against the same local root.
            ImageAdapter.getInstance().setPathKey("dorledex")
            intent.putExtra("path_key", "dorledex")
            // For example, INTEGRAL gives the files dir +
            // "/dorledex/business/integral/integral.js".
            intent.putExtra("url", AssetsUtil.getSourceFilesDir(context) + "/dorledex" + weexBusinessType.path)
        } else {
            ImageAdapter.getInstance().remoteDistPath = "http://203.0.113.10:8081/dist"
            intent.putExtra("page_remote_dist_path", "http://203.0.113.10:8081/dist")
            // Reads back the base set two lines above, so the url is the dist base followed by the
            // type's path.
            intent.putExtra("url", ImageAdapter.getInstance().remoteDistPath + weexBusinessType.path)
        }
        if (params != null) {
            intent.putExtra("param", params.toJSONString())
        }
        context.startActivity(intent)
    }
}
