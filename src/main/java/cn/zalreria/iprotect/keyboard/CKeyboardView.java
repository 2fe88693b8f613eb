/*
 * Renders a keyboard on an OpenGL surface and handles its touches, all through a native library
 * built from keyboardName. init stores the context, records orientation once, and installs the
 * renderer. The renderer creates the native surface if the library does not report it ready, draws
 * each frame, and passes size and orientation on resize. Touch down, up and move go to the
 * library. The code it returns drives the bound field's mask, closing the keyboard, and vibration
 * on touch-down.
 */
package cn.zalreria.iprotect.keyboard;

import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.zalreria.iprotect.plugin.CKbdJniLib;
import cn.zalreria.iprotect.view.CEditTextView;

import app.keyboard.callback.FinishListener;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A view that renders a keyboard.
 */
public class CKeyboardView extends GLSurfaceView {

    public String keyboardName = "ZalreRiaDefault";

    //通过 JNI 调用渲染库
    public CKbdJniLib jniLib;

    //震动处理句柄
    public Vibrator vibrator = null;

    // Set by KeyboardBinder: the field this keyboard types into, its finish callback, and the
    // library's encrypt type.
    public CEditTextView editText;
    public FinishListener finishListener;
    public short encryptType;

    public Context context;
    public int orientation = 0;

    public void init(Context context) {
        this.context = context;
        jniLib   = new CKbdJniLib(keyboardName);
        // Landscape gives 0; portrait and any other configuration give 1. The value is read only
        // here, so a later rotation does not change what setSurfaceChanged receives.
        if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = 0;
        } else {
            orientation = 1;
        }
        this.setRenderer(new KeyboardViewRenderer());
    }

    /**
     * Returns the library's sessionCode, not keyboardName.
     */
    public String getCKeyBoardName() {
        return this.jniLib.sessionCode;
    }

    public char getComplexDegree() {
        return this.jniLib.getDegree();
    }

    private int getPlaitextLen(){
        return jniLib.getContentLen();
    }

    public CKeyboardView(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions, such as cancel and extra-pointer events, get the default GLSurfaceView
        // handling and never reach the library.
        if (!(event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_MOVE)) {
            return super.onTouchEvent(event);
        }
        int code = jniLib.setTouchPos(event.getAction(), event.getX(), event.getY());
        // The field shows one mask character per character the library holds. Codes 1 and 2
        // close the keyboard, as in CKbdActivity; -1 means nothing changed.
        if (editText != null && code != -1) {
            editText.fillMask(jniLib.getContentLen());
            // Short-circuiting means onFinish runs only for codes 1 and 2. With no listener the
            // keyboard closes, and a listener that returns false keeps it open.
            if ((code == 1 || code == 2) && (finishListener == null || finishListener.onFinish())) {
                editText.hideKeyboard();
            }
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The vibrator is fetched only on the first touch-down where native vibration is
            // enabled. Each touch-down vibrates only while the setting is enabled.
            boolean vibrate = jniLib.getKbdVibrator();
            if (vibrate && vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (vibrate && vibrator != null) vibrator.vibrate(50);
        }
        // The three forwarded actions are always consumed, even when no field is bound.
        return true;
    }

    public CKeyboardView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }


    public class KeyboardViewRenderer implements GLSurfaceView.Renderer {

        @Override
        public void onDrawFrame(GL10 gl) {
            // The library's surfaceReady flag decides this, so a draw that comes before
            // onSurfaceCreated still creates the surface first.
            if (!jniLib.surfaceReady){
                jniLib.setSurfaceCreated();
            }
            jniLib.setDrawFrame();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            jniLib.setSurfaceChanged(width, height, orientation);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            jniLib.setSurfaceCreated();
        }
    }
}
