package com.fenvetix.dorledex.activity.authentication;

import static com.belrivio.OlderTestHost.onTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dorledex.swiper.activity.result.SignatrueActivity;
import com.dorledex.swiper.component.SignatureView;
import com.fenvetix.dorledex.R;

import app.swiper.core.component.SignatureUploadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The credit-card signing step opens the signature pad and shows what the holder signed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreditAuthenticationSignTest {

    @Test
    public void signatureFromThePadShowsOnTheStep() {
        Application app = RuntimeEnvironment.getApplication();
        onTop(CreditAuthenticationSignActivity.class);
        CreditAuthenticationSignActivity step = Robolectric.buildActivity(CreditAuthenticationSignActivity.class,
                new Intent(app, CreditAuthenticationSignActivity.class)).setup().get();
        step.findViewById(R.id.go_signature_activity).performClick();

        ShadowActivity.IntentForResult opened = shadowOf(step).getNextStartedActivityForResult();
        assertEquals(SignatrueActivity.class.getName(), opened.intent.getComponent().getClassName());
        SignatrueActivity pad = Robolectric.buildActivity(SignatrueActivity.class, opened.intent).setup().get();
        long t = SystemClock.uptimeMillis();
        pad.signatureView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.signatureView.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.signatureView.onTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 80, 40, 0));
        pad.findViewById(com.dorledex.swiper.R.id.completed).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        Intent result = shadowOf(pad).getResultIntent();
        assertTrue(result.getBooleanExtra("RETURN_CHECK_SIGN", false));
        shadowOf(step).receiveResult(opened.intent, Activity.RESULT_OK, result);
        SignatureView shown = step.findViewById(R.id.signature_layout);
        assertSame(SignatureUploadHelper.getInstance().signatureBitmap, ((BitmapDrawable) shown.getBackground()).getBitmap());
    }
}
