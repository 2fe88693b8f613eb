package app.swiper.core.component;

import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.ResultListener;

/**
 * The backend's answer to a signature upload: accepted, the pending upload is done (cleared);
 * refused or not reached, it stays for the next attempt and the upload service stops.
 */
public class SignatureCallback implements ResultListener {
    public final SignatureUploadHelper helper;
    public final SignatureUploadHelper.UploadCallback callback;

    public SignatureCallback(SignatureUploadHelper helper, SignatureUploadHelper.UploadCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onResult(ResultServices response) {
        callback.onUploadFinished(response.isRetCodeSuccess());
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        callback.onUploadFinished(false);
    }
}
