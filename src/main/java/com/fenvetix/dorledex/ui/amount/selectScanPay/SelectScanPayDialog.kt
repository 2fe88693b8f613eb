/*
 * Shows a dialog that cannot be cancelled, whose layout binds to SelectScanPayDialogModel and to
 * the dialog itself, and passes the index the user picks to onItemClick. The dialog does not
 * dismiss itself after a pick.
 */
package com.fenvetix.dorledex.ui.amount.selectScanPay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.fenvetix.appcomponent.lakalaweex.R
import com.fenvetix.dorledex.databinding.DialogSelectSanPayBinding

class SelectScanPayDialog : DialogFragment() {
    lateinit var binding: DialogSelectSanPayBinding

    private val viewModel: SelectScanPayDialogModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog and its view are created, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.NoDimDialog)
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_select_san_pay,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.setVariable(10, viewModel)
        binding.setVariable(5, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 由布局调用，把所选项交给回调
    fun selectItem(index: Int) {
        onItemClick(index)
    }

    /**
     * The caller must assign this before any item is picked. Otherwise selectItem throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClick: (Int) -> Unit
}
