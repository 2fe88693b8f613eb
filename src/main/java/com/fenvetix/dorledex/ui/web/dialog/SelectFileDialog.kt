/*
 * Full-screen dialog fragment that turns a numbered choice into a list of URIs and hands it to
 * onGetPhotoListener. The layout gets the view model and this fragment as binding variables, so
 * its expressions can reach itemClick. itemClick runs inside AppHelpers.launchInFragment, passes
 * the list from AppHelpers.requestPhotos for the matching PhotoType to the listener, then
 * dismisses the dialog.
 */
package com.fenvetix.dorledex.ui.web.dialog

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.AppHelpers
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.fenvetix.lklfile.PhotoType
import com.fenvetix.dorledex.BR
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.databinding.DialogFileSelectBinding

class SelectFileDialog : DialogFragment() {
    private val viewModel: SelectFileDialogModel by viewModels<SelectFileDialogModel>()
    private lateinit var binding: DialogFileSelectBinding
    private var views: MutableMap<Int, View> = mutableMapOf()
    /**
     * Must be assigned before itemClick runs, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onGetPhotoListener: (uris: List<Uri>) -> Unit

    // 1 = photo, 2 = camera, 3 = video; anything else hands back an empty list
    fun itemClick(y: Int) {
        // Each branch calls the listener once, and dismiss follows it, so a caller waiting on the
        // list gets an answer before the dialog closes. For example, itemClick(5) delivers an
        // empty list.
        AppHelpers.launchInFragment(this) {
            when (y) {
                1 -> {
                    onGetPhotoListener(
                        AppHelpers.requestPhotos(this@SelectFileDialog, PhotoType.Photo)
                    )
                }

                2 -> {
                    onGetPhotoListener(
                        AppHelpers.requestPhotos(this@SelectFileDialog, PhotoType.Camera)
                    )
                }

                3 -> {
                    onGetPhotoListener(
                        AppHelpers.requestPhotos(this@SelectFileDialog, PhotoType.Video)
                    )
                }

                else -> {
                    onGetPhotoListener(ArrayList())
                }
            }
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppFullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate<DialogFileSelectBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_file_select,
                container,
                false
            )
        // Lets LiveData used by the binding follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.setVariable(BR.vm, this.viewModel)
        binding.setVariable(BR.activity, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()

    }
}
