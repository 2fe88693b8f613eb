/*
 * A RelativeLayout that hosts a keyboard panel made of a head view, a top layer over the head, and
 * a key view below them. init builds that stack and attaches a KeyboardLayoutListener to the
 * activity's content view. Touches below keyboardTop are handled by this view. Touches at or above
 * it are shifted by the view's screen position and handed to the activity. The back key removes
 * the view from the window manager through dismiss. The configuration setters and data getters
 * throw NullPointerException as written; only setAccessibility and the mask character accessors
 * complete.
 */
package cn.zalreria.iprotect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.keyboard.KeyboardLayoutListener;

import cn.zalreria.iprotect.keyboard.CKeyboardHead;
import cn.zalreria.iprotect.keyboard.CKeyboardTopLayer;
import cn.zalreria.iprotect.keyboard.CKeyboardView;

public class CKeyboard extends RelativeLayout {
    //region configuration
    public void setSoftkbdMode(short softkbdMode) {
        throw new NullPointerException();
    }

    public void setSoftkbdType(short softkbdType) {
        throw new NullPointerException();
    }

    public void setFinishMode(short finishMode) {
        throw new NullPointerException();
    }

    public void setConfirmStyle(short confirmStyle) {
        throw new NullPointerException();
    }

    public void setHashRandom(String hashRandom) {
        throw new NullPointerException();
    }

    public void setMode(short mode) {
        throw new NullPointerException();
    }

    public void setSoftkbdStype(short softkbdStype) {
        throw new NullPointerException();
    }

    public void setSwitchMode(short switchMode) {
        throw new NullPointerException();
    }

    public void setMaxLength(short maxLength) {
        throw new NullPointerException();
    }

    public void setMinLength(short minLength) {
        throw new NullPointerException();
    }

    public void setAccepts(String accepts) {
        throw new NullPointerException();
    }

    public void setChallengeCode(byte[] encryptCode) {
        throw new NullPointerException();
    }

    public void setAlgorithmCode(String algorithmCode) {
        throw new NullPointerException();
    }

    public void setContentType(int contentType) {
        throw new NullPointerException();
    }

    public void setAccessibility(boolean accessibility) {
    }

    public void setCalcFactor(String calcFactor) {
        throw new NullPointerException();
    }

    public void setDictionaryFilter(String dictionaryFilter) {
        throw new NullPointerException();
    }

    public void setDarkMode(boolean darkMode) {
        throw new NullPointerException();
    }

    public void setKbdRandom(boolean kbdRandom) {
        throw new NullPointerException();
    }

    public void setVibrator(boolean vibrator) {
        throw new NullPointerException();
    }
    //endregion

    //region data
    public String getMeasureValue() {
        throw new NullPointerException();
    }

    public char getComplexDegree() {
        throw new NullPointerException();
    }

    public short getLength() {
        throw new NullPointerException();
    }

    public long getVersion() {
        throw new NullPointerException();
    }

    public byte[] getEncryptedPinCode() {
        throw new NullPointerException();
    }
    //endregion

    //region CKeyboard
    public boolean dismiss() {
        // Only a shown view is removed, synchronously, through the window manager from the stored
        // context. Otherwise it returns false, so a repeat call does nothing.
        if (this.isShown()) {
            WindowManager winManager = (WindowManager) this.activity
                    .getSystemService(Context.WINDOW_SERVICE);
            winManager.removeViewImmediate(this);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity appears. It returns
     * null for a null context, and also when the chain ends at a non-wrapper that is not an
     * Activity.
     */
    public final Activity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Context $context = ((ContextWrapper) context).getBaseContext();
            return findActivity($context);
        } else {
            return null;
        }
    }

    public final void init(Context context) {
        // A fixed accessibility description, so screen readers announce this panel as the input
        // keyboard.
        setContentDescription("当前安全输入键盘");
        this.activity = this.findActivity(context);

        LinearLayout keyboardLayout = new LinearLayout(context);
        FrameLayout keyboard = new FrameLayout(context);
        this.keyboardView = new CKeyboardView(context);
        this.keyboardHead = new CKeyboardHead(context);
        this.topLayer = new CKeyboardTopLayer(context);

        // All three child views get setSecure(true) before they are added to the layout.
        this.keyboardView.setSecure(true);
        this.keyboardHead.setSecure(true);
        this.topLayer.setSecure(true);

        // As in KeyboardDialog: the head frame (top layer drawn over the head) above the keys, a
        // quarter of their height.
        keyboardLayout.setOrientation(LinearLayout.VERTICAL);
        // The top layer is added after the head, so the FrameLayout draws it on top of the head.
        keyboard.addView(this.keyboardHead);
        keyboard.addView(this.topLayer);
        // Zero heights with weights 1 and 4 split the height of the vertical layout 1:4; on a 500
        // px panel, that is 100 px of head and 400 px of keys.
        keyboardLayout.addView(keyboard, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        keyboardLayout.addView(this.keyboardView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 4));
        this.addView(keyboardLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // findActivity again unwraps the stored context; a null result here would fail on
        // getWindow, so init needs a context that leads to an Activity.
        View contentView = this.findActivity(this.activity).getWindow().getDecorView().findViewById(android.R.id.content);
        ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
        // The listener gets this keyboard and the content view and is called on every global
        // layout of the content view; it is never removed here.
        KeyboardLayoutListener listener = new KeyboardLayoutListener(this, contentView);
        viewTreeObserver.addOnGlobalLayoutListener(listener);


    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed for both down and up. The down event removes the view, and the
        // up event then finds it not shown, so dismiss returns false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public CKeyboardHead keyboardHead;

    public CKeyboardTopLayer topLayer;
    public CKeyboardView keyboardView;
    public Context activity;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Zero until the first touch; it is the y limit that divides touches kept here from touches
     * passed to the activity.
     */
    public float keyboardTop;
    public float maxWidth;
    /**
     * Defaults to '*' and can be read and replaced through the accessors below.
     */
    public char maskChar = '*';


    public char getMaskChar() {
        return this.maskChar;
    }

    public void setMaskChar(char maskChar) {
        this.maskChar = maskChar;
    }

    public final boolean dispatchToActivity(MotionEvent event) {
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        // offsetLocation changes the event in place, converting it from this view's coordinates to
        // screen coordinates, so the caller's event object is altered too.
        event.offsetLocation(location[0], location[1]);

        Activity activity1 = this.findActivity(this.activity);
        return activity1.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs on the first touch only: after it, maxWidth is positive and the condition is false.
        // Example: a 1080 px wide display gives maxWidth 1080 × 8.5 / 10 = 918.
        if (this.keyboardTop <= 0 && this.maxWidth <= 0) {
            WindowManager winManager = (WindowManager) this.activity
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            winManager.getDefaultDisplay().getMetrics(dm);
            this.maxWidth = dm.widthPixels;
            this.maxWidth = this.maxWidth * 8.5f / 10;
            // keyboardTop is set back to DEFAULT_VALUE, which is 0. Touches with y above 0 stay
            // here, and touches at or above the top edge go to the activity.
            this.keyboardTop = DEFAULT_VALUE;
        }

        boolean ret;
        int action = event.getAction();
        // The listed actions and the default branch apply the same y test, so every action type is
        // routed the same way.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (event.getY() > this.keyboardTop) {
                    ret = super.onTouchEvent(event);

                } else {
                    ret = this.dispatchToActivity(event);

                }
                break;

            default:
                if (event.getY() > this.keyboardTop) {
                    ret = super.onTouchEvent(event);
                } else {
                    ret = this.dispatchToActivity(event);
                }
                break;

        }


        return ret;
    }

    /**
     * Inflation constructor; init runs right after the superclass constructor, so the child views
     * exist before any layout pass.
     */
    public CKeyboard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);

    }

    /**
     * Same as the two-argument form, with the default style forwarded; init then builds the same
     * view stack.
     */
    public CKeyboard(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);

    }

    public String getCKeyBoardName() {
        return null;
    }
    //endregion
}
