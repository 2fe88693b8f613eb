/*
 * Fits the (List<Uri>) -> Unit listener shape and resumes the suspended caller with whatever list
 * is delivered.
 */
package com.fenvetix.dorledex.ui.web.manage

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ShowSelectFileDialogResult(
    val continuation: Continuation<List<Uri>>
) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        continuation.resume(uris)
    }
}
