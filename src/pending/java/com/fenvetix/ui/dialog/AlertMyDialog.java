/*
 * Dialog whose content is the supplied custom view or, when none is set, a freshly inflated
 * pop_name_auth layout.
 */
package com.fenvetix.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;

import com.fenvetix.ui.R;

public class AlertMyDialog extends AlertDialog {

    @Override
    View createView() {
        if (customView != null) {
            return customView;
        } else {
            // Inflated without a parent, so root layout params in the XML are not applied.
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_name_auth, null);
        }
        return contentView;
    }
}
