package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.os.Looper;

import com.module.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A location request gives the location SDK's fix to the app's location callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationFixTest {

    @Test
    public void fixReachesLocationCallbackAndFailureKeepsOldFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager system = app.getSystemService(android.location.LocationManager.class);
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(system).simulateLocation(fix);

        final List<Boolean> results = new ArrayList<>();
        LocationManager manager = LocationManager.getInstance();
        manager.setResultCallback(ok -> {
            results.add(ok);
            return Unit.INSTANCE;
        });
        manager.getLocationClient().startLocation();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertTrue(results.get(0));
        assertEquals(31.2, manager.latitude, 1e-9);
        assertEquals(121.5, manager.longitude, 1e-9);

        // Without the permission there is no fix: the callback hears false and the old fix stays.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        manager.getLocationClient().startLocation();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, results.size());
        assertFalse(results.get(1));
        assertEquals(121.5, manager.longitude, 1e-9);
    }
}
