/*
 * Receives a color resource id for the title bar background and picks status bar icon colors to
 * contrast with it. Backgrounds with luminance of at least 0.5 get dark status bar icons, a dark
 * title color and a black back arrow; darker backgrounds get light icons, a white title and a
 * different back icon. StatusBarUtil.statusBarLightMode caches the method that worked for dark
 * icons: 0 means not found yet, 1 MIUI, 2 Meizu, 3 the standard light status bar flag. On the
 * first light background the methods are probed in that order, and the first success is stored for
 * later calls.
 */
package app.ui.observer

import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import com.common.ui.R
import com.common.ui.activity.BaseUIActivity
import com.fenvetix.lklbase.utils.StatusBarUtil
import app.common.RomProps

class StatusBarThemeObserver(private val activity: BaseUIActivity<*>) : Observer<Int> {
    override fun onChanged(t: Int?) {
        // t must be a non-null color resource id; null throws.
        val bkgColor = ContextCompat.getColor(activity, t!!)
        // White has luminance 1.0 and takes this branch; black has 0 and takes the else branch.
        if (ColorUtils.calculateLuminance(bkgColor) >= 0.5) {
            // 状态栏字体色改成黑色
            if (!(Build.MODEL != null && Build.MODEL.lowercase().contains("zte c2016"))) {
                when (StatusBarUtil.statusBarLightMode) {
                    0 -> {
                        // 首次设置时依次尝试各方式，并记下可用的方式
                        val sdkInt = Build.VERSION.SDK_INT
                        // The MIUI call is tried only for the listed ROM versions, and for v9 only
                        // below Android M.
                        if (("v9" == RomProps.romVersion && sdkInt < Build.VERSION_CODES.M || "v5" == RomProps.romVersion
                                    || "v6" == RomProps.romVersion || "v7" == RomProps.romVersion
                                    || "v8" == RomProps.romVersion)
                            && StatusBarUtil.setMiuiStatusBarDarkMode(activity.window, true)
                        ) {
                            StatusBarUtil.statusBarLightMode = 1
                        } else if (StatusBarUtil.setMeizuStatusBarDarkIcon(activity.window, true)) {
                            StatusBarUtil.statusBarLightMode = 2
                        } else if (sdkInt >= Build.VERSION_CODES.M) {
                            StatusBarUtil.setLightStatusBarMode(activity.window, true)
                            StatusBarUtil.statusBarLightMode = 3
                        }
                    }

                    1 -> {
                        StatusBarUtil.setMiuiStatusBarDarkMode(activity.window, true)
                    }

                    2 -> {
                        StatusBarUtil.setMeizuStatusBarDarkIcon(activity.window, true)
                    }

                    3 -> {
                        StatusBarUtil.setLightStatusBarMode(activity.window, true)
                    }
                }
            }

            // 界面上的文本颜色也需要进行调整
            activity.baseActivityModel.titleTextColor.postValue(R.color.gray_333333)
            activity.baseActivityModel.navIcon.postValue(R.mipmap.arrow_nav_return_black_nor)
        } else {
            // 状态栏字体色改成白色
            when (StatusBarUtil.statusBarLightMode) {
                1 -> {
                    StatusBarUtil.setMiuiStatusBarDarkMode(activity.window, false)
                }

                2 -> {
                    StatusBarUtil.setMeizuStatusBarDarkIcon(activity.window, false)
                }

                3 -> {
                    StatusBarUtil.setLightStatusBarMode(activity.window, false)
                }
            }

            // 界面上的文本颜色也需要进行调整
            activity.baseActivityModel.titleTextColor.postValue(R.color.white)
            activity.baseActivityModel.navIcon.postValue(R.drawable.dorledex_top_back_normal_selector)
        }
    }
}
