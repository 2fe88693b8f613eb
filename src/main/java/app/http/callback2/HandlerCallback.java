/*
 * OkHttp callback base that keeps its request, a tag, a status and a main-looper Handler for
 * posting UI work.
 */
package app.http.callback2;

import android.os.Handler;
import android.os.Looper;

import com.belrivio.net.HttpRequest;

public abstract class HandlerCallback extends RequestCallback {
    public int status = 0;
    public String tag = null;
    public Handler handler = new Handler(Looper.getMainLooper());
    public HttpRequest request = null;

    public abstract void execute();
}
