/*
 * On a click, starts PermissionDetailActivity with the held Permission attached under the
 * "permission" extra key.
 */
package app.ad.click

import android.content.Context
import android.content.Intent
import android.view.View
import com.fenvetix.dorledex.bean.Permission
import com.fenvetix.dorledex.ui.permission.detail.PermissionDetailActivity

class PermissionClickListener(val context: Context, val permission: Permission) : View.OnClickListener {

    override fun onClick(v: View?) {

        val intent = Intent(context, PermissionDetailActivity::class.java)
        // This object overload of putExtra requires Permission to be Parcelable or Serializable.
        intent.putExtra("permission", permission)

        context.startActivity(intent)
    }
}
