/*
 * Keeps one loading dialog per Context in a shared singleton, keyed by weak references so the map
 * does not keep a screen's Context alive. showDialog and dismissDialog both go through
 * getProgressDialog, which finds or builds the dialog. dismissDialog also drops the entry, so the
 * next show builds a new dialog.
 */
package com.common.ui.dialog

import android.content.Context
import app.ui.dialog.LoadingDialog2
import java.lang.ref.WeakReference

class LoadingProgressHelper {

    companion object {

        private val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoadingProgressHelper()
        }

        fun getInstance(): LoadingProgressHelper = instanceLazy
    }

    /**
     * Keys compare by reference identity, so lookups scan the entries and compare their referents
     * instead of using the map's get.
     */
    private val progressDialogs: MutableMap<WeakReference<Context?>, LoadingDialog2?> = mutableMapOf()

    fun getProgressDialog(context: Context): LoadingDialog2 {
        var find = false
        lateinit var progressDialog: LoadingDialog2
        val invalidDialogs = mutableMapOf<WeakReference<Context?>, LoadingDialog2?>()
        for (entry in progressDialogs) {
            val childContext = entry.key.get()
            // Cleared entries are removed only after the loop, as removing from the map during
            // iteration would throw.
            if (childContext == null) {
                invalidDialogs[entry.key] = entry.value
                continue
            }
            if (childContext == context) {
                find = true
                // An entry may hold a null dialog; one is then created and stored in place.
                progressDialog = entry.value ?: let {
                    LoadingDialog2(context).apply {
                        entry.setValue(this)
                    }
                }
            }
        }

        if (!find) {
            progressDialog = LoadingDialog2(context)
            progressDialogs[WeakReference(context)] = progressDialog
        }

        // 清理失效的Dialog
        for (entry in invalidDialogs.entries) {
            progressDialogs.remove(entry.key)
        }

        return progressDialog
    }

    fun dismissDialog(context: Context) {
        try {
            val dialog = getProgressDialog(context)
            progressDialogs.keys.removeAll { it.get() == context }
            dialog.dismiss()
        } catch (ignored: Exception) {
        }
    }

    fun showDialog(context: Context) {
        try {
            getProgressDialog(context).show()
        } catch (ignored: Exception) {
        }
    }

}
