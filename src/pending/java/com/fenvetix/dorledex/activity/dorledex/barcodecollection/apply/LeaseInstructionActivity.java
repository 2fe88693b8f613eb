/*
 * Shows a web page of business instructions with an apply button. Tapping the button, when the
 * network is available, posts a lease-info request. On a success return code it opens
 * LeaseActivity with deposit fields parsed from the response; otherwise it toasts the server
 * message. onCreate builds the screen through initUI, which loads the page and wires the button to
 * this activity's onClick, so every click leads into onApply.
 */
package com.fenvetix.dorledex.activity.dorledex.barcodecollection.apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvetix.core.http.HttpRequest;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.platform.http.BusinessRequest;
import com.fenvetix.platform.response.HttpConnectEvent;
import com.fenvetix.platform.response.ResultDataResponseHandler;
import com.fenvetix.platform.response.ResultServices;
import com.fenvetix.platform.response.ServiceCallback;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.more.LeaseActivity;
import com.fenvetix.dorledex.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaseInstructionActivity extends AppBaseActivity implements View.OnClickListener {
    private TextView applyButton;
    private WebView webView;
    //刷够返业务说明url
    private static String instructionUrl = "https://download.payment.example/html/ShuaGouFanService.html";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_instruction);
        initUI();

    }

    @Override
    protected void initUI() {
        super.initUI();
        navigationBar.setTitle("刷够返业务说明");
        webView = (WebView) findViewById(R.id.wv_barcode);
        webView.loadUrl(instructionUrl);
        applyButton = (TextView) findViewById(R.id.btn_barcode_apply);
        applyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onApply();
    }

    protected void onApply() {

        ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getMerchantStatus();

        // Without a connection no request is sent and nothing is shown to the user.
        if (CommonUtil.isNetworkAvailable(this.context)) {
            requestLeaseInfo();
        }
    }

    /**
     * 获取租赁业务信息
     */
    private void requestLeaseInfo() {
        String url = "/v1.0/business/mposlease/getMposLeaseBusInfo";
        // The request is bound to this activity as its context and uses POST; the response handler
        // must be set before execute so the callback receives the result.
        BusinessRequest request = BusinessRequest.obtainRequest(this, url, HttpRequest.RequestMethod.POST, true);

        ResultDataResponseHandler handler = new ResultDataResponseHandler(new ServiceCallback() {
            @Override
            public void onSuccess(ResultServices result) {
                // Only a success return code leads to the lease screen; any other code shows
                // retMsg as a toast and stays on this screen.
                if (result.isRetCodeSuccess()) {
                    //开始租赁页面
                    Intent intent = new Intent();
                    intent.setClass(LeaseInstructionActivity.this, LeaseActivity.class);

                    try {
                        // If retData is not valid JSON, the constructor throws and the catch logs
                        // it; the lease screen still opens, with none of the three extras set.
                        JSONObject jsonObject = new JSONObject(result.retData);
                        // optString falls back to the given defaults when a key is missing, so
                        // depositAmt becomes "100" and the description takes its fixed text;
                        // lpmercd has no default and falls back to an empty string.
                        intent.putExtra("depositAmt", jsonObject.optString("depositAmt", "100"));
                        intent.putExtra("depositDescription", jsonObject.optString("depositDescription", "交100元押金，交易满10万元，即退还押金"));

                        intent.putExtra("lpmercd", jsonObject.optString("lpmercd"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    startActivity(intent);
                } else {
                    ToastUtil.showMessage(LeaseInstructionActivity.this, result.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent event) {

            }
        });
        request.setResponseHandler(handler);
        request.execute();
    }

}
