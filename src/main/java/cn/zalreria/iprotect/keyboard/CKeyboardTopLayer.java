/*
 * Draws a second translucent, on-top OpenGL layer whose renderer callbacks go to the library's
 * top-layer hooks. It is set up the same way as the head surface: init builds the library from
 * keyboardName and then sets the renderer. The initialized flag makes sure the top-surface
 * creation hook runs before any top-layer frame is drawn.
 */
package cn.zalreria.iprotect.keyboard;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import cn.zalreria.iprotect.plugin.CKbdJniLib;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CKeyboardTopLayer extends GLSurfaceView {
    public String keyboardName = "ZalreRiaDefault";
    public CKbdJniLib jniLib = null;
    public boolean initialized = false;

    /**
     * Always returns true, and both constructors ignore the result. The EGL config must be chosen
     * before setRenderer.
     */
    public boolean init() {
        setZOrderOnTop(true);
        this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        jniLib = new CKbdJniLib(keyboardName);
        this.setRenderer(new KeyboardTopLayerRenderer());
        return true;
    }

    public CKeyboardTopLayer(Context context) {
        super(context);
        init();
    }

    public CKeyboardTopLayer(Context context,AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public class KeyboardTopLayerRenderer implements GLSurfaceView.Renderer {

        @Override
        public void onDrawFrame(GL10 gl) {
            // This covers a frame that arrives before onSurfaceCreated. Later surface recreations
            // still go through onSurfaceCreated, because the flag is never cleared.
            if (!initialized){
                jniLib.setPopTopSurfaceCreated();
                initialized = true;
            }
            jniLib.setPopTopDrawFrame();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            jniLib.setPopTopSurfaceChanged(width,height);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            jniLib.setPopTopSurfaceCreated();
            initialized = true;
        }
    }
}
