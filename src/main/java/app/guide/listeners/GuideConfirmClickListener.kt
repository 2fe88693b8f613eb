package app.guide.listeners

import android.view.View

import com.fenvetix.lklbase.utils.AppUtil
import com.fenvetix.lklbase.utils.LklPreferences
import com.fenvetix.dorledex.ui.main.fragment.main.guide.NewbieGuideManage

import f.b.a.a.a.c_2

class GuideConfirmClickListener(
        private val popup: c_2,
        private val manager: NewbieGuideManage
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The key is "guide" plus the version code, so version 120 stores "guide120" and the flag
        // is kept per app version.
        LklPreferences.instance.putBoolean(
                StringBuilder().append("guide").append(AppUtil.versionCode)
                        .toString(), true
        )
        popup.a()
        // onDismiss is optional, so nothing runs when it is null.
        manager.onDismiss?.invoke()
    }

}
