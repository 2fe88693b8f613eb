/*
 * Shows the privacy-policy prompt from the "promptUrl" extra in a web view and handles agree,
 * decline and view-details taps. The "isLogin" extra picks between two flows. In the login flow,
 * declining goes to login, while agreeing reports the agreement, opens the main screen and checks
 * for an upgrade. Otherwise, declining just closes the screen, while agreeing records a statistic
 * and opens registration. The privacy link opens the "detailUrl" extra.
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
import com.fenvetix.platform.statistic.DorledexStatisticManager;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.accountmanagement.UserRegisterActivity;
import com.fenvetix.dorledex.activity.main.MainActivity;
import com.fenvetix.dorledex.activity.protocal.ProtocalActivity;
import com.fenvetix.dorledex.activity.webbusiness.BusWebView;
import com.fenvetix.dorledex.util.LoginUtil;

public class PrivacyPolicyActivity extends AppBaseActivity {

    private BusWebView webView;
    private final String TAG = "PrivacyPolicyActivity";
    private String content = "";
    private String detailUrl = "";
    private boolean fromLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        getNavigationBar().setTitle("隐私政策");

        // Empty or missing extras leave the field defaults in place.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("promptUrl"))) {
            content = getIntent().getStringExtra("promptUrl");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("detailUrl"))) {
            detailUrl = getIntent().getStringExtra("detailUrl");
        }
        fromLogin = getIntent().getBooleanExtra("isLogin", false);

        // The activity itself is the click listener, and onClick dispatches on the view id.
        findViewById(R.id.bt_no).setOnClickListener(this);
        findViewById(R.id.bt_agree).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        webView = (BusWebView) findViewById(R.id.wb_content);
        webView.setupWebView();
        webView.loadUrl(content);
        // In the login flow the back arrow is hidden, which leaves the two buttons as the visible
        // exits.
        if(fromLogin){
            getNavigationBar().getBackButton().setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.bt_no) {
            if(fromLogin){
                LoginUtil.goToLogin(context);
            }else {
                finish();
            }
        } else if (id == R.id.bt_agree) {
            if(fromLogin){
                // The request is sent asynchronously, and the navigation below does not wait for
                // its result.
                submitPrivacyAgreement("00");
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                // This runs after finish() because finish only schedules the close, so this method
                // still completes.
                checkAppUpgrade(); //检查一下版本更新
            }else {
                DorledexStatisticManager.getInstance().recordEvent(DorledexStatisticManager.PRIVACY_AGREE_REGISTER, this);
                Intent  intent = new Intent(this, UserRegisterActivity.class);
                startActivity(intent);
                this.finish();
            }

        } else if (id == R.id.tv_privacy) {
            ProtocalActivity.startWithUrl(this, "隐私政策", detailUrl);
        }
    }

    /**
     * 同意或暂不使用隐私协议
     */
    public void submitPrivacyAgreement(String status){
        // Sends the status unchanged; on success the result is handed to processResult, and
        // connection events are ignored.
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
        // Calls checkUpgrade only when the controller does not already report that an upgrade is
        // needed.
        if (!upgradeController.isUpgradeNeeded()) {
            upgradeController.checkUpgrade(false, true);
        }
    }
}
