/*
 * Pairs a permission helper with its fragment activity as a pending request for the helper's
 * permission fragment; it defines no methods of its own.
 */
package app.http.util;

import androidx.fragment.app.FragmentActivity;

import com.belrivio.net.old_utils.AndroidPermissionHelper;

public class PermissionCallback implements AndroidPermissionHelper.PermissionHandleFragment.PendingRequest{

    public final AndroidPermissionHelper helper;

    public final FragmentActivity activity;

    public PermissionCallback(AndroidPermissionHelper helper, FragmentActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

}
