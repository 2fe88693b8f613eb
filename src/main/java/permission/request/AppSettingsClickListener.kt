/*
 * Dialog button handler that builds a package: URI from the context's package name and opens that
 * app's details page in system settings. It starts the page through the fragment so the activity
 * result is delivered there, then dismisses the dialog.
 */
package permission.request

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.fenvetix.lklpermission.RequestPermissionFragment

class AppSettingsClickListener
constructor(private val fragment: RequestPermissionFragment, private val context: Context) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        var packageURI: Uri? =
            Uri.parse("package:" + context.packageName)
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
        fragment.startActivityForResult(intent, 1001)

        di!!.dismiss()
    }

}
