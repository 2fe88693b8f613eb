package com.fenvetix.dorledex.activity.authentication;

import static com.belrivio.OlderTestHost.onTop;
import static com.belrivio.OlderTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.belrivio.OlderTestHost;
import com.fenvetix.dorledex.R;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A credit card's photo is uploaded and read, and its number goes back to the card form. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardPhotoTest {

    @BeforeClass
    public static void startBackend() {
        OlderTestHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        OlderTestHost.stopBackend();
    }

    @Test
    public void unreadablePhotoIsRefusedAndAReadableOneReturnsTheCardNumber() throws Exception {
        OlderTestHost.signIn();
        Application app = RuntimeEnvironment.getApplication();
        onTop(CreditCardPhotoActivity.class);
        CreditCardPhotoActivity screen = Robolectric.buildActivity(CreditCardPhotoActivity.class,
                new Intent(app, CreditCardPhotoActivity.class)).setup().get();

        takePhoto(screen, "blurred");
        waitFor(() -> app.getString(R.string.ocr_bank_card_eror).equals(ShadowToast.getTextOfLatestToast()));

        takePhoto(screen, "CARD 4380880000123452 VALID THRU 12/30");
        waitFor(() -> {
            screen.findViewById(R.id.btn_distinguish).performClick();
            screen.lastClickTime = 0;
            return screen.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("4380880000123452", shadowOf(screen).getResultIntent().getStringExtra("cardNo"));
    }

    /** Taps the photo, lets the OCR camera "write" the picture and answer, as the camera would. */
    private static void takePhoto(CreditCardPhotoActivity screen, String picture) throws Exception {
        screen.lastClickTime = 0;
        screen.findViewById(R.id.take_photo).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        try (FileOutputStream out = new FileOutputStream(camera.getStringExtra("outputFilePath"))) {
            out.write(picture.getBytes(StandardCharsets.US_ASCII));
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }
}
