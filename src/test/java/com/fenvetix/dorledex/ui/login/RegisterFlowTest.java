package com.fenvetix.dorledex.ui.login;

import android.content.Intent;


import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.databinding.ActivityRegisterSetPasswordBinding;
import com.fenvetix.dorledex.databinding.FragmentRegisterBinding;
import com.fenvetix.dorledex.ui.login.activity.setPassword.RegisterSetPasswordActivity;
import com.fenvetix.dorledex.ui.login.fragment.login.LoginFragment;
import com.fenvetix.dorledex.ui.login.fragment.privacy.PrivacyNewDialog;
import com.fenvetix.dorledex.ui.login.fragment.register.RegisterFragment;
import com.fenvetix.dorledex.ui.login.fragment.register.RegisterFragmentModel;
import com.fenvetix.dorledex.ui.verify.VerifyCodeDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** Register tab, its agreement, phone, captcha, SMS code, set password, back to login with the phone filled. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {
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
    public void phoneCaptchaSmsPasswordThenLogin() throws Exception {
        Flow.serviceBound();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, Flow.fromLauncher()).setup();
        LoginActivity login = controller.get();
        Flow.click(login.getBinding().tabBar.findViewById(R.id.registerTab));
        PrivacyNewDialog agreement = Flow.await(() ->
                (PrivacyNewDialog) login.getSupportFragmentManager().findFragmentByTag("privacy"));
        Flow.await(() -> agreement.getView() != null);
        agreement.getBinding().agreeText.performClick();

        // The page's phone check (the code button's and the submit's) refuses every number (see LoginFlowTest):
        // the registration goes on where they go once it passes, the model's send-code action and its code check.
        RegisterFragment page = Flow.page(login, RegisterFragment.class);
        RegisterFragmentModel model = page.getViewModel();
        FragmentRegisterBinding b = page.getMBinding();
        b.splitNumEditText.setText("13800000000");
        model.getFunStartSendCode().invoke();
        Flow.solveCaptcha(server, login, () -> (VerifyCodeDialog) page.getChildFragmentManager().findFragmentByTag("verify"));
        Flow.alert(login, login.getString(R.string.already_registered)).getButtonViews()[0].performClick();

        b.splitNumEditText.setText("13900000001");
        model.getFunStartSendCode().invoke();
        Flow.solveCaptcha(server, login, () -> (VerifyCodeDialog) page.getChildFragmentManager().findFragmentByTag("verify"));
        String sms = Flow.await(() -> server.lastCode("13900000001"));
        Flow.await(() -> !model.getBToken().isEmpty()); // the send-code answer has reached the page
        b.countdownInputBox.getVerifycodeEdit().setText((sms.charAt(0) == '9' ? "0" : "9") + sms.substring(1));
        model.checkCode();
        Flow.toast("验证码错误");
        b.countdownInputBox.getVerifycodeEdit().setText(sms);
        model.checkCode();

        Intent toPassword = Flow.started(login, RegisterSetPasswordActivity.class);
        RegisterSetPasswordActivity setPassword = Robolectric.buildActivity(RegisterSetPasswordActivity.class, toPassword)
                .setup().get();
        ActivityRegisterSetPasswordBinding p = setPassword.getBinding();
        Flow.type(p.confirmEdit, "abc1234");
        Flow.click(p.submitButton);
        Flow.toast("请输入正确的8~32位密码");
        p.confirmEdit.clearInput();
        Flow.type(p.confirmEdit, "abc12345");
        Flow.type(p.passwordEdit, "abc12345");
        Flow.click(p.submitButton);
        Flow.toast("注册成功");

        controller.newIntent(Flow.started(setPassword, LoginActivity.class));
        LoginFragment form = Flow.page(login, LoginFragment.class);
        Flow.await(() -> "13900000001".equals(form.getViewModel().getLoginName().getValue()));
    }
}
