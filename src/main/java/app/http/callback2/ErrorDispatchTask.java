/*
 * Runnable that delivers a stored HttpException to the fail method of the callback's request, for
 * example through the callback's main-looper handler.
 */
package app.http.callback2;

import com.belrivio.net.HttpException;

public class ErrorDispatchTask implements java.lang.Runnable {
    public final HandlerCallback callback;
    public final HttpException error;

    public ErrorDispatchTask(HandlerCallback handlerCallback, HttpException httpException) {
        this.callback = handlerCallback;
        this.error = httpException;
    }

    @Override
    public void run() {
        callback.request.fail(this.error);
    }
}
