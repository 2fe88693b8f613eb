/*
 * Dialog button handler for cancel: it dismisses the dialog, then reports a negative outcome by
 * calling onPermissionListener(false) on the fragment.
 */
package permission.special

import android.content.DialogInterface
import com.fenvetix.lklpermission.special.SpecialPermissionFragment

class SpecialCancelClickListener constructor(private val fragment: SpecialPermissionFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, which: Int) {
        di!!.dismiss()

        fragment.onPermissionListener(false)
    }

}
