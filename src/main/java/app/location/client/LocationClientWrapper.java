package app.location.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.location.LocationClient;

/**
 * The app's location client over the Baidu client. A listener is registered by a message 1300 to
 * handler with the listener as obj; startLocation asks for one fix, finishRequest ends that request.
 */
public class LocationClientWrapper {
    public static final int MSG_REGISTER_LISTENER = 1300;

    private final LocationClient client;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REGISTER_LISTENER && msg.obj instanceof LocationResultListener) {
                client.registerLocationListener((LocationResultListener) msg.obj);
            }
        }
    };

    public LocationClientWrapper(Context context) {
        client = new LocationClient(context);
    }

    public void startLocation() {
        client.start();
        client.requestLocation();
    }

    public void finishRequest() {
        client.stop();
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        client.stop();
    }
}
