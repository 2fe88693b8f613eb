/*
 * On confirm, stores that the newbie guide was seen for this app version, removes the guide
 * overlay, and then runs the manager's onDismiss callback if one is set.
 */
package app.guide.listeners

import android.view.View

import com.fenvetix.lklbase.utils.AppUtil
import com.fenvetix.lklbase.utils.LklPreferences
import com.fenvetix.dorledex.ui.main.fragment.main.guide.NewbieGuideManage

import com.app.hubert.guide.core.Controller

class GuideConfirmClickListener(
        private val popup: Controller,
        private val manager: NewbieGuideManage
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The key is "guide" followed by the version code, for example "guide12" for version 12,
        // so the flag is kept separately per version.
        LklPreferences.instance.putBoolean(
                StringBuilder().append("guide").append(AppUtil.versionCode)
                        .toString(), true
        )
        popup.remove()
        manager.onDismiss?.invoke()
    }

}
