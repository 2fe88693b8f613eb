/*
 * Shows short toasts through one reused Toast object, dropping repeats of the same message that
 * arrive within 300 ms.
 */
package com.fenvetix.lklbase.utils

import android.widget.Toast

object ToastUtil {
    private val context by lazy { AppContextUtil.context }
    private var toast: Toast? = null
    private var lastShowTime = 0L
    private var lastMessage = ""

    @JvmStatic
    fun show(message: String?) {
        if (context == null || message == null || message.isEmpty()) {
            return
        }
        val currentTime = System.currentTimeMillis()
        val interval = currentTime - lastShowTime
        // This is updated even when the toast is skipped, so calls at 0, 200 and 400 ms with the
        // same text show it only at 0, because each gap is 200 ms.
        lastShowTime = currentTime
        // The same message is not shown again within 300 ms
        if (lastMessage != message || interval >= 300) {
            lastMessage = message
            if (toast == null) {
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                toast?.setText(message)
            } else {
                toast!!.setText(message)
            }
            toast?.show()

        }
    }


}
