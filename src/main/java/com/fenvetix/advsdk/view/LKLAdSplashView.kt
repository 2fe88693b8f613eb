/*
 * A FrameLayout splash view that inflates its own layout and reads a splash key and a display time
 * from XML attributes. It also offers a static finish entry that either moves on through the
 * splash activity or waits. Finishing and registering the callback can happen in either order.
 * When finishSplash runs before a callback exists it sets pendingFinish, and
 * setOnSplashFinishCallback replays the finish once a callback arrives. To navigate, the callback
 * is cast to SplashAdListener so its splashActivity can be passed to navigateToMain.
 */
package com.fenvetix.advsdk.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.splash.SplashAdListener
import com.fenvetix.advsdk.R
import com.fenvetix.dorledex.ui.splash.SplashActivity

open class LKLAdSplashView : FrameLayout {

    @JvmField var shaderView: ShaderView? = null
    @JvmField var contentImage: ImageView? = null
    var finishCallback: OnSplashFinishCallback? = null
    var clickListener: OnSplashViewClickListener? = null

    /**
     * After the attributes are read, this holds only the text before the first comma. It is null
     * when the attribute is absent.
     */
    var splashKey: String? = ""
    /**
     * Read from lklSplashTime with a default of 5, and raised to at least 1.
     */
    @JvmField var splashTime = 5

    /**
     * Set by finishSplash when it runs before any finish callback is registered.
     */
    var pendingFinish = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {

        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {

        // The layout is inflated without a parent, then added with addView, so FrameLayout's
        // default parameters (match_parent in both directions) apply to it.
        val splashView: View = LayoutInflater.from(context).inflate(R.layout.lkl_ad_splash_view, null)
        this.shaderView = splashView.findViewById(R.id.sv_right)
        this.contentImage = splashView.findViewById(R.id.iv_content)
        addView(splashView)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Lkl_Adv_Splash_View)
        this.splashKey = typedArray.getString(R.styleable.Lkl_Adv_Splash_View_lklSplashKey)
        if (!TextUtils.isEmpty(this.splashKey)) {
            // For example "a,b" becomes "a", while a value with no comma stays whole.
            this.splashKey = this.splashKey!!.split(",")[0]
        }

        this.splashTime = typedArray.getInt(R.styleable.Lkl_Adv_Splash_View_lklSplashTime, 5)
        // Zero or negative values, for example -3, become 1.
        if (this.splashTime <= 0) this.splashTime = 1

        typedArray.recycle()
    }

    fun setOnSplashFinishCallback(onSplashFinishCallback: OnSplashFinishCallback) {
        this.finishCallback = onSplashFinishCallback
        if (this.pendingFinish) finishSplash(this)
    }

    fun setOnSplashViewClick(onSplashViewClickListener: OnSplashViewClickListener) {
        this.clickListener = onSplashViewClickListener
    }

    interface OnSplashFinishCallback

    interface OnSplashViewClickListener

    companion object {

        const val DEFAULT_FLAG = 0

        // 尚未设置回调时先记下，设置回调后再结束
        @JvmStatic
        fun finishSplash(lklSplashView: LKLAdSplashView) {
            if (lklSplashView.finishCallback == null) {
                lklSplashView.pendingFinish = true
            } else {
                // Navigation uses the activity held by the callback, so a callback that is not a
                // SplashAdListener makes this cast throw ClassCastException.
                SplashActivity.navigateToMain(
                        (lklSplashView.finishCallback as SplashAdListener).splashActivity, null, 1)
            }
        }
    }
}
