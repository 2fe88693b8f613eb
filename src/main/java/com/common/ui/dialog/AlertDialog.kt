package com.common.ui.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * 提示对话框：标题、内容与一排按钮，点第 index 个按钮回调 [OnButtonClickListener]。
 * 视图在显示时才创建；之前设置的文字先存在 title/message 里，创建视图时填入。
 */
open class AlertDialog : DialogFragment() {

    abstract class OnButtonClickListener {
        abstract fun onButtonClick(dialog: AlertDialog, view: View?, index: Int)
    }

    var hostActivity: FragmentActivity? = null

    var titleView: TextView? = null
    var messageView: TextView? = null

    var title: String? = null
    var message: String? = null

    /** [title] 的另一个名字 */
    var titleText: String?
        get() = title
        set(value) {
            title = value
        }

    /** [message] 的另一个名字 */
    var messageText: String?
        get() = message
        set(value) {
            message = value
        }

    /** 按钮文字，按钮的序号即回调的 index */
    var buttonTexts: Array<String> = emptyArray()

    /** 与 [buttonTexts] 一一对应的按钮，创建视图时填入 */
    var buttonViews: Array<Button?> = emptyArray()

    var onButtonClickListener: OnButtonClickListener? = null

    var listener: OnButtonClickListener?
        get() = onButtonClickListener
        set(value) {
            onButtonClickListener = value
        }

    var buttonListener: OnButtonClickListener?
        get() = onButtonClickListener
        set(value) {
            onButtonClickListener = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val titleTv = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            text = title ?: ""
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val messageTv = TextView(context).apply {
            gravity = Gravity.CENTER
            text = message ?: ""
            visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        root.addView(titleTv)
        root.addView(messageTv)
        titleView = titleTv
        messageView = messageTv
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        if (buttonViews.size != buttonTexts.size) {
            buttonViews = arrayOfNulls(buttonTexts.size)
        }
        buttonTexts.forEachIndexed { index, text ->
            val button = Button(context)
            button.text = text
            button.setOnClickListener { v -> onButtonClickListener?.onButtonClick(this, v, index) }
            buttonViews[index] = button
            row.addView(button, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(row)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        titleView = null
        messageView = null
        buttonViews.fill(null)
    }
}
