package cn.zalreria.iprotect.plugin;

import android.app.Activity;

/**
 * The pay keyboard screen that app.keyboard.config's Confirm/CancelClickListener close with their
 * result codes.
 */
public class CKbdForPayActivity extends Activity {
}
