package app.shop.core.share

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.fenvetix.dorledex.share.WeiBoFilterRespActivity

/**
 * The page's share choices (WeChat friend or moments); a choice hands the link to WeiBoFilterRespActivity.
 * from tells that activity where the share comes from.
 */
class SharePopup(
    val activity: Activity,
    val anchorView: View,
    val url: String,
    val title: String?,
    val from: Int
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.setBackgroundColor(Color.WHITE)
        layout.addView(item("微信好友", "wechat_friend"), LinearLayout.LayoutParams(0, 150, 1f))
        layout.addView(item("朋友圈", "wechat_moment"), LinearLayout.LayoutParams(0, 150, 1f))
        contentView = layout
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Shows the choices at the bottom of the page the anchor belongs to. */
    fun show() = showAtLocation(anchorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)

    private fun item(text: String, type: String): View = TextView(activity).apply {
        this.text = text
        gravity = Gravity.CENTER
        setOnClickListener {
            val intent = Intent(activity, WeiBoFilterRespActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("from", from)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            activity.startActivity(intent)
            dismiss()
        }
    }
}
