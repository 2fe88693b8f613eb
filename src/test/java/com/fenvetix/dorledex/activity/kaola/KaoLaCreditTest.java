package com.fenvetix.dorledex.activity.kaola;

import static com.belrivio.OlderTestHost.onTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.share.WeiBoFilterRespActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The KaoLa credit screen, opened by its manifest entry (nothing in the app starts it, so no score is handed over),
 * takes the scale's lowest score and shares a link carrying that score and its grade (C).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public class KaoLaCreditTest {

    @Test
    public void sharesTheScoreAndGrade() {
        onTop(KaoLaCreditActivity.class);
        KaoLaCreditActivity screen = Robolectric.buildActivity(KaoLaCreditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KaoLaCreditActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.btnShare).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();

        Intent shared = shadowOf(screen).getNextStartedActivity();
        assertEquals(WeiBoFilterRespActivity.class.getName(), shared.getComponent().getClassName());
        assertEquals("wechat_friend", shared.getStringExtra("type"));
        assertTrue(shared.getStringExtra("url"), shared.getStringExtra("url").endsWith("koalaScore.html?score=300&grade=C"));
        assertEquals(1, shared.getIntExtra("from", 0));
    }
}
