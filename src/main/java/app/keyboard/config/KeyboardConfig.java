/*
 * Holds keyboard display and input settings as plain public fields with defaults, plus two static
 * values shared by every instance. The copy constructor duplicates each instance field so a caller
 * can derive a variant without touching the source; the statics belong to the class and are not
 * copied.
 */
package app.keyboard.config;

import android.graphics.Color;

public class KeyboardConfig {
    /**
     * Static, so one value serves all configs; KeyboardDialog.onCreate overwrites aspectRatio from
     * the native height type each time it runs.
     */
    public static float sizeFactor = 4f; 
    public static float aspectRatio = 9f / 16f; 

    public String keyboardName = "CC-iProtect plugin"; 
    public int textColor = Color.BLACK; 
    public short kbdType = 0; 
    public short kbdStyle = 0; 
    public short leftPadding = 0; 
    public short kbdMode = 0; 

    public short logoType = 0; 
    public boolean darkMode = false; 
    public char maskChar = '*'; 
    public String allowedPattern = "[:print:]+"; 
    public short maxLength = 12; 
    public short minLength = 6; 
    public boolean kbdRandom = true; 
    public short kbdRandomType = 0; 
    public boolean kbdVibrator = false; 
    public boolean italic = false; 

    public boolean clearOnShow = true; 
    public boolean visible = true; 
    public boolean touchToDismiss = true; 
    
    public boolean useRatio = false; 
 
    /**
     * Same defaults as the like-named fields in KeyboardDialog, which in landscape with useRatio
     * set computes width times ratio and height times ratio over 2, e.g. 1080 * (2/3) / 2 = 360
     * pixels.
     */
    public float widthRatio = 2f / 3f; 
    public float heightRatio = 2f / 3f; 
 
    public short contentType = 0; 
    public short switchMode = 0; 
    public short finishMode = 0; 
    public short confirmStyle = 0; 
  
    public KeyboardConfig() {
    } 

    /**
     * Strings are shared rather than duplicated; because they are immutable, later changes to the
     * source cannot alter the copy.
     */
    public KeyboardConfig(KeyboardConfig config) {
        this.keyboardName = config.keyboardName;
        this.textColor = config.textColor;
        this.kbdType = config.kbdType;
        this.kbdStyle = config.kbdStyle;
        this.leftPadding = config.leftPadding;
        this.kbdMode = config.kbdMode;
        this.darkMode = config.darkMode;
        this.logoType = config.logoType;
        this.maskChar = config.maskChar;
        this.allowedPattern = config.allowedPattern;
        this.maxLength = config.maxLength;
        this.minLength = config.minLength;
        this.kbdRandom = config.kbdRandom;
        this.kbdRandomType = config.kbdRandomType;
        this.kbdVibrator = config.kbdVibrator;
        this.italic = config.italic;

        this.clearOnShow = config.clearOnShow;
        this.visible = config.visible;
        this.touchToDismiss = config.touchToDismiss;

        this.useRatio = config.useRatio;

        this.widthRatio = config.widthRatio;
        this.heightRatio = config.heightRatio;

        this.contentType = config.contentType;
        this.switchMode = config.switchMode;
        this.finishMode = config.finishMode;
        this.confirmStyle = config.confirmStyle;
    }
}
