/*
 * Draws a translucent OpenGL surface above other windows and passes every renderer callback to a
 * native keyboard library created for keyboardName. Both constructors call init, which configures
 * the surface before setRenderer, so the library object exists before any callback runs. The
 * renderer uses the shared initialized flag so that the library's surface-created hook runs before
 * the first frame is drawn, then passes each frame and each new width and height on.
 */
package cn.zalreria.iprotect.keyboard;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.zalreria.iprotect.plugin.CKbdJniLib;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CKeyboardHead extends GLSurfaceView {
    /**
     * Field initializers run after super() returns and before init(), so this name is the one the
     * library is created with.
     */
    public String keyboardName = "ZalreRiaDefault";

    public CKbdJniLib jniLib = null;
    public boolean initialized = false;

    public final void init(Context context) {
        setZOrderOnTop(true);
        // RGBA at 8 bits each, a 16-bit depth buffer and no stencil; with the TRANSLUCENT holder
        // format, the alpha channel lets whatever lies beneath show through. GLSurfaceView needs
        // this call before setRenderer.
        this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        jniLib = new CKbdJniLib(keyboardName);
        this.setRenderer(new KeyboardHeadRenderer());
    }

    public CKeyboardHead(Context context) {
        super(context);
        init(context);
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        return super.dispatchHoverEvent(event);
    }

    public CKeyboardHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public class KeyboardHeadRenderer implements GLSurfaceView.Renderer {

        @Override
        public void onDrawFrame(GL10 gl) {
            // If a frame arrives before onSurfaceCreated has set the flag, creation runs here
            // first, so the native side is never asked to draw an uncreated surface.
            if (!initialized) {
                jniLib.setPopSurfaceCreated();
                initialized = true;
            }
            jniLib.setPopDrawFrame(false);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            jniLib.setPopSurfaceChanged(width,height);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            jniLib.setPopSurfaceCreated();
            initialized = true;
        }
    }
}
