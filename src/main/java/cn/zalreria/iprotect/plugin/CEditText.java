/*
 * Hands text entry over to a separate keyboard activity instead of the system input method. When
 * the field gains focus it hides the system keyboard, shows the cursor and starts CKbdActivity
 * with a Bundle of its display options. When it loses focus it hides the input method, hides the
 * cursor and restores the window's soft-input mode saved on focus gain. Touches and most key
 * presses are consumed without reaching EditText. A handler shows or hides the cursor on request.
 */
package cn.zalreria.iprotect.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class CEditText extends EditText {
    public String actionName = "CET.ACTION_EDIT.HANDLE";  //当前EText的Activity处理接收方法
    public Context context;
    public String maskChar = "*";                   // 屏蔽字符
    public int textColor = Color.BLACK;             // 输入字符的颜色
    /**
     * Set each time focus is gained and written back to the window when focus is lost; it stays 0
     * until the first focus gain.
     */
    public int savedSoftInputMode;                  // 记录当前焦点下输入法的属性

    public boolean autoFinish = true;
    public boolean clearWhenOnPause = true;          // default true, 在页面暂停后清空键盘输入内容
    public short finishMode = 0;                        // 退出时的条件
    public boolean popMode = true;
    /**
     * Passed on through buildBundle, which also sets isZoomOut to false.
     */
    public float zoomOutScaleX = 0.6666667f,
                  zoomOutScaleY = 0.6666667f;

    /**
     * Management Handler to manage cursor visibility
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 2000 shows the cursor and 2001 hides it; any other what is ignored. The
            // no-argument Handler binds to the looper of the thread that constructs the view.
            switch (msg.what) {
                case 2000:
                    setCursorVisible(true);
                    break;
                case 2001:
                    setCursorVisible(false);
                    break;
            }
        }
    };
    
    //焦点变化事件处理
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            //获取当前环境的Activity
            Activity act = findActivity(context);
            // With no Activity anywhere in the wrapper chain, the system keyboard is left alone
            // and no keyboard activity is started.
            if (act == null) return;

            //获取当前Activity的键盘属性
            savedSoftInputMode = act.getWindow().getAttributes().softInputMode;

            // 触发隐藏系统键盘
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);

            this.setCursorVisible(true);                // 显示光标
            this.requestFocus();

            Intent intent = new Intent(context, CKbdActivity.class);
            intent.putExtras(buildBundle());

            context.startActivity(intent);
        } else {
            // 触发隐藏键盘输入法
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            this.setCursorVisible(false);

            Activity activity = (Activity) context;
            activity.getWindow().setSoftInputMode(savedSoftInputMode);
        }
    }

    /**
     * @description  构造Bundle，用于安全键盘参数的传递
     */
    public final Bundle buildBundle() {
        // The keyboard activity reads these keys. cEditTextName is null, vibration and zoom are
        // off, and view and type are 0. Mask, colour, finish mode, pop mode, scales and the
        // clear-on-pause flag come from this field's state.
        Bundle bundle = new Bundle();
        bundle.putString("cEditTextName",  null);
        bundle.putBoolean("kbdVibrator", false);
        bundle.putString("maskStr", maskChar);
        bundle.putInt("textColor", textColor);
        bundle.putShort("softkbdView", (short) 0);
        bundle.putShort("softkbdType", (short) 0);
        bundle.putShort("finishMode",finishMode);
        bundle.putBoolean("popMode",popMode);
        bundle.putBoolean("isZoomOut",false);
        bundle.putFloat("zoomOutScaleX", zoomOutScaleX);
        bundle.putFloat("zoomOutScaleY", zoomOutScaleY);
        bundle.putBoolean("clearWhenOnPause",clearWhenOnPause);
        return bundle;
    }



    private Activity findActivity(Context context) {
        Activity activity;
        // Unwraps ContextWrapper layers one at a time. For example, a view inflated with a theme
        // wrapper around an Activity resolves to that Activity. A chain that ends in a
        // non-wrapper, non-Activity context yields null.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            //逐层获取 base context
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        return activity;
    }




    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Adds no items, so the field contributes nothing to a context menu.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu) {}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, Home, Menu and Search return false, so they travel on to the window. Every other
        // key returns true without calling super, so EditText's own key editing never sees it.
        return keyCode != KeyEvent.KEYCODE_BACK
                && keyCode != KeyEvent.KEYCODE_HOME
                && keyCode != KeyEvent.KEYCODE_MENU
                && keyCode != KeyEvent.KEYCODE_SEARCH;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // When the field is hidden while focused, the window's soft-input state is set to
        // unchanged before the normal visibility handling runs.
        if (visibility == View.INVISIBLE && this.hasFocus()) {
            Activity activity = findActivity(context);
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No touch reaches EditText's handling, so taps do not move the cursor or start a
        // selection.
        return true;
    }

    public String getReceiverAction() {
        new StringBuilder(String.valueOf(actionName)).append("_");
        throw null;
    }

    public void setMode(short mode) {
    }

    public void setDictionaryFilter(String dictionary) {
        throw null;
    }

    public void setCalcFactor(String factor) {
    }

    public void setHashRandom(String hashRandom) {
        throw null;
    }

    public void setAlgorithmCode(String algorithm) {
        throw null;
    }

    public long getVersion() {
        return 0;
    }

    public void setSoftkbdMode(short mode){
    }

    public void setSoftkbdStype(short stype){
    }

    public void setSoftkbdType(short type){
    }

    /**
     * The only setter here that stores its value; buildBundle sends it to the keyboard activity as
     * finishMode.
     */
    public void setFinishMode(short finishMode){
        this.finishMode = finishMode;
    }

    public void setConfirmStyle(short confirmCode){
        throw null;
    }

    public void setMinLength(short minLen){
    }

    public void setMaxLength(short maxLen){
    }

    public short getLength(){
        return 0;
    }

    public void setAccepts(String accepts)
    {
    }

    public String getMeasureValue(){
        throw null;
    }


    public byte[] getEncryptedPinCode()
    {
        return null;
    }

    public char getComplexDegree(){
        return 0;
    }

    public void setContentType(int type){
    }

    public void setChallengeCode(byte[] challengeCode) {
    }

    @Override
    public void setHighlightColor(int color)
    {
        super.setHighlightColor(color);
    }
}
