package com.fenvetix.dorledex.ui.web.manage

import com.common.ui.dialog.AlertDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ShowDialogAllowLocationWebAction(
    val continuation: Continuation<Boolean>
) : (Int, AlertDialog) -> Unit {
    override fun invoke(p1: Int, p2: AlertDialog) {
        p2.dismiss()
        if (p1 == 1) {
            continuation.resume(true)
        } else {
            continuation.resume(false)
        }
    }

}
