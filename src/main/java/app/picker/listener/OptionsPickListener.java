/*
 * Reports up to three chosen option indexes with their view, or a cancel.
 */
package app.picker.listener;

import android.view.View;

public interface OptionsPickListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);

    void onCancel();

}
