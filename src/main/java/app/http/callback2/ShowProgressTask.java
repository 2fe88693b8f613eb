/*
 * Runnable that clears the message of the request's progress dialog and shows it; progressDialog
 * must already be set, or it throws.
 */
package app.http.callback2;

import com.fenvetix.ui2.dialog.ProgressDialog;

public class ShowProgressTask implements java.lang.Runnable {
    public final ApiRequest request;

    public ShowProgressTask(ApiRequest apiRequest) {
        this.request = apiRequest;
    }

    @Override
    public void run() {
        ProgressDialog progressDialog = request.progressDialog;
        progressDialog.setProgressMessage(null);
        request.progressDialog.show();
    }
}
