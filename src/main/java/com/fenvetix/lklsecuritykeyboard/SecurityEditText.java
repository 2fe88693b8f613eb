/*
 * Text field built on CEditTextView that shows a clear icon on the right only while it is focused
 * and non-empty, and clears its input when a touch is released over that icon. setSecurityManager
 * registers this view in a KeyboardBinder under a key name. getDecryptText uses that binder to
 * fetch the field's encrypted text, then decodes and decrypts it with a KeyCipher initialised from
 * a key that native code returns in the constructor. setSecurityManager must run before
 * getDecryptText; until it does, getDecryptText returns an empty string.
 */
package com.fenvetix.lklsecuritykeyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.core.common.crypto.KeyCipher;
import app.keyboard.setup.KeyboardBinder;
import app.keyboard.setup.KeyboardSpec;

import cn.zalreria.iprotect.view.CEditTextView;

import com.fenvetix.foundation.jni.FenvetixNative;

import java.util.HashMap;

public class SecurityEditText extends CEditTextView implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Holds either the right compound drawable from XML or the fallback resource; visibility is
     * toggled by swapping it in or out of the right slot.
     */
    public Drawable clearIcon;
    public String keyName = "";
    /**
     * Fetched once from native code during construction, then used to initialise a new KeyCipher
     * on every getDecryptText call.
     */
    public final String keyboardPrivateKey;
    /**
     * Null until setSecurityManager runs; getDecryptText skips all work while it is null.
     */
    public KeyboardBinder keyboardMap;

    public SecurityEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style gives the view the theme's normal edit-text
        // look when it is inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SecurityEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        keyboardPrivateKey = FenvetixNative.getKeyBoardPrivateKey();
        //初始化默认清楚图标
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.keyboard_dl_close);
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set here
        // once, to the intrinsic size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变监听listener
        setOnFocusChangeListener(this);
        //设置输入框里面的内容发生改变的监听
        addTextChangedListener(this);

        try {
            // Any exception from this encryptText call is ignored, so construction still
            // completes.
            encryptText("" + System.currentTimeMillis());
        }catch (Exception e){

        }

    }

    /**
     * 获取解密后的内容（用于密码键盘）
     */
    public String getDecryptText(){
        String mKeyName = keyName;
        String encryptContent = "";
        String keyContent = "";

        // A failed init is only logged; the decrypt below then fails and is caught, leaving the
        // result empty.
        KeyCipher cipher = new KeyCipher();
        try {
            cipher.init(keyboardPrivateKey);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(keyboardMap != null){
            long timeMS = System.currentTimeMillis();
            String nonce = String.valueOf(timeMS / 1000);
            if (keyboardMap != null) {
                try {
                    if (keyboardMap.keyboards != null) {
                        // Looks up the spec under keyName. With the binder from
                        // setSecurityManager, this is this same view. An unknown key gives a null
                        // spec; the resulting exception is swallowed and encryptContent stays
                        // empty.
                        encryptContent = keyboardMap.keyboards.get(mKeyName).editText.encryptText(null);
                    }
                } catch (Exception e) {

                }

                if(!TextUtils.isEmpty(encryptContent)){

                    // getBytes and new String below both use the platform default charset, which
                    // is UTF-8 on Android. The data is decoded before it is decrypted.
                    byte[] data = encryptContent.getBytes();
                    try {
                        //解码
                        data = cipher.decode(data);
                        //解密
                        data = cipher.decrypt(cipher.key, data);
                        keyContent = new String(data);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }


            }
        }

        // An empty string is returned on every failure path as well as when nothing was entered.
        return keyContent;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) { //获得焦点时，根据内容判断是否显示
            setClearIconVisible(getText().length() > 0);
        } else { //失去焦点时，隐藏
            setClearIconVisible(false);
        }
    }

    /**
     * 输入框内容变化监听
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //输入框有内容时显示图标
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 根据情况显示图标
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        //使用代码设置图片这里必须调用这个方法来指定图片的范围，否则图片不会显示
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 图标点击事件监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean click = false;
        // Hit test on release only. The zone runs from the icon's left edge to the inner padding
        // edge, widened by 10 px on each side. Example: with width 500, total right padding 80 and
        // right padding 20, x must lie between 410 and 490.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                click = event.getX() > getWidth() - getTotalPaddingRight() - 10 && event.getX() < getWidth() - getPaddingRight() + 10;
                if (click) {
                    clearInput();
                }
            }
        }
        // The event is always passed on, so the normal cursor and focus handling still run after a
        // clear.
        return super.onTouchEvent(event);
    }

    /**
     * Replaces any earlier binder with one that holds only this view, under keyName; the numeric
     * spec values are passed as given.
     */
    public void setSecurityManager(String keyName) {
        HashMap<String,KeyboardSpec> specs = new HashMap<>();
        KeyboardSpec spec = new KeyboardSpec();
        spec.editText = this;
        spec.keyboardType = 0;
        spec.maxLength = 0;
        spec.contentType = 32;
        spec.keyMode = 0;
        spec.kbdRandom = false;
        specs.put(keyName,spec);
        keyboardMap = new KeyboardBinder(specs);
        this.keyName = keyName;
    }

}
