package app.keyboard.config;

import android.graphics.Color;

/**
 * Plain settings holder. sizeFactor and aspectRatio are static, so they are shared by every config
 * and never copied.
 */
public class KeyboardConfig {
    public static float sizeFactor = 4f; 
    /**
     * KeyboardDialog.onCreate overwrites this on every create from the library's height type, so a
     * value set here does not last past that.
     */
    public static float aspectRatio = 9f / 16f; 

    public String title = "CC-iProtect plugin"; 
    public int textColor = Color.BLACK; 
    public short topPadding = 0; 
    public short bottomPadding = 0; 
    public short leftPadding = 0; 
    public short rightPadding = 0; 

    public short gap = 0; 
    public boolean showCursor = false; 
    public char maskChar = '*'; 
    public String allowedPattern = "[:print:]+"; 
    public short textSize = 12; 
    public short maxDigits = 6; 
    public boolean vibrate = true; 
    public short shadow = 0; 
    public boolean bold = false; 
    public boolean italic = false; 

    public boolean enabled = true; 
    public boolean visible = true; 
    public boolean secure = true; 
    
    public boolean rounded = false; 
 
    public float widthRatio = 2f / 3f; 
    public float heightRatio = 2f / 3f; 
 
    public short marginTop = 0; 
    public short marginBottom = 0; 
    public short marginLeft = 0; 
    public short marginRight = 0; 
  
    public KeyboardConfig() {
    } 

    /**
     * Field-by-field copy. A new instance field must be added here as well, or copies keep its
     * default. String fields share the same reference.
     */
    public KeyboardConfig(KeyboardConfig config) {
        this.title = config.title;
        this.textColor = config.textColor;
        this.topPadding = config.topPadding;
        this.bottomPadding = config.bottomPadding;
        this.leftPadding = config.leftPadding;
        this.rightPadding = config.rightPadding;
        this.showCursor = config.showCursor;
        this.gap = config.gap;
        this.maskChar = config.maskChar;
        this.allowedPattern = config.allowedPattern;
        this.textSize = config.textSize;
        this.maxDigits = config.maxDigits;
        this.vibrate = config.vibrate;
        this.shadow = config.shadow;
        this.bold = config.bold;
        this.italic = config.italic;

        this.enabled = config.enabled;
        this.visible = config.visible;
        this.secure = config.secure;

        this.rounded = config.rounded;

        this.widthRatio = config.widthRatio;
        this.heightRatio = config.heightRatio;

        this.marginTop = config.marginTop;
        this.marginBottom = config.marginBottom;
        this.marginLeft = config.marginLeft;
        this.marginRight = config.marginRight;
    }
}
