/*
 * Shows the exit message, looked up by resource name, as a long toast from its own thread;
 * Looper.prepare lets Toast run off the main thread, and loop keeps the thread alive until the
 * process is killed.
 */
package f.l.crash;

import android.os.Looper;
import android.widget.Toast;

import f.l.camera.ImageUtils2;

/**
 * 异常退出提示线程
 */
public class ExitToastThread extends Thread
{
    public final CrashHandler handler;
    
    public ExitToastThread(CrashHandler crashHandler) {
        this.handler = crashHandler;
    }
    
    @Override
    public void run() {
    	Looper.prepare();
        Toast.makeText(this.handler.context, this.handler.context.getResources().getString(ImageUtils2.getResourceId("string", "htjc_str_exit")), 
        		Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
