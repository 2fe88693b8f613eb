package com.fenvetix.appcomponent.lakalaweex.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Written for the Weex layer's missing GPS helper.
 */
public class GpsUtil {
    public static boolean checkGpsIsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
