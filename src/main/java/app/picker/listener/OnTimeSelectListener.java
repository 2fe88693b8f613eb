/*
 * Receives the chosen date together with the view that triggered it.
 */
package app.picker.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
