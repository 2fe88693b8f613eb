/*
 * Deny button handler that dismisses the dialog before reporting false to the fragment through
 * onPermissionListener, the same as the cancel handler.
 */
package permission.special

import android.content.DialogInterface
import com.fenvetix.lklpermission.special.SpecialPermissionFragment

class SpecialDenyClickListener constructor(private val fragment: SpecialPermissionFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, which: Int) {
        di!!.dismiss()
        fragment.onPermissionListener(false)
    }
}
