/*
 * Resumes the waiting coroutine with true for index 1 and false for any other button. A
 * continuation can resume only once, so this must fire once per dialog.
 */
package com.fenvetix.dorledex.ui.web.manage

import com.common.ui.dialog.AlertDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ShowDialogAllowLocationWebAction(
    val continuation: Continuation<Boolean>
) : (Int, AlertDialog) -> Unit {
    override fun invoke(index: Int, dialog: AlertDialog) {
        dialog.dismiss()
        if (index == 1) {
            continuation.resume(true)
        } else {
            continuation.resume(false)
        }
    }

}
