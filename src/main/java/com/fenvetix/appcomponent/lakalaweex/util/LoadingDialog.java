package com.fenvetix.appcomponent.lakalaweex.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Written for the Weex layer's missing loading dialog: a spinner that can't be cancelled by the user.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
