/*
 * Shows the privacy agreement dialog. newInstance packs a PrivacyAgreementBean into the arguments
 * under "privacy", and onCreate copies it into PrivacyViewModel and makes the dialog
 * non-cancelable. onCreateView inflates dialog_privacy_new with the view model bound as vm and the
 * dialog itself bound as proxy. PrivacyDialogDismissObserver and PrivacyAgreementObserver, each
 * given this dialog, then handle changes to the view model's pageIndex and selectedAgreement.
 */
package com.fenvetix.dorledex.ui.login.fragment.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.login.privacy.PrivacyAgreementObserver
import app.login.privacy.PrivacyDialogDismissObserver
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.bean.AgreementInfo
import com.fenvetix.dorledex.bean.PrivacyAgreementBean
import com.fenvetix.dorledex.databinding.DialogPrivacyNewBinding

class PrivacyNewDialog : DialogFragment() {

    companion object {
        fun newInstance(privacy: PrivacyAgreementBean): PrivacyNewDialog {
            return PrivacyNewDialog().apply {
                val args = bundleOf("privacy" to privacy)
                arguments = args
            }
        }

        const val initialIndex = 0
    }

    var onPositionSelected: ((Int) -> Unit)? = null

    var onAgreementSelected: ((AgreementInfo) -> Unit)? = null


    lateinit var binding: DialogPrivacyNewBinding
        private set

    val viewModel by viewModels<PrivacyViewModel>()

    var layoutManager = LinearLayoutManager(context)

    /**
     * The JvmName avoids a JVM signature clash with the setter Kotlin generates for the
     * onAgreementSelected property, which takes the same function type.
     */
    @JvmName("setOnAgreementSelectedBlock")
    fun setOnAgreementSelected(block: (AgreementInfo) -> Unit) {
        onAgreementSelected = block
    }

    /**
     * Renamed for the same reason as setOnAgreementSelected, since it would otherwise clash with
     * the generated onPositionSelected property setter.
     */
    @JvmName("setOnPositionSelectedBlock")
    fun setOnPositionSelected(block: (Int) -> Unit) {
        this.onPositionSelected = block
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when no arguments were set or the key is missing, for example if the dialog
        // was built without newInstance.
        viewModel.agreementBean.value = arguments?.getParcelable("privacy")
        // Back presses and taps outside the dialog no longer dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.dialog_privacy_new, container, false
        )
        binding
            .apply {
                // LiveData used in the layout expressions only updates once a lifecycle owner is
                // set.
                lifecycleOwner = this@PrivacyNewDialog
                setVariable(BR.vm, this@PrivacyNewDialog.viewModel)
                setVariable(BR.proxy, this@PrivacyNewDialog)
            }
        viewModel.pageIndex.observe(
            this,
            PrivacyDialogDismissObserver(this)
        )
        viewModel.selectedAgreement.observe(this, PrivacyAgreementObserver(this))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
