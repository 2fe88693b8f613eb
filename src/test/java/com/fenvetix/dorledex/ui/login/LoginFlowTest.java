package com.fenvetix.dorledex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.fenvetix.dorledex.App;
import com.fenvetix.dorledex.databinding.FragmentLoginBinding;
import com.fenvetix.dorledex.start.HostServices;
import com.fenvetix.dorledex.ui.login.fragment.login.LoginFragment;
import com.fenvetix.dorledex.ui.login.fragment.login.LoginFragmentModel;
import com.fenvetix.dorledex.ui.main.MainActivity;
import com.fenvetix.dorledex.ui.verify.VerifyCodeDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * Login with phone and password on the security keyboard; captcha after wrong passwords; accounts in cancellation.
 */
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

    @After
    public void newInstall() {
        HostServices.newInstall();
    }

    private LoginActivity login;
    private LoginFragment form;

    private FragmentLoginBinding open(Intent toLogin) throws Exception {
        Flow.serviceBound();
        login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        form = Flow.page(login, LoginFragment.class);
        return form.getMBinding();
    }

    /**
     * The login button first runs the phone check, AppHelpers.isPhoneNumber, whose pattern is one of the
     * code's hidden strings, left blank: it refuses every number. The rest of the login is entered where the
     * button goes once the checks pass: the view model's login(), with the screen's own fields.
     */
    @Test
    public void wrongPasswordsThenCaptchaThenMainScreenRememberingTheName() throws Exception {
        FragmentLoginBinding b = open(Flow.fromLauncher());
        assertFalse(login.getBaseBinding().navigationBar.isShown()); // the screen hides its title bar
        Flow.playEventPage();
        b.rememberCheck.performClick();
        b.numberInput.setText("13800000000");
        // the account's password is "Demo1234"
        Flow.type(b.securityInput, "demo1234");
        Flow.click(b.titleText);
        Flow.toast("请输入正确的11位手机号码");

        LoginFragmentModel model = form.getViewModel();
        model.login();
        Flow.toast("账号或密码错误");
        Thread.sleep(310); // ToastUtil shows the same text again only after 300 ms
        model.login();
        Flow.toast("账号或密码错误");
        model.login();
        Flow.toast("密码错误次数过多，请输入图形验证码");
        Flow.solveCaptcha(server, login, () -> (VerifyCodeDialog) form.getChildFragmentManager().findFragmentByTag("verify"));

        b.securityInput.clearInput();
        Flow.type(b.securityInput, "Demo1234");
        model.login();
        Flow.started(login, MainActivity.class);
        assertEquals("13800000000", ((App) RuntimeEnvironment.getApplication()).getUserInfo().getMerchantInfoBean().getUserMobile());

        // the name is remembered on the next login screen (as the logout opens it)
        assertEquals("13800000000", open(new Intent(login, LoginActivity.class)).model.getLoginName().getValue());
    }

    @Test
    public void accountsInCancellation() throws Exception {
        FragmentLoginBinding b = open(Flow.fromLauncher());
        LoginFragmentModel model = form.getViewModel();
        Flow.type(b.securityInput, "Demo1234");
        b.numberInput.setText("13800000012");
        model.login();
        Flow.alert(login, login.getString(2131755406)).getButtonViews()[0].performClick();

        b.numberInput.setText("13800000013");
        model.login();
        Flow.alert(login, login.getString(2131755407)).getButtonViews()[1].performClick();
        Flow.solveCaptcha(server, login, () -> (VerifyCodeDialog) form.getChildFragmentManager().findFragmentByTag("verify"));
        Flow.toast("撤销成功");
    }
}
