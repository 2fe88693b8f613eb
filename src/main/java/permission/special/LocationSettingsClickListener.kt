/*
 * Dialog button handler that opens the system location source settings through the fragment, so
 * the activity result is delivered there, and then dismisses the dialog.
 */
package permission.special

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.fenvetix.lklpermission.special.SpecialPermissionFragment

class LocationSettingsClickListener
constructor(private val fragment: SpecialPermissionFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val intent = Intent()
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        fragment.startActivityForResult(intent, 1001)
        di!!.dismiss()
    }
}
