package com.fenvetix.dorledex.ui.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fenvetix.dorledex.App;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.manage.ServiceManage;
import com.fenvetix.dorledex.start.ShadowSupportFactory;
import com.fenvetix.dorledex.ui.login.fragment.login.LoginFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** J5: the login form, opened once App has bound MainService, checks the phone number before it sends. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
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
    public void shortPhoneIsRefused() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // As the splash screen does, wait for App.init to bind the app's MainService.
        Flow.await(() -> {
            try {
                return ServiceManage.Companion.getInstance().getMainService();
            } catch (RuntimeException notYet) {
                return null;
            }
        });
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class))
                .setup().get();
        LoginFragment form = Flow.await(() -> {
            Fragment host = login.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
            Fragment f = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            return f instanceof LoginFragment && f.getView() != null ? (LoginFragment) f : null;
        });
        // The security keyboard's native layer is not in this host: its decrypted text is given here.
        form.getViewModel().setPassword(() -> "Wrong123");

        form.getViewModel().getLoginName().setValue("1380000");
        form.getMBinding().titleText.performClick();
        assertEquals("请输入正确的11位手机号码", ShadowToast.getTextOfLatestToast());
    }
}
