package app.keyboard.setup;

import com.fenvetix.lklsecuritykeyboard.SecurityEditText;

/**
 * Input for KeyboardBinder. Its fields are copied into KeyboardConfig fields with different names.
 */
public class KeyboardSpec {
    public SecurityEditText editText;
    public short keyboardType;
    public short textColor;
    public short inputMode;
    public short keyMode;
    public boolean enabled;
}
