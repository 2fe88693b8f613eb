/*
 * An EditText that keeps the system soft keyboard from showing. It turns off selection, long-press
 * and suggestions, and pins the caret to the end of the text. setup runs from both constructors
 * and posts INIT_CONTENT to the main-thread handler 240 ms later. That message records the field's
 * position and works out scrollOffset, the distance the activity's content view must move up to
 * bring the field above mid-screen. shiftContent applies that move and restoreLayout undoes it.
 * Both use layoutShifted so that the layout moves at most once in each direction. Focus loss, the
 * back key and the field becoming invisible all call restoreLayout.
 */
package cn.zalreria.iprotect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.support.v4.media.session.AppHelpers;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.keyboard.actionmode.InsertionActionModeCallback;
import app.keyboard.actionmode.SelectionActionModeCallback;

import java.lang.reflect.Method;

@SuppressLint("AppCompatCustomView")
public class CEditText extends EditText {
    //region Configuration

    public void setFinishMode(short finishMode) {
        throw new NullPointerException();
    }

    public void setConfirmStyle(short confirmStyle) {
    }

    public void setHashRandom(String hashRandom) {
    }

    public void setMode(short mode) {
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
    }

    public void setAlgorithmCode(String algorithmCode) {
    }

    public void setContentType(short contentType) {
        throw new NullPointerException();
    }

    public void setAccessibility(boolean accessibility) {
    }
    //endregion


    //region data

    public String getMeasureValue() {
        return null;
    }

    public char getComplexDegree() {
        return 'W';
    }

    public short getLength() {
        return 0;
    }

    public long getVersion() {
        return 0L;
    }

    public byte[] getEncryptedPinCode() {
        return null;
    }

    //endregion

    //region EditText
    public static final int DEFAULT_VALUE = 0;

    /**
     * Called from both constructors after the superclass constructor. The geometry cannot be
     * measured yet, so it is taken later from the handler.
     */
    public final void setup(Context context) {
        // The resolved activity is kept in a field, because the delayed INIT_CONTENT handling
        // needs it to find the content view and the display frame.
        this.activity = AppHelpers.findActivity(context);

        setSingleLine();
        setLongClickable(false);
        setTextIsSelectable(false);

        ((Activity) activity).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        try {
            // Reflection is used here, and any failure is caught and printed, so setup still
            // continues when the method is missing or cannot be called.
            Method setShowSoftInputOnFocus = EditText.class
                    .getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.setCustomSelectionActionModeCallback(new SelectionActionModeCallback());
        // setCustomInsertionActionModeCallback only exists from API 23, so the insertion menu is
        // replaced only on those releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.setCustomInsertionActionModeCallback(new InsertionActionModeCallback());
        }

        // The 240 ms delay gives the first layout pass time to finish, so the global rects and
        // screen location read in INIT_CONTENT hold real values.
        handler.sendEmptyMessageDelayed(INIT_CONTENT, 240);
    }

    private InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * restore the content adjust
     */
    synchronized public boolean restoreLayout() {
        // The content view moves back to the bounds saved in contentRect only if a shift is in
        // effect and the offset is nonzero. The method returns true whether or not anything moved.
        synchronized (this) {
            if (this.scrollOffset != 0 && this.layoutShifted) {
                this.layoutShifted = false;
                this.contentView.layout(contentRect.left, contentRect.top,
                        contentRect.right, contentRect.bottom);
            }
        }
        return true;
    }

    /**
     * move the content up by the scroll offset
     */
    public final synchronized void shiftContent() {
        // Example: contentRect 0..1920 and scrollOffset 240 give a layout of -240..1680. The
        // layoutShifted guard stops a second call from moving it another 240.
        int offset = this.scrollOffset;
        if (offset != 0 && this.layoutShifted == false) {
            this.layoutShifted = true;
            this.contentView.layout(this.contentRect.left,
                    this.contentRect.top - offset, this.contentRect.right,
                    this.contentRect.bottom - offset);

        }
    }

    public final void hideKeyboard() {

        // The ResultReceiver posts to handler, so the callback runs on the main thread. While this
        // field still has focus it asks again to hide the keyboard, which covers a keyboard that
        // is raised again after the first request.
        boolean hasend = this.getInputMethodManager()
                .hideSoftInputFromWindow(this.getWindowToken(), 0,
                        new ResultReceiver(handler) {
                            @Override
                            public void onReceiveResult(int resultCode,
                                                        Bundle resultData) {
                                if (CEditText.this.hasFocus()) {
                                    CEditText.this.hideKeyboard();

                                }

                            }
                        });
        // A false result means no keyboard was hidden. The field then takes focus and shows its
        // caret, so input can continue without the system keyboard.
        if (!hasend) {
            this.requestFocus();
            this.setCursorVisible(true);
            synchronized (this) {
            }
        }

    }

    @Override
    public void onSelectionChanged(final int selStart, final int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Every selection change is forced back to the end of the text. The caret cannot be placed
        // mid-text, and no range stays selected.
        this.setSelection(this.getText().length());
    }


    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus puts the content view back. Gaining focus only hides the system keyboard;
        // the layout is not shifted here.
        if (!focused) {
            this.restoreLayout();
        } else {
            this.hideKeyboard();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hide request is sent before the default touch handling, on the release of each tap,
        // because a tap can make the framework show the keyboard again.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.hideKeyboard();
        }

        return super.onTouchEvent(event);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The layout is restored before the default back handling, so the content view is back in
        // place whether or not the back key is consumed further on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.restoreLayout();
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onVisibilityChanged(View changedView, int visibility) {

        // Only INVISIBLE with focus triggers the restore; GONE and changes while unfocused leave
        // the layout as it is.
        if (visibility == View.INVISIBLE && hasFocus()) {
            this.restoreLayout();
        }
        super.onVisibilityChanged(changedView, visibility);

    }

    public void setKbdRandom(boolean dynamic) {
        throw new NullPointerException();
    }

    public void setSoftkbdMode(short softkbdMode) {
        throw new NullPointerException();
    }

    public void setSoftkbdStype(short softkbdStype) {
        throw new NullPointerException();
    }

    public void setSoftkbdType(short softkbdType) {
        throw new NullPointerException();
    }

    public void setCalcFactor(String calcFactor) {
    }

    public void setDictionaryFilter(String dictionaryFilter) {
    }

    public void setDarkMode(boolean darkMode) {
    }

    public String getCEditTextName() {
        return null;
    }

    /**
     * The activity found by AppHelpers.findActivity in setup. INIT_CONTENT also accepts a
     * non-Activity value and falls back to the root view.
     */
    public Context activity;
    public View contentView;

    private static final int SHIFT_CONTENT = 1000;
    private static final int HIDE_CURSOR = 1001;
    private static final int INIT_CONTENT = 1002;
    /**
     * Null until INIT_CONTENT runs; it is the root view's global visible rect, used as the
     * unshifted bounds for both layout moves.
     */
    public Rect contentRect = null;
    /**
     * Zero, which is DEFAULT_VALUE, means the geometry has not been measured. A display frame
     * whose top is 0 leaves it at zero, so a later INIT_CONTENT would measure again.
     */
    public int windowTop = 0;

    public int halfScreenHeight = 0;
    /**
     * Stays 0 when the field already sits in the upper half, and then both shiftContent and
     * restoreLayout do nothing.
     */
    public int scrollOffset = 0;
    public boolean layoutShifted = false;

    public boolean cursorVisible = false;
    /**
     * The handler is bound to the main looper, so layout changes triggered by its messages run on
     * the UI thread wherever the message was sent from.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case INIT_CONTENT:
                    if (CEditText.this.windowTop == DEFAULT_VALUE) {
                        if (CEditText.this.activity instanceof Activity) {
                            ViewGroup contentGroup = (ViewGroup) ((Activity) activity).findViewById((android.R.id.content));
                            CEditText.this.contentView = contentGroup.getChildAt(0);
                        } else {
                            CEditText.this.contentView = CEditText.this.getRootView();
                        }
                        CEditText.this.contentRect = new Rect();
                        CEditText.this.getRootView().getGlobalVisibleRect(contentRect);
                        Activity activity1 = AppHelpers.findActivity(activity);
                        Rect displayRect = new Rect();
                        activity1.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRect);
                        CEditText.this.windowTop = displayRect.top;
                        CEditText.this.halfScreenHeight = displayRect.bottom / 2;
                        //The view display location
                        Rect rectTemp = new Rect();
                        CEditText.this.getGlobalVisibleRect(rectTemp);
                        int[] location = new int[2];
                        CEditText.this.getLocationOnScreen(location);

                        int layoutTopMargin;
                        if (CEditText.this.activity instanceof Activity) {
                            // For an Activity, the margin runs from the field's top on screen to
                            // the bottom of the visible frame. Otherwise, the field's visible
                            // height is also subtracted.
                            layoutTopMargin = displayRect.bottom - location[1];
                        } else {
                            layoutTopMargin = displayRect.bottom - location[1] - (rectTemp.bottom - rectTemp.top);
                        }
                        // Example: frame bottom 1920 gives halfScreenHeight 960. A field top at y
                        // 1200 leaves a margin of 720, which is under 960, so scrollOffset becomes
                        // 240.
                        if (layoutTopMargin < CEditText.this.halfScreenHeight) {
                            CEditText.this.scrollOffset = CEditText.this.halfScreenHeight - layoutTopMargin;
                        }
                    }
                    break;
                case HIDE_CURSOR:
                    if (CEditText.this.cursorVisible) {
                        CEditText.this.setCursorVisible(false);
                    }
                    throw new NullPointerException();
                case SHIFT_CONTENT:
                    CEditText.this.shiftContent();
                    break;
            }
        }

    };

    //endregion

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setup(context);
    }

    /**
     * Stores the flag that the HIDE_CURSOR message checks before hiding the caret; it does not
     * change the caret by itself.
     */
    public void setPayCursorVisiable(boolean visiable) {
        this.cursorVisible = visiable;
    }

    @Override
    public boolean isSuggestionsEnabled() {
        // Returning false turns off spelling suggestions for this field, so no suggestion popup
        // can show the typed text.
        return false;
    }


    public CEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setup(context);
    }
}
