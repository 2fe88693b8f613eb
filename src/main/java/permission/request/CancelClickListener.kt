/*
 * Dialog button handler that dismisses the dialog, then reports cancellation through the
 * fragment's callback, which must be non-null.
 */
package permission.request

import android.content.DialogInterface
import com.fenvetix.lklpermission.RequestPermissionFragment

class CancelClickListener constructor(private val fragment: RequestPermissionFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di!!.dismiss()
        fragment.callback!!.onCancel()
    }

}
