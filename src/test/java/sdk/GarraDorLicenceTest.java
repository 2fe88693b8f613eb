package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.garrador.GarraDorActivity;

import f.l.crash.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import app.garrador.GarraDorStepListener;
import app.liveness.GarraDorManager;
import f.l.playback.PlaybackTask;

/** The Hisign liveness screen opens, wires its steps and stops at the SDK licence check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GarraDorLicenceTest {

    @Test
    public void withoutLicenceFileTheScreenReturnsTheRefusal() {
        GarraDorActivity activity = Robolectric.buildActivity(GarraDorActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bundle result = shadowOf(activity).getResultIntent().getBundleExtra("result");
        assertFalse(result.getBoolean("check_pass", true));
        assertEquals("-101", result.getString("mRezion"));
        assertEquals(null, activity.detector);
        // the screen starts the SDK's crash handler once its files are set up
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    @Test
    public void aLicenceFileThatCannotBeVerifiedIsRefusedToo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "hisign_face.lic"))) {
            out.write("licence".getBytes());
        }
        GarraDorActivity activity = Robolectric.buildActivity(GarraDorActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals("-102", shadowOf(activity).getResultIntent().getBundleExtra("result").getString("mRezion"));
    }

    @Test
    public void passPromptHidesLoadingAndStartsTheStepHint() {
        GarraDorActivity activity = Robolectric.buildActivity(GarraDorActivity.class).setup().get();
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.currentStep = 1;
        activity.soundPlayer.pendingCommand = 3;

        new PlaybackTask(activity.soundPlayer).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertTrue(activity.prompted);
        assertTrue(activity.hintAnimation.hasStarted());
    }

    @Test
    public void aClosedScreenIsNoLongerHeldByTheDetectionManager() {
        ActivityController<GarraDorActivity> first = Robolectric.buildActivity(GarraDorActivity.class).setup();
        // the check is opened again before the first screen is gone
        ActivityController<GarraDorActivity> second = Robolectric.buildActivity(GarraDorActivity.class).setup();

        first.destroy();
        assertEquals(second.get(), ((GarraDorStepListener) GarraDorManager.failListener).activity);

        second.destroy();
        assertNull(GarraDorManager.failListener);
        assertNull(GarraDorManager.darkListener);
    }
}
