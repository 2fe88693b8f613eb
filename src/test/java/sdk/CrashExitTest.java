package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.os.Process;

import com.garrador.GarraDorActivity;

import f.l.camera.ImageUtils2;

import java.io.File;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Once the liveness screen has started the SDK's crash handler, an uncaught exception is written to one crash
 * file, the exit toast shows and the process is ended. The host keeps the test's JVM: System.exit is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashExitTest {

    @Test
    public void uncaughtExceptionIsWrittenOnceAndTheExitToastShows() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildActivity(GarraDorActivity.class).setup();
        SecurityManager keep = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the test's JVM stays");
            }
        };
        System.setSecurityManager(keep);
        try {
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            crashing.start();
            crashing.join(10000);
        } finally {
            System.setSecurityManager(null);
        }

        File[] written = new File(ImageUtils2.logDir).listFiles();
        assertEquals(1, written.length);
        assertTrue(new String(java.nio.file.Files.readAllBytes(written[0].toPath())).contains("IllegalStateException: boom"));
        assertEquals("程序异常，即将退出", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
