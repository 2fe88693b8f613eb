/*
 * Shows a bottom-anchored secure keyboard panel in a translucent dialog: a header frame, with the
 * top layer stacked over the head, above the keyboard view. Sizes come from the screen and a
 * height type read from the native library. onCreate, which runs on the first show(), computes
 * those sizes and builds the view tree. show() slides the panel in and reports state 1. dismiss()
 * slides it out, restores the edit text, closes the native surface and reports 0; the window
 * itself closes only when the slide-out ends. jniLib must be assigned before show(), while
 * editText, ownerDialog and both listeners are optional hooks used by Back and touch handling.
 */
package app.keyboard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.keyboard.callback.FinishListener;
import app.keyboard.callback.StateListener;
import app.keyboard.config.KeyboardConfig;

import cn.zalreria.iprotect.plugin.CKbdJniLib;
import cn.zalreria.iprotect.view.CEditTextView;
import cn.zalreria.iprotect.view.CKeyBoardHead;
import cn.zalreria.iprotect.view.CKeyBoardTopLayer;
import cn.zalreria.iprotect.keyboard.CKeyboardView;

public class KeyboardDialog extends Dialog {
    /**
     * Supplies display metrics and orientation, and receives forwarded touches when it is an
     * Activity.
     */
    public Context context; 
    public RelativeLayout root; 
    public LinearLayout container; 
 
    public CKeyboardView keyboardView; 
    public CKeyBoardHead head; 
    public CKeyBoardTopLayer topLayer; 
    public FrameLayout headFrame; 
 
    public CEditTextView editText; 
 
    public CKbdJniLib jniLib; 
    /**
     * Receives forwarded touches when context is not an Activity.
     */
    public Dialog ownerDialog = null; 
    public StateListener stateListener = null; 
    public FinishListener finishListener = null; 
 
    /**
     * Both animations move the root by its own height over 100 ms: in from one height below, or
     * out to one height below.
     */
    public Animation slideInAnimation; 
    public Animation slideOutAnimation; 
 
    public int keyboardWidth; 
    public int keyboardHeight;
    public int headHeight;
    public boolean touchToDismiss;
    /**
     * Set by show() and cleared by dismiss(), so a second dismiss during the slide-out returns
     * early instead of restarting it.
     */
    public boolean shown;


    /**
     * Read only in landscape; when false the panel spans the full width and half the height.
     */
    public boolean useRatio = false;
    public float widthRatio = 2f / 3f;
    public float heightRatio = 2f / 3f;
    public int orientation;
 
    public KeyboardDialog(@NonNull Context context) { 
        super(context, android.R.style.Theme_Translucent); 
        this.context = context; 
 
        slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, 
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f); 
        slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, 
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f); 
        // Calls Dialog's own dismiss, bypassing the override, so the window disappears only after
        // the panel has slid away; calling this.dismiss() here would hit the cleared shown flag
        // and do nothing.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() { 
            @Override
            public void onAnimationStart(Animation animation) {

            } 
            @Override
            public void onAnimationEnd(Animation animation) {
                KeyboardDialog.super.dismiss(); 
            } 
            @Override
            public void onAnimationRepeat(Animation animation) {

            } 
        });
 
        slideInAnimation.setDuration(100); 
        slideOutAnimation.setDuration(100); 
 
        root = new RelativeLayout(this.context); 
        container = new LinearLayout(this.context); 
 
        headFrame = new FrameLayout(this.context); 
        keyboardView = new CKeyboardView(this.context); 
 
        head = new CKeyBoardHead(this.context); 
 
        topLayer = new CKeyBoardTopLayer(this.context);
 
        keyboardView.setSecure(true);
        head.setSecure(true);
        topLayer.setSecure(true);
    } 
 
    @Override
    public void dismiss() { 
        // Either guard stops a dismiss before the first show or while a slide-out is already
        // running.
        if (!isShowing()) {
            return;
        }
        if (!shown) {
            return;
        }
        shown = false;
        // Only starts the slide-out; the real window dismissal happens in the animation listener.
        root.startAnimation(slideOutAnimation); 
        if (editText != null) {
            editText.restoreLayout(); 
        }
        if (stateListener != null) {
            // 0: keyboard hidden
            stateListener.onStateChanged(0); 
        }
        if (jniLib != null) {
            jniLib.closeSurface(); 
        }
    } 
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); 
        // Picks the static aspect ratio from the native height type; types 2 and 3 share 0.6429,
        // and any other value falls back to 9/16.
        if (jniLib.getHeightType() == 1) {
            KeyboardConfig.aspectRatio = 0.6818f;
        }
        else if (jniLib.getHeightType() == 2) {
            KeyboardConfig.aspectRatio = 0.6429f;
        }
        else if (jniLib.getHeightType() == 3) {
            KeyboardConfig.aspectRatio = 0.6429f;
        }
        else if (jniLib.getHeightType() == 4) {
            KeyboardConfig.aspectRatio = 0.6756f;
        }
        else {
            KeyboardConfig.aspectRatio = 9f / 16f;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // An orientation that is neither landscape nor portrait leaves both sizes at their
        // previous values, initially 0.
        orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (useRatio) {
                keyboardWidth = (int) ((float) displayMetrics.widthPixels * widthRatio);
                keyboardHeight = (int) ((float) displayMetrics.heightPixels * heightRatio / 2.0f);
            } else {
                keyboardWidth = displayMetrics.widthPixels;
                keyboardHeight = displayMetrics.heightPixels / 2;
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            keyboardWidth = displayMetrics.widthPixels;
            // Example: width 1080 gives 1080*4/10 = 432 in integer math, and 432 / 0.5625 = 768,
            // so keyboardHeight is 768 and headHeight is 192.
            keyboardHeight = (int) ((float) (keyboardWidth * 4 / 10) / KeyboardConfig.aspectRatio);
        }
        // The header is a quarter of the keyboard height, e.g. a 540-pixel landscape keyboard gets
        // a 135-pixel header.
        headHeight = keyboardHeight /4;

        jniLib.setSurfaceCreated();

        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.MATCH_PARENT); 
        rootParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); 
        root.setLayoutParams(rootParams); 
 
        // Starts invisible so the panel does not flash in place before show() begins the slide-in.
        root.setVisibility(View.INVISIBLE); 
        
      LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.WRAP_CONTENT); 
 
        container.setLayoutParams(containerParams); 
        container.setOrientation(LinearLayout.VERTICAL); 
        // The container is keyboardWidth wide, centred at the bottom, so a landscape ratio
        // narrower than the screen leaves side margins.
        RelativeLayout.LayoutParams containerRelParams = new RelativeLayout.LayoutParams(keyboardWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        containerRelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        containerRelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        root.addView(container, containerRelParams);

        FrameLayout.LayoutParams headLayParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                headHeight); 
        FrameLayout.LayoutParams fillLayParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.MATCH_PARENT); 
        // Head and top layer fill the same frame; the top layer is added last, so it draws above
        // the head.
        container.addView(headFrame, headLayParams); 
        headFrame.addView(head, fillLayParams); 
        topLayer.bringToFront(); 
        headFrame.addView(topLayer, fillLayParams); 
        topLayer.bringToFront();
 
      LinearLayout.LayoutParams keyboardParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                keyboardHeight);
        container.addView(keyboardView, keyboardParams);
 
        setContentView(root); 
 
        // Outside touches are not allowed to cancel; onTouchEvent decides instead.
        setCanceledOnTouchOutside(false); 
    } 
 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
        // With an edit text attached, Back only hides the keyboard and skips super, so the
        // dialog's default Back handling does not run. Without one, the finish listener is told,
        // its result ignored, and default handling follows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editText != null) {
                editText.hideKeyboard();
                return false;
            } else {
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    } 

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Touches reach here when no panel view consumed them, typically taps above the keyboard.
        if (!touchToDismiss) {
            return super.onTouchEvent(event);
        }
        // With an Activity context the touch is passed through to the activity; only on one device
        // model is the panel also dismissed.
        if (context instanceof Activity) {
            if (Build.MODEL.equals("V1818A")) {
                dismiss();
            }
            return ((Activity) context).dispatchTouchEvent(event);
        } else {
            // Otherwise the owner dialog, if any, gets the touch and the panel always dismisses.
            if (ownerDialog != null) {
                ownerDialog.dispatchTouchEvent(event);
            }
            dismiss();
        }
        return true;
    }
 
    @Override
    public void show() {
        if (isShowing()) {
            return;
        }

        orientation = context.getResources().getConfiguration().orientation;
        // In landscape the native keyboard type is reset to 0 before super.show(), so on the first
        // show it is set before onCreate runs.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            jniLib.setKbdType((short) 0);
        }

        // Set before super.show() so that a dismiss arriving during creation is not ignored.
        shown = true;
        super.show(); 
 
        // The animation starts from one height below, so making the root visible right after does
        // not show it in its final place first.
        root.startAnimation(slideInAnimation); 
        root.setVisibility(View.VISIBLE); 
 
        if (stateListener != null) {
            // 1: keyboard shown
            stateListener.onStateChanged(1); 
        }
    } 
}
