/*
 * Dialog button handler that tries to open this app's details page in system settings through the
 * fragment. If building the URI or starting the activity throws, it reports true to the fragment
 * instead. The dialog is dismissed in both cases.
 */
package permission.special

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.fenvetix.lklpermission.special.SpecialPermissionFragment

class SpecialSettingsClickListener constructor(private val fragment: SpecialPermissionFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, which: Int) {
        try {
            var packageURI: Uri? =
                Uri.parse("package:" + fragment.context?.packageName)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
            fragment.startActivityForResult(intent, 1002)
        } catch (e: Exception) {
            // Settings screen could not be opened
            fragment.onPermissionListener(true)
        }
        di!!.dismiss()
    }
}
