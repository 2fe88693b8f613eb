package com.fenvetix.dorledex.activity.authentication;

import static com.belrivio.OlderTestHost.onTop;
import static com.belrivio.OlderTestHost.signIn;
import static com.belrivio.OlderTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.belrivio.OlderTestHost;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.component.TakePicView;
import com.fenvetix.ui.component.LabelEditText;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** From the identity screen the merchant takes the three licence photos, uploads them and has the licence checked. */
@RunWith(RobolectricTestRunner.class)
public class BusLicenseAuthenticationTest {

    @BeforeClass
    public static void startBackend() {
        OlderTestHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        OlderTestHost.stopBackend();
    }

    /** Taps a photo slot and answers the camera with a photo written to the file it asked for. */
    private static void photo(BusLicenseAuthenticationActiivty screen, int slot) throws Exception {
        screen.findViewById(slot).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the photo into the shared cache file
        Files.write(new File(screen.getCacheDir(), output.getLastPathSegment()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TakePicView view = screen.findViewById(slot);
        waitFor(() -> view.getImageView().getVisibility() == View.VISIBLE);
    }

    @Test
    public void checksTheLicenceWithItsPhotos() throws Exception {
        signIn();
        onTop(IdentityAuthenticationActivity.class);
        IdentityAuthenticationActivity identity = Robolectric.buildActivity(IdentityAuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IdentityAuthenticationActivity.class)).setup().get();
        identity.findViewById(R.id.busLicense_authentication).performClick();
        Intent next = shadowOf(identity).getNextStartedActivity();
        onTop(BusLicenseAuthenticationActiivty.class);
        BusLicenseAuthenticationActiivty screen = Robolectric.buildActivity(BusLicenseAuthenticationActiivty.class, next).setup().get();

        screen.findViewById(R.id.tv_update).performClick();
        assertEquals("请输入营业执照号码", ShadowToast.getTextOfLatestToast());
        ((LabelEditText) screen.findViewById(R.id.let_licence_num)).setText("913100001234567890");
        screen.findViewById(R.id.tv_update).performClick();
        assertEquals("请上传营业执照！", ShadowToast.getTextOfLatestToast());

        photo(screen, R.id.pv_license);
        photo(screen, R.id.pv_door);
        screen.findViewById(R.id.tv_update).performClick();
        assertEquals("请上传经营场所照！", ShadowToast.getTextOfLatestToast());
        photo(screen, R.id.pv_place);
        screen.findViewById(R.id.tv_update).performClick();

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("您的营业执照已认证成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(201, shadowOf(screen).getResultCode());
        assertEquals("00", shadowOf(screen).getResultIntent().getStringExtra("busLicenceAuth"));
    }
}
