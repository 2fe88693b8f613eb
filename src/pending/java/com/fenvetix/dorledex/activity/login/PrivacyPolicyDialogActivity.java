/*
 * Shows a privacy-policy dialog over an otherwise empty page and routes the user by their answer.
 * initUI reads the prompt URL from the launching intent, hands it to the dialog and registers the
 * activity as the dialog's click listener, so onClick receives its buttons. Both answers are
 * posted to the server through submitPrivacyAgreement; declining then sends the user to login,
 * while agreeing opens MainActivity and starts an upgrade check.
 */
package com.fenvetix.dorledex.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenvetix.platform.common.AppUpgradeController;
import com.fenvetix.platform.request.LoginRequestFactory;
import com.fenvetix.platform.response.HttpConnectEvent;
import com.fenvetix.platform.response.ResultDataResponseHandler;
import com.fenvetix.platform.response.ResultServices;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.main.MainActivity;
import com.fenvetix.dorledex.util.LoginUtil;
import com.fenvetix.ui.dialog.PrivacyDialog;

/**
 * Same choice as PrivacyPolicyActivity, presented as a dialog over a bare page.
 */
public class PrivacyPolicyDialogActivity extends AppBaseActivity {

    /**
     * Holds the promptUrl extra, which is the URL the dialog loads.
     */
    private String content = "";
    private String detailUrl = "";
    private PrivacyDialog privacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_dialog);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The page behind the dialog has no navigation bar and a white status bar.
        getNavigationBar().setVisibility(View.GONE);
        setBarColour(this.getResources().getColor(R.color.white));

        // Each extra is copied only when non-empty, so a missing or empty extra leaves its field
        // at the initial value.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("promptUrl"))) {
            content = getIntent().getStringExtra("promptUrl");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("detailUrl"))) {
            detailUrl = getIntent().getStringExtra("detailUrl");
        }

        // The activity itself handles the dialog's buttons, which use the same bt_no and bt_agree
        // ids as the full-page version.
        privacyDialog = new PrivacyDialog(null);
        privacyDialog.setUrl(content);
        privacyDialog.setOnClickListener(this);
        privacyDialog.show(getSupportFragmentManager());


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.bt_no) {
            // Declining is reported as status "01" and agreeing as "00".
            submitPrivacyAgreement("01");
            LoginUtil.goToLogin(context);

        } else if (id == R.id.bt_agree) {
            submitPrivacyAgreement("00");
            Intent  intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            // Still runs after finish(). The request above is asynchronous and is not awaited.
            checkAppUpgrade(); //检查一下版本更新
        }
    }
    /**
     * 同意或暂不使用隐私协议
     */
    public void submitPrivacyAgreement(String status){
        // The request is fired without waiting: onSuccess only lets the result process itself and
        // connection events are ignored, so the caller never learns whether the choice was stored.
        LoginRequestFactory.agreePrivacy(status).execute(new ResultDataResponseHandler(new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                resultServices.processResult();
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {

            }
        })).send();
    }

    public void checkAppUpgrade() {
        AppUpgradeController upgradeController = AppUpgradeController
                .getInstance();
        // checkUpgrade runs only when the controller does not already report that an upgrade is
        // needed.
        if (!upgradeController.isUpgradeNeeded()) {
            upgradeController.checkUpgrade(false, true);
        }
    }

}
