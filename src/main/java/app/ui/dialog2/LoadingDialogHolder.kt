/*
 * Holds a Context and a nullable ProgressDialog, initially null, for callers to manage.
 */
package app.ui.dialog2

import android.app.ProgressDialog
import android.content.Context

class LoadingDialogHolder(var context: Context) {
    var progressDialog: ProgressDialog? = null

}
