package sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sensetime.liveness.motion.LivenessActivity;
import com.sensetime.sample.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The liveness screen opens, loads the SDK and stops at its licence check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivenessLicenceTest {

    @Test
    public void livenessStopsAtLicenceCheckWithoutLicence() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LivenessActivity.initLicense(app, "SenseID_Liveness_Interactive.lic");
        Intent intent = new Intent(app, LivenessActivity.class).putExtra("extra_sequences", new int[]{2, 4});

        LivenessActivity activity = Robolectric.buildActivity(LivenessActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals("license file not found", ShadowToast.getTextOfLatestToast());
        TextView hint = activity.findViewById(R.id.layout_motions_hint);
        assertEquals(activity.getString(R.string.common_load_error), hint.getText().toString());
    }

    @Test
    public void startLivenessTurnsParamsIntoExtras() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        LivenessActivity.startLiveness(caller,
                "{\"actionArray\":[2,4,1,9],\"livenessPhoto\":2,\"soundNotice\":0,\"width\":400,\"quality\":120}", 7);

        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertArrayEquals(new int[]{2, 4, 1, 0}, started.getIntArrayExtra("extra_sequences"));
        assertEquals(4, started.getIntExtra("livenessPhotoIndex", -1));
        assertFalse(started.getBooleanExtra("extra_voice", true));
        assertEquals(600, started.getIntExtra("width", -1));
        assertEquals(80, started.getIntExtra("quality", -1));
    }

    @Test
    public void livenessWithoutCameraPermissionEndsWithCode2() {
        Application app = RuntimeEnvironment.getApplication();
        LivenessActivity.initLicense(app, "SenseID_Liveness_Interactive.lic");

        LivenessActivity activity = Robolectric.buildActivity(LivenessActivity.class).create().get();

        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
    }
}
