/*
 * Plain holder for one edit text and its keyboard options, which KeyboardBinder copies into a
 * KeyboardConfig.
 */
package app.keyboard.setup;

import com.fenvetix.lklsecuritykeyboard.SecurityEditText;

public class KeyboardSpec {
    public SecurityEditText editText;
    public short keyboardType;
    public short maxLength;
    public short contentType;
    public short keyMode;
    public boolean kbdRandom;
}
