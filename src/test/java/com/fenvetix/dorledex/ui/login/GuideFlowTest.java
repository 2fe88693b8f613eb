package com.fenvetix.dorledex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.dorledex.App;
import com.fenvetix.dorledex.start.HostServices;
import com.fenvetix.dorledex.start.ShadowSupportFactory;
import com.fenvetix.dorledex.ui.login.activity.guide.GuideActivity;
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyNewDialog;
import com.fenvetix.dorledex.ui.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** J3/J4: a first open shows the guide; the last page asks for the privacy agreement; agreeing goes on to login. */
@RunWith(RobolectricTestRunner.class)
public class GuideFlowTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = BackendServer.start(0);
        System.setProperty("dorledex.backend", server.baseUrl());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void guideThenPrivacyThenLogin() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        HostServices.signPackage(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class)).setup().get();
        ShadowActivity shadowSplash = Shadows.shadowOf(splash);
        Intent toGuide = Flow.await(() -> shadowSplash.peekNextStartedActivityForResult() == null
                ? null : shadowSplash.peekNextStartedActivityForResult().intent);
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        RecyclerView pages = guide.getBinding().guideList;
        assertEquals(4, pages.getAdapter().getItemCount());
        pages.scrollToPosition(3);
        RecyclerView.ViewHolder last = Flow.await(() -> {
            pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            pages.layout(0, 0, 480, 800);
            return pages.findViewHolderForAdapterPosition(3);
        });
        last.itemView.performClick();

        PrivacyNewDialog dialog = Flow.await(() ->
                (PrivacyNewDialog) guide.getSupportFragmentManager().findFragmentByTag("privacy"));
        Flow.await(() -> dialog.getView() != null);
        dialog.getBinding().agreeText.performClick();
        Flow.await(guide::isFinishing);

        shadowSplash.receiveResult(toGuide, Activity.RESULT_CANCELED, null);
        Intent next = Flow.await(() -> Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
