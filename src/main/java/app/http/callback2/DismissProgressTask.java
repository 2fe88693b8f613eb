/*
 * Runnable that closes the progress dialog of a HandlerCallback's request when that request shows
 * progress; the request must be an ApiRequest or the cast throws.
 */
package app.http.callback2;

import com.belrivio.net.HttpRequest;

public class DismissProgressTask implements java.lang.Runnable {
    public final HandlerCallback callback;

    public DismissProgressTask(HandlerCallback handlerCallback) {
        this.callback = handlerCallback;
    }

    @Override
    public void run() {
        HttpRequest httpRequest = callback.request;
        if (((ApiRequest) httpRequest).showProgress) {
            ((ApiRequest) callback.request).dismissProgress();
        }
    }
}
