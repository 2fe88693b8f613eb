/*
 * An EditText for protected entry that suppresses the system soft keyboard, suggestions and
 * copy/paste menus, and instead shows popUpKeyboard, a KeyboardDialog whose typed content is held
 * by jniLib. The field itself only ever displays mask characters written by fillMask. Gaining
 * focus, or tapping the field while the keyboard is hidden, posts delayed handler messages 1000
 * and 1001, which shift the layout up by shiftUpOffset and show the keyboard; message 1002
 * measures the window and the field to compute that offset. hideKeyboard reverses this by
 * cancelling pending messages, stopping the cursor-blink thread, restoring the layout and
 * dismissing the dialog. jniLib, settings and popUpKeyboard are public fields set from outside;
 * most methods skip work when jniLib is null, but showKeyboard, fillMask and the touch listener
 * dereference settings or popUpKeyboard unchecked.
 */
package cn.zalreria.iprotect.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.zalreria.iprotect.plugin.CKbdJniLib;

import app.keyboard.callback.StateListener;
import app.keyboard.callback.Verifier;
import app.keyboard.config.KeyboardConfig;
import app.keyboard.dialog.KeyboardDialog;

public class CEditTextView extends EditText{
    /**
     * Milliseconds from focus or tap until message 1000 shifts the layout; initContext sets 180.
     */
    public int moveDelay;
    /**
     * Milliseconds until message 1001 shows the keyboard; 120, so the show runs first and its own
     * shiftLayoutUp call makes the later 1000 a no-op.
     */
    public int showDelay;
    public KeyboardDialog popUpKeyboard = null;
    /**
     * Filled by message 1002; a nonzero screenTop marks the measurement as done, so it is taken
     * only once.
     */
    public int screenTop = 0;
    public int screenBottom = 0;
    public int spaceBelow = 0;
    public int halfScreenHeight = 0;
    /**
     * How far the layout moves up while the keyboard shows; 0 means the shift and restore methods
     * do nothing.
     */
    public int shiftUpOffset = 0;
    /**
     * Keeps shiftLayoutUp and restoreLayout paired so the offset is applied and undone at most
     * once each.
     */
    public boolean layoutShifted = false;
    public View rootView;
    /**
     * Cursor-blink thread started by showKeyboard; interrupted by hideKeyboard and on detach.
     */
    public Thread statusThread;
    public Context context;
    public Activity activity;
    public CKbdJniLib jniLib = null;
    public boolean initialized = false;
    /**
     * Root view's global visible rect, which restoreLayout uses to lay rootView out again.
     */
    public Rect originalBounds = null;
    public KeyboardConfig settings;
    public static final int defaultValue = 0;
    /**
     * Window soft-input mode saved when focus is gained and put back when it is lost.
     */
    public int softInputMode;
    public Verifier focusLoseCallback = null;
    /**
     * When set, shifting moves this dialog's window by changing its y attribute instead of
     * re-laying out rootView.
     */
    public Dialog dialog = null;

    /**
     * Clears both the library's plaintext and the shown mask; with no jniLib even the visible text
     * is left untouched.
     */
    public void clearInput() {
        if(null == jniLib) {
            return;
        }
        jniLib.clearPlaintext();
        this.setText("");
        this.setSelection(0);
    }

    /**
     * Returning false from onCreateActionMode keeps the selection action mode from starting, so no
     * cut/copy/paste toolbar appears.
     */
    public class ActionModeCallback implements ActionMode.Callback {
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
        public void onDestroyActionMode(ActionMode mode) {
        }
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }
    }

    /**
     * attachTouchListener installs this on every view of the window when settings.touchToDismiss
     * is on. Only ACTION_UP is handled. Returning false lets the touched view still handle the
     * event itself.
     */
    public OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }

            // popUpKeyboard is dereferenced unchecked, so it must be assigned before this listener
            // is attached.
            if (popUpKeyboard.isShowing()) {
                if (v == CEditTextView.this) {
                    return false;
                }
                else {
                    // A tap on any other view closes the keyboard; if that view is a plain
                    // EditText, message 1003 after 360 ms toggles the system soft input for it.
                    hideKeyboard();
                    if((v instanceof CEditTextView) || !(v instanceof EditText)) {
                        return false;
                    }
                    if(event.getAction() == MotionEvent.ACTION_UP) {
                        handler.sendEmptyMessageDelayed(1003, 360);
                    }
                    return false;
                }
            }
            else {
                // Tap on this field while hidden: focus it and schedule shift and show; returning
                // true consumes the event so EditText's own touch handling, which could raise the
                // system IME, does not run.
                if(v == CEditTextView.this) {
                    v.requestFocus();
                    handler.sendEmptyMessageDelayed(1000, moveDelay);
                    handler.sendEmptyMessageDelayed(1001, showDelay);
                    return true;
                }

                return false;
            }
        }
    };

    public CEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContext(context);
    }

    public CEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    /**
     * findActivity returns null for a context with no Activity underneath; turning off long click
     * together with the action-mode callback blocks text selection menus.
     */
    public final void initContext(Context context) {
        this.context = context;
        this.activity = findActivity(context);
        this.moveDelay = 180;
        this.showDelay = 120;
        setCustomSelectionActionModeCallback(new ActionModeCallback());
        setLongClickable(false);
    }

    public void setKeyBoardStateCallBack(StateListener cb) {
    }

    /**
     * Returning false ignores every text context-menu action, including paste.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        return false;
    }

    /**
     * Throws when initialized is false, returns null when there is no jniLib, otherwise returns
     * the library output, throwing with the library's last error when that output is null. reset()
     * sets initialized back to false.
     */
    public String encryptText(String plaintext) throws Exception {
        if (!initialized)
            throw new Exception("uninitialized");
        if(null == jniLib) {
            return null;
        }

        String out = jniLib.getContent(plaintext);
        if (out == null) {
            throw new Exception("" + ((jniLib != null) ? jniLib.getLastError() : null));
        }

        return out;
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    private BroadcastReceiver mScreenOnOffReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen-off closes the keyboard only for the field that currently has focus.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                if (!hasFocus())
                    return;
                hideKeyboard();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach, so the receiver exists only while the
        // view is in a window.
        getContext().registerReceiver(mScreenOnOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(mScreenOnOffReceiver);
        if (statusThread != null && statusThread.isAlive()) {
            statusThread.interrupt();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Built on the constructing thread, which for a view is the UI thread, so the blink thread's
     * 2000/2001 messages change the cursor on the UI thread. 1000 shifts, 1001 shows, 1002
     * measures, 1003 toggles the system soft input.
     */
    public Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 2000: {//blink restore
                    setCursorVisible(true);
                    break;
                }
                case 2001: {//blink hide
                    setCursorVisible(false);
                    break;
                }
                case 1000: // shift window up
                    shiftLayoutUp();
                    break;
                case 1001: // show keyboard
                    showKeyboard();
                    break;
                case 1002: // get the coordinate data of the text box
                    if (screenTop != 0)
                        break;
                    if(context instanceof Activity) {
                        // With an Activity context the layout to move is the first child of the
                        // content frame; otherwise it is the whole root view.
                        ViewGroup viewGroup = (ViewGroup)(((Activity) context).findViewById(android.R.id.content));
                        rootView = viewGroup.getChildAt(0);
                    }
                    else {
                        rootView = getRootView();
                    }

                    originalBounds = new Rect();
                    getRootView().getGlobalVisibleRect(originalBounds);

                    Activity activity = findActivity(context);
                    Rect frame = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    screenTop = frame.top;
                    screenBottom = frame.bottom;
                    // The field should sit in the upper half; halfScreenHeight is half the visible
                    // frame's bottom.
                    halfScreenHeight = screenBottom / 2;

                    Rect r = new Rect();
                    getGlobalVisibleRect(r);
                    int[] location = new int[2];
                    getLocationOnScreen(location);

                    // Activity case measures from the field's top, otherwise from its bottom.
                    // Example: screenBottom 2000, field top 1500, height 100 gives spaceBelow 500
                    // (offset 1000-500=500) or 400 (offset 600); spaceBelow at or above half
                    // leaves shiftUpOffset as it was.
                    if (context instanceof Activity) {
                        spaceBelow = screenBottom - location[1];
                    }
                    else {
                        int usedEditHeight = r.bottom - r.top;
                        spaceBelow = screenBottom - location[1] - usedEditHeight;
                    }

                    if (spaceBelow < halfScreenHeight) {
                        shiftUpOffset = halfScreenHeight - spaceBelow;
                    }
                    // If the keyboard is already up, apply the offset that has just become known.
                    if (popUpKeyboard.isShowing() && !layoutShifted) {
                        handler.sendEmptyMessageDelayed(1000, moveDelay);
                    }
                    break;
                case 1003:
                    InputMethodManager imm = (InputMethodManager) CEditTextView.this.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                default:
                    break;
            }
        }
    };

    //將原布局恢復
    public synchronized void restoreLayout() {
        // Only undoes a shift that happened; the dialog gets back exactly the offset shiftLayoutUp
        // subtracted.
        if (shiftUpOffset == 0 || !layoutShifted)
            return;
        layoutShifted = false;
        if(dialog != null) {
            WindowManager.LayoutParams l = dialog.getWindow().getAttributes();
            l.y += shiftUpOffset;
            dialog.getWindow().setAttributes(l);
        }
        else {
            rootView.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
        }
    }

    //將原布局上移
    public final synchronized void shiftLayoutUp() {
        // No-op without an offset or when already shifted, which is why the repeated shift
        // requests from focus and tap paths are harmless.
        if (shiftUpOffset == 0 || layoutShifted)
            return;
        layoutShifted = true;
        if(dialog != null) {
            WindowManager.LayoutParams l = dialog.getWindow().getAttributes();
            l.y -= shiftUpOffset;
            dialog.getWindow().setAttributes(l);

        }
        else {
            rootView.layout(originalBounds.left, originalBounds.top - shiftUpOffset, originalBounds.right, originalBounds.bottom - shiftUpOffset);
        }
    }

    /**
     * Shows length copies of settings.maskChar with the cursor at the end; for example length 3
     * with maskChar '*' gives "***", and length 0 empties the field.
     */
    public void fillMask(int length) {
        String mask = "";

        for (int mi = 0; mi < length; mi++)
            mask += settings.maskChar;

        setText(mask);
        setSelection(length());
    }

    /**
     * Marks the field uninitialized so encryptText throws until it is set up again, and closes a
     * showing keyboard.
     */
    public void reset() {
        initialized = false;
        if (popUpKeyboard != null && popUpKeyboard.isShowing()) {
            popUpKeyboard.dismiss();
        }
    }

    /**
     * softkeyboard type
     */
    public void setSoftkbdType(short type) {
        // settings is written before the jniLib check, so the value is kept even without a
        // library; settings itself must be non-null. The other settings-backed setters below
        // follow the same order.
        settings.kbdType = type;

        if(null == jniLib) {
            return;
        }
        jniLib.setKbdType(type);
    }

    /**
     * softkeyboard style
     */
    public void setSoftkbdStype(short style) {
        settings.kbdStyle = style;

        if(null == jniLib) {
            return;
        }
        jniLib.setKbdStyle(style);
    }

    /**
     * softkeyboard mode
     */
    public void setSoftkbdMode(short mode) {
        settings.kbdMode = mode;

        if(null == jniLib) {
            return;
        }
        jniLib.setKbdMode(mode);
    }

    /**
     * Unlike the settings-backed setters, this one and the challenge, hash, algorithm, factor,
     * filter and dark-mode setters keep nothing locally, so a call made while jniLib is null has
     * no effect.
     */
    public void setMode(short mode) {
        if(null == jniLib) {
            return;
        }
        jniLib.setMode(mode);
    }

    public void setConfirmStyle(short confirm) {
        if(null == jniLib) {
            return;
        }
        jniLib.setConfirmStyle(confirm);
    }

    /**
     * Set the allowed character pattern.
     */
    public void setAccepts(String accepts) {
    	settings.allowedPattern = accepts;

        if(null == jniLib) {
            return;
        }
        jniLib.setAccepts(accepts);
    }

    public void setKbdRandom(boolean allowRandom) {
    	settings.kbdRandom = allowRandom;

        if(null == jniLib) {
            return;
        }
        jniLib.setKbdRandom(allowRandom);
    }

    public void setChallengeCode(byte[] question) {
        if(null == jniLib) {
            return;
        }
        jniLib.setChallengeCode(question);
    }

    public void setHashRandom(String question) {
        if(null == jniLib) {
            return;
        }
        jniLib.setHashRandom(question);
    }

    /**
     * Gets the encrypted password Pin code
     *
     * @return byte array of password Pin code
     */
    public byte[] getEncryptedPinCode() {
        if(null == jniLib) {
            return null;
        }
        return jniLib.getEncryptedPinCode();
    }

    /**
     * Get the length of text content
     *
     * @return content length
     */
    public short getLength() {
        // Returns 0 without a library, so an empty field and a missing library look the same.
        if(null == jniLib) {
            return 0;
        }
        return jniLib.getContentLen();
    }

    /**
     * Gets the complexity degree of the text content, 'W' when no library is set.
     */
    public char getComplexDegree() {
        if(null == jniLib) {
            return 'W';
        }
        return jniLib.getDegree();
    }

    /**
     * Get the measure value of the text content
     */
    public String getMeasureValue() {
        if(null == jniLib) {
            return null;
        }
        return jniLib.getMeasureValue();
    }

    /**
     * Get the name of the keyboard session
     *
     * @return keyboard session name
     */
    public String getCEditTextName() {
        if(null == jniLib) {
            return null;
        }
        // Reads the library's sessionCode field directly rather than calling it.
        return jniLib.sessionCode;
    }

    public void setAlgorithmCode(String algorithm) {
        if(null == jniLib) {
            return;
        }
        jniLib.setAlgorithmCode(algorithm);
    }

    /**
     * Set the minimum input length
     */
    public void setMinLength(short length) {
    	settings.minLength = length;

        if(null == jniLib) {
            return;
        }
        jniLib.setMinLength(length);
    }

    /**
     * Set the maximum input length
     */
    public void setMaxLength(short length) {
    	settings.maxLength = length;

        if(null == jniLib) {
            return;
        }
        jniLib.setMaxLength(length);
    }

    public void setFinishMode(short mode) {
        settings.finishMode = mode;

        if(null == jniLib) {
            return;
        }
        jniLib.setFinishMode(mode);
    }

    /**
     * Set the content type
     */
    public void setContentType(short type) {
        settings.contentType = type;

        if(null == jniLib) {
            return;
        }
        jniLib.setContentType(type);
    }

	/**
	 * Set the algorithm factor
	 */
    public void setCalcFactor(String kbdfactor) {
        if(null == jniLib) {
            return;
        }
        jniLib.setKbdFactor(kbdfactor);
    }

    /**
     * Set the dictionary filter
     */
    public void setDictionaryFilter(String dicFilter) {
        if(null == jniLib) {
            return;
        }
        jniLib.setDictionaryFilter(dicFilter);
    }

    /**
     * Set whether the keyboard is displayed as a dark color
     *
     * @param enable whether it is dark color
     */
    public void setDarkMode(boolean enable) {
        if(null == jniLib) {
            return;
        }
        jniLib.setDarkMode(enable);
    }

    //獲取SDK版本
    public long getVersion() {
        if(null == jniLib) {
            return 0;
        }
        return jniLib.getVersion();
    }

    public void setFocusLoseCallBack(Verifier callback) {
        focusLoseCallback = callback;
    }


    /**
     * Pending 1000/1001 messages are removed first so a queued show cannot reopen the keyboard
     * after this hide; the interrupted blink thread posts 2000, leaving the cursor visible. Focus
     * is cleared only when shown inside a dialog.
     */
    public void hideKeyboard() {
        handler.removeMessages(1000);
        handler.removeMessages(1001);
        if (statusThread != null && statusThread.isAlive()) {
            statusThread.interrupt();
        }

        restoreLayout();
        popUpKeyboard.dismiss();

        if(null != dialog) {
            clearFocus();
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; returns null when the chain ends
     * without one, and callers such as onFocusChanged use the result unchecked.
     */
    public final Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity)
                return (Activity) context;
            if (!(context instanceof ContextWrapper))
                break;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public synchronized void showKeyboard() {
        // With settings.clearOnShow, every show starts from empty content.
        if(settings.clearOnShow) {
            // jniLib is used here without a null check, so showKeyboard must only run after the
            // library is set.
            jniLib.clearPlaintext();
            fillMask(0);
        }

        shiftLayoutUp();

        popUpKeyboard.show();

        // Listeners are attached to every descendant of the window on each show, so views added
        // since the last show are covered.
        if (settings.touchToDismiss) {
            if(context instanceof Activity) {
                ViewGroup root = (ViewGroup)activity.getWindow().getDecorView();
                attachTouchListener(root);
            }
            else {
                ViewGroup root = (ViewGroup)getRootView();
                attachTouchListener(root);
            }
        }

        // flash cursor
        if (statusThread == null || !statusThread.isAlive()) {
            // Toggles the cursor every 500 ms while the keyboard shows; only one blink thread runs
            // at a time because a live one is reused.
            statusThread = new Thread(new Runnable() {
                public void run() {
                    try {
                        while (popUpKeyboard.isShowing()) {
                            Thread.sleep(500);
                            handler.sendEmptyMessage(2001);

                            Thread.sleep(500);
                            handler.sendEmptyMessage(2000);
                        }

                    } catch (InterruptedException e) {
                        handler.sendEmptyMessage(2000);
                    }
                }
            });
            statusThread.start();
        }

        // Bounds are captured again after the shift so later restores use the current root rect.
        originalBounds = new Rect();
        getRootView().getGlobalVisibleRect(originalBounds);
    }

    /**
     * Sets the listener on every child and recurses into child ViewGroups, but not into EditText
     * children; the root itself gets no listener.
     */
    public final void attachTouchListener(ViewGroup root) {
        if(null == root) {
            return;
        }

        int chidNumber = root.getChildCount();
        for(int childIndex = 0; childIndex < chidNumber; ++childIndex) {
            View v = root.getChildAt(childIndex);
            v.setOnTouchListener(touchListener);

            if((v instanceof EditText) || (!(v instanceof ViewGroup))) {
                continue;
            }
            attachTouchListener((ViewGroup)v);
        }
    }

    public void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Focus is refused until both jniLib and settings are assigned.
            if(null == this.jniLib || null == this.settings) {
                this.clearFocus();
                return;
            }

            int inputType = getInputType();
            setInputType(0);
            setInputType(inputType);
            setCursorVisible(true);

            // Saved here and written back in the focus-loss branch; findActivity must find an
            // Activity or this throws.
            softInputMode = findActivity(context).getWindow().getAttributes().softInputMode;

            InputMethodManager imm = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Hides any system soft keyboard so only popUpKeyboard is used for input.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);

            if(null != this.jniLib && null != this.settings) {
            	if(this.settings.clearOnShow) {
                    jniLib.clearPlaintext();
                    fillMask(0);
            	}

                // The keyboard is shown right away below, and these messages run the shift and
                // show again after the delays.
                handler.sendEmptyMessageDelayed(1000, moveDelay);
                handler.sendEmptyMessageDelayed(1001, showDelay);
            }

            showKeyboard();
        } else {
            // Focus loss hides the system IME and restores the saved soft-input mode, but does not
            // dismiss popUpKeyboard; focusLoseCallback runs last.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            setCursorVisible(false);

           activity.getWindow().setSoftInputMode(softInputMode);

            if(null != focusLoseCallback) {
                focusLoseCallback.verify();
            }
        }
    }

    public void onVisibilityChanged(View changedView, int visibility) {
        // Only INVISIBLE closes the keyboard; GONE does not. The Activity is found by unwrapping
        // context.
        if (visibility == View.INVISIBLE) {
            if (hasFocus()) {
                Activity activity = findActivity(context);
                // The soft-input state is set to unchanged before hiding the keyboard.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

                hideKeyboard();
            }
        }

        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * popUpKeyboard must already be set; the dialog becomes both the shift target and the
     * keyboard's owner.
     */
    public void setDialogObject(Dialog objectTmp) {
        dialog = objectTmp;
        popUpKeyboard.ownerDialog = objectTmp;
    }
}
