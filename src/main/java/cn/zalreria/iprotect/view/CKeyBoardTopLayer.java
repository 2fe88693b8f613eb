/*
 * A translucent GLSurfaceView layered on top, with the same EGL setup as the head view but no
 * touch handling, whose frames are drawn by its own CKbdJniLib through the top-surface calls.
 */
package cn.zalreria.iprotect.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import cn.zalreria.iprotect.plugin.CKbdJniLib;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CKeyBoardTopLayer extends GLSurfaceView {
    public String keyboardName = "ZalreRiaDefault";
    public CKbdJniLib jniLib = null;
    public boolean initialized = false;

    public CKeyBoardTopLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CKeyBoardTopLayer(Context context) {
        super(context);
        init();
    }

    public boolean init() {
        setZOrderOnTop(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        jniLib = new CKbdJniLib(keyboardName);
        setRenderer(new TopLayerRenderer());
        return true;
    }

    /**
     * Runs on the GL thread; initialized makes sure setPopTopSurfaceCreated runs before the first
     * setPopTopDrawFrame, and each new surface calls it again.
     */
    public class TopLayerRenderer implements Renderer {
        @Override
        public void onDrawFrame(GL10 gl) {
            if (!initialized) {
                jniLib.setPopTopSurfaceCreated();
                initialized = true;
            }
            jniLib.setPopTopDrawFrame();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            jniLib.setPopTopSurfaceChanged(width, height);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig configs) {
            jniLib.setPopTopSurfaceCreated();
            initialized = true;
        }
    }
}
