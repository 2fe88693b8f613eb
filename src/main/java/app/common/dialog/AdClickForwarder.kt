/*
 * Implements the ad view pager's click callback, opening each clicked AdClickBean with the context
 * given at construction.
 */
package app.common.dialog

import android.content.Context
import com.fenvetix.advsdk.bean.AdClickBean
import com.fenvetix.advsdk.view.LKLAdViewPager
import com.fenvetix.dorledex.natives.ActiveNativeUtils

/**
 * 将广告点击转交给 ActiveNativeUtils 处理
 */
class AdClickForwarder(val context: Context) : LKLAdViewPager.AdClickListener {

    override fun onAdClick(bean: AdClickBean) {
        ActiveNativeUtils.getInstance().openAdClick(context, bean)
    }

}
