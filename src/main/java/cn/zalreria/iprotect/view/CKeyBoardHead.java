/*
 * A translucent GLSurfaceView drawn above other surfaces, whose frames are rendered by its own
 * CKbdJniLib through the pop-surface calls, and which doubles as the keyboard's finish button. For
 * encryptType 120 and 70, a tap released right of 85% of screen width ends input:
 * finishListener.onFinish() is asked, and editText's keyboard is hidden when it returns true or
 * when no listener is set. The listener is then cleared, so each one fires at most once.
 */
package cn.zalreria.iprotect.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import cn.zalreria.iprotect.plugin.CKbdJniLib;

import app.keyboard.callback.FinishListener;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CKeyBoardHead extends GLSurfaceView {
    public String keyboardName = "ZalreRiaDefault";
    public CEditTextView editText;
    public Context context;
    public CKbdJniLib jniLib = null;
    public boolean initialized = false;
    public short encryptType;
    public short kbdType;
    public FinishListener finishListener;

    public CKeyBoardHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CKeyBoardHead(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        setZOrderOnTop(true);
        // RGBA with 8 bits per channel, 16-bit depth and no stencil; together with the translucent
        // format, transparent pixels show what lies beneath.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        jniLib = new CKbdJniLib(keyboardName);
        setRenderer(new HeadRenderer());
    }

    /**
     * Threshold is 85% of the display width; on a 1080-pixel-wide display that is 918.
     */
    private float getFinishPosition()
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        float base = 8.5f;
        return dm.widthPixels * base / 10f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float finishPositionX = getFinishPosition();

        // With encrypt types 120 and 70, taps right of the threshold are the finish area. Type 70
        // with kbdType 2 passes them through. Other types pass every event to GLSurfaceView.
        if(encryptType == 120 || encryptType == 70) {
            if(encryptType == 120) {
                if(event.getX() < finishPositionX) {
                    return super.onTouchEvent(event);
                }
            }
            else if(encryptType == 70) {
                if (event.getX() < finishPositionX) {
                    return super.onTouchEvent(event);
                } else if (kbdType == 2) {
                    return super.onTouchEvent(event);
                }
            }
        }
        else {
            return super.onTouchEvent(event);
        }

        // ACTION_DOWN in the finish area is consumed so the matching ACTION_UP comes to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        if(editText != null) {
            if(finishListener != null) {
                if(finishListener.onFinish())
                    this.editText.hideKeyboard();
            }
            else {
                this.editText.hideKeyboard();
            }
        }
        else {
            if(finishListener != null)
                finishListener.onFinish();
        }

        // Cleared even when no listener was set, so a later finish needs a new listener.
        finishListener = null;

        return true;
    }

    /**
     * Runs on the GL thread; initialized makes sure setPopSurfaceCreated precedes the first draw,
     * and onSurfaceCreated repeats it for each new surface.
     */
    public class HeadRenderer implements Renderer {
        @Override
        public void onDrawFrame(GL10 gl) {
            if (!initialized) {
                jniLib.setPopSurfaceCreated();
                initialized = true;
            }
            jniLib.setPopDrawFrame(false);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            jniLib.setPopSurfaceChanged(width, height);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig configs) {
            jniLib.setPopSurfaceCreated();
            initialized = true;
        }
    }
}
