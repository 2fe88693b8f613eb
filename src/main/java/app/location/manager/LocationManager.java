package app.location.manager;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;

/**
 * One location client for a Weex page: init makes it, setListener gives it the listener of its fixes;
 * the page starts (e) and stops (f) it. Each start gives one
 * fix, so scanSpan (the SDK's repeat interval) has nothing to set.
 */
public class LocationManager {
    public LocationClient client;
    public void init(Context context, int scanSpan) {
        if (client == null) client = new LocationClient(context.getApplicationContext());
    }

    public void setListener(BDAbstractLocationListener listener) {
        if (client != null) client.registerLocationListener(listener);
    }
}
