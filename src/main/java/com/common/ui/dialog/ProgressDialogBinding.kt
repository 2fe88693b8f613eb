/*
 * Supplies, as a function object, a fresh data binding for the loading_progress_dorledex layout on
 * each invocation, inflated from the given Context with no parent and not attached.
 */
package com.common.ui.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.common.ui.R
import com.common.ui.databinding.LoadingProgressDorledexBinding

class ProgressDialogBinding(private val context: Context) : () -> LoadingProgressDorledexBinding {

    override fun invoke(): LoadingProgressDorledexBinding {
        return DataBindingUtil.inflate<LoadingProgressDorledexBinding>(
            LayoutInflater.from(context),
            R.layout.loading_progress_dorledex,
            null,
            false
        )
    }
}
