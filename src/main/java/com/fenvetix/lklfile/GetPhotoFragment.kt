package com.fenvetix.lklfile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.fenvetix.ocr.LKLFileProvider
import java.io.File

/**
 * Headless fragment that asks the system for the PhotoType in its "INTENT_TO_START" argument and
 * hands the chosen Uris (none when cancelled) to photosResultCallback, then removes itself. A camera
 * photo is written to a cache file shared through LKLFileProvider.
 */
class GetPhotoFragment : Fragment() {

    var photosResultCallback: ((List<Uri>) -> Unit)? = null

    private var cameraUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(KEY_CAMERA_URI)
            return
        }
        val type = arguments?.getSerializable("INTENT_TO_START") as PhotoType? ?: PhotoType.Photo
        val intent = when (type) {
            PhotoType.Photo -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            PhotoType.Camera -> {
                val file = File(requireContext().cacheDir, "photo_" + System.currentTimeMillis() + ".jpg")
                cameraUri = LKLFileProvider.LKLGetUriForFile(requireContext(), file)
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            PhotoType.Video -> Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        }
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CAMERA_URI, cameraUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE) {
            return
        }
        val uris = ArrayList<Uri>()
        if (resultCode == Activity.RESULT_OK) {
            val clip = data?.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) {
                    uris.add(clip.getItemAt(i).uri)
                }
            } else {
                (data?.data ?: cameraUri)?.let { uris.add(it) }
            }
        }
        photosResultCallback?.invoke(uris)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_CODE = 2001
        private const val KEY_CAMERA_URI = "cameraUri"
    }
}
