/*
 * Global layout listener that compares the root view's bottom edge with the bottom of the visible
 * window frame and hides the CKeyboard when the gap exceeds 100 dp.
 */
package app.keyboard;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.zalreria.iprotect.CKeyboard;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CKeyboard keyboard;
    public final View view;

    public KeyboardLayoutListener(CKeyboard keyboard, View view) {
        this.keyboard = keyboard;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        // more than 100dp hidden at the bottom means the system soft keyboard is showing
        if (view.getRootView().getBottom() - rect.bottom > displayMetrics.density * 100.0F) {
            keyboard.hideKeyboard();
        }
    }
}
