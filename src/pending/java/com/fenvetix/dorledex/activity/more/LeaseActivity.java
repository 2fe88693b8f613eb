/*
 * Collects a terminal (PSAM) number and a phone number to start a deposit-backed lease payment.
 * The deposit amount, its description and the lpmercd value arrive as intent extras. The confirm
 * button stays disabled until the phone field holds 11 characters and the PSAM field is non-empty.
 * A click runs local validation, a server check that the terminal can be leased, and a lease
 * application, each step starting the next only on success. A successful application puts a
 * LeaseTransInfo in the intent, sets the global transaction type to lease trade and opens
 * LeasePayActivity.
 */
package com.fenvetix.dorledex.activity.more;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvetix.core.http.HttpRequest;
import com.fenvetix.library.util.PhoneNumberUtil;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.bean.TransactionType;
import com.fenvetix.platform.consts.ConstKey;
import com.fenvetix.platform.http.BusinessRequest;
import com.fenvetix.platform.response.HttpConnectEvent;
import com.fenvetix.platform.response.ResultDataResponseHandler;
import com.fenvetix.platform.response.ResultServices;
import com.fenvetix.platform.response.ServiceCallback;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.util.UIUtils;
import com.fenvetix.dorledex.util.test;
import com.fenvetix.ui.component.NavigationBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 刷够返首页
 */
public class LeaseActivity extends AppBaseActivity
{
    private Button confirmButton;
    private EditText phoneInput;
    private EditText psamInput;
    private TextView accountText;
    private TextView descriptionText;
    /**
     * Intent extras read in initUI; depositAmount is both displayed and copied into the payment
     * info, while lpMercd is only forwarded to the payment.
     */
    private String depositAmount;
    private String depositDescription;
    private String lpMercd;
    /**
     * Holds the most recently built hint popup; a new one is created on each tap of the hint icon.
     */
    private PopupWindow terminalPopup;
    /**
     * The two hint icons are swapped while the popup is open: the first is hidden and the second
     * shown, and dismissal swaps them back.
     */
    private ImageView terminalHintIcon;
    private ImageView terminalHintIconSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease);
        initUI();
    }

    /**
     * 初始化UI
     */
    @Override
    protected void initUI()
    {
        super.initUI();
        phoneInput = (EditText) findViewById(R.id.et_phone);
        // Attaching a watcher does not fire it, so it is fine that confirmButton is looked up only
        // afterwards; the first text change happens once both fields and the button are bound.
        phoneInput.addTextChangedListener(phoneTextWatcher);
        confirmButton = (Button) findViewById(R.id.bt_ok);
        // Starts disabled; the two text watchers are the only code that enables it, and both use
        // the same rule.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(this);
        psamInput = (EditText) findViewById(R.id.et_psam);
        psamInput.setTransformationMethod(new test());
        psamInput.addTextChangedListener(psamTextWatcher);
        // setText fires psamTextWatcher, so confirmButton and phoneInput must already be bound at
        // this point; with the phone field still empty the button stays disabled.
        psamInput.setText("CBC3A3B2");
        // Places the cursor after the prefilled text so that typing appends to it.
        psamInput.setSelection(psamInput.getText().toString().length());
        accountText = (TextView) findViewById(R.id.tv_account);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        terminalHintIcon = (ImageView) findViewById(R.id.zhongduan_hint);
        terminalHintIconSecond = (ImageView) findViewById(R.id.zhongduan_hint1);
        terminalHintIcon.setOnClickListener(this);
        // When an extra is missing, the matching field stays null and initDate uses it as it is.
        Intent intent = getIntent();
        if (intent != null)
        {
            depositAmount = intent.getStringExtra("depositAmt");
            depositDescription = intent.getStringExtra("depositDescription");
            lpMercd = intent.getStringExtra("lpmercd");
        }
        // Must run after the extras are read, because it puts the amount and description on
        // screen.
        initDate();
    }

    public void initDate()
    {
        navigationBar.setTitle("刷够返");
        navigationBar.setActionBtnText("返还记录");
        // Back keeps the normal back behaviour, and the action button, titled for return records,
        // opens LeaseReturnRecordActivity.
        navigationBar.setOnNavBarClickListener(new NavigationBar.OnNavBarClickListener()
        {
            @Override
            public void onNavItemClick(NavigationBar.NavigationBarItem navigationBarItem)
            {
                if (navigationBarItem == NavigationBar.NavigationBarItem.back)
                {
                    onBackPressed();
                } else if (navigationBarItem == NavigationBar.NavigationBarItem.action)
                {
                    startActivity(new Intent(LeaseActivity.this, LeaseReturnRecordActivity.class));
                }
            }
        });
        accountText.setText("¥ " + depositAmount);
        descriptionText.setText(depositDescription);
    }

    /**
     * Returns true only if the text holds at least one ASCII letter and at least one digit, in any
     * order: "AB12" passes, while "ABCD" and "1234" fail.
     */
    private boolean containsLetterAndDigit(String content)
    {
        Pattern p1 = Pattern.compile("(?i)[a-zA-Z]");
        Matcher m1 = p1.matcher(content);
        Pattern p2 = Pattern.compile("(?i)[0-9]");
        Matcher m2 = p2.matcher(content);
        return m1.find() && m2.find();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing one toast: PSAM
     * empty, PSAM lacking a letter or a digit, phone empty, then phone format via PhoneNumberUtil.
     * The button watchers only test length, so the phone format is enforced here.
     */
    private boolean validateInputs()
    {
        String inputPsam = psamInput.getText().toString();
        String inputPhone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(inputPsam))
        {
            ToastUtil.showToast(this, getString(R.string.psamNull), 0);
            return false;
        }
        if (!containsLetterAndDigit(inputPsam))
        {
            ToastUtil.showToast(this, getString(R.string.psamRule), 0);
            return false;
        }
        if (TextUtils.isEmpty(inputPhone))
        {
            ToastUtil.showToast(this, getString(R.string.saleNoNull), 0);
            return false;
        }
        if (!PhoneNumberUtil.isValidPhoneNumber(inputPhone))
        {
            ToastUtil.showToast(this, getString(R.string.plat_plese_input_your_phonenumber_error), 0);
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view)
    {
        // The base class handles the click first; only the confirm button and the first hint icon
        // are handled here.
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.bt_ok:
                // Server calls start only after local validation passes; checkLeaseAvailable in
                // turn calls applyLease only on a positive answer.
                if (validateInputs())
                {
                    checkLeaseAvailable();
                }
                break;
            case R.id.zhongduan_hint:
                showTerminalHintPopup();
                break;
        }
    }

    private void showTerminalHintPopup()
    {
        // Inflated without a parent; the popup sizes itself to this content with WRAP_CONTENT in
        // both directions.
        View parent = getLayoutInflater().inflate(R.layout.item_zhongduan, null);
        terminalPopup = new PopupWindow(this);
        terminalPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        terminalPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        terminalPopup.setOutsideTouchable(true);
        terminalPopup.setContentView(parent);
        // The background drawable, together with outside-touchable, lets a tap outside the popup
        // dismiss it, which triggers the listener below.
        terminalPopup.setBackgroundDrawable(new BitmapDrawable());
        terminalPopup
                .setOnDismissListener(new PopupWindow.OnDismissListener()
                {
                    @Override
                    public void onDismiss()
                    {
                        terminalHintIcon
                                .setVisibility(View.VISIBLE);
                        terminalHintIconSecond
                                .setVisibility(View.GONE);
                    }
                });
        // The icons are swapped before showing; the dismiss listener restores them, so the pair
        // stays consistent however the popup closes.
        terminalHintIcon.setVisibility(View.GONE);
        terminalHintIconSecond.setVisibility(View.VISIBLE);
        // Anchored below the first icon and offset by dip2px(25) to the left and dip2px(2)
        // downward from the anchor's bottom-left corner.
        terminalPopup.showAsDropDown(terminalHintIcon,
                -UIUtils.dip2px(25), UIUtils.dip2px(2));
    }

    /**
     * Asks the server whether the entered PSAM number can be leased, sending psamNo with optType
     * canLease. retData must be JSON with a boolean result: true proceeds to applyLease, and false
     * toasts the server's message. A missing result counts as false, because optBoolean defaults
     * to false.
     */
    public void checkLeaseAvailable()
    {
        BusinessRequest businessRequest = BusinessRequest
                .create(context, "v1.0/business/mposlease/leaseMposCheck",
                        HttpRequest.RequestMethod.POST, true);
        businessRequest.getRequestParams().put("psamNo",
                psamInput.getText().toString());
        businessRequest.getRequestParams().put("optType", "canLease");
        businessRequest
                .setResponseHandler(new ResultDataResponseHandler(new ServiceCallback()
                {
                    @Override
                    public void onSuccess(ResultServices resultServices)
                    {
                        if (resultServices.isRetCodeSuccess())
                        {
                            try
                            {
                                JSONObject msg = new JSONObject(
                                        resultServices.retData);
                                boolean result = msg
                                        .optBoolean("result");
                                if (result)
                                {
                                    applyLease();
                                } else
                                {
                                    ToastUtil.toast(
                                            context,
                                            msg.optString("message"));
                                }
                            } catch (JSONException e)
                            {
                                // Malformed retData is only logged; no toast appears and the flow
                                // stops here.
                                e.printStackTrace();
                            }
                        } else
                        {
                            ToastUtil.toast(context,
                                    resultServices.retMsg);
                        }
                    }

                    @Override
                    public void onEvent(HttpConnectEvent connectEvent)
                    {
                        // A connection failure shows the generic socket failure string, and no
                        // further request is made.
                        ToastUtil.toastRes(context, R.string.socket_fail);
                    }
                }));
        businessRequest.execute();
    }

    /**
     * Submits the lease application with the PSAM and phone numbers read from the fields at this
     * moment, so any edits made while the check was in flight are what get sent.
     */
    public void applyLease()
    {
        BusinessRequest businessRequest = BusinessRequest
                .create(context, "v1.0/business/mposlease/leaseMposApply",
                        HttpRequest.RequestMethod.POST, true);
        businessRequest.getRequestParams().put("psamNo",
                psamInput.getText().toString());
        businessRequest.getRequestParams().put("mobileNo",
                phoneInput.getText().toString());
        businessRequest
                .setResponseHandler(new ResultDataResponseHandler(new ServiceCallback()
                {
                    @Override
                    public void onSuccess(ResultServices resultServices)
                    {
                        if (resultServices.isRetCodeSuccess())
                        {
                            Intent intent = new Intent(
                                    LeaseActivity.this,
                                    LeasePayActivity.class);
                            // The PSAM text doubles as the KSN that LeasePayActivity compares with
                            // the connected card reader; amount and lpMercd come from this
                            // activity's intent extras.
                            LeaseTransInfo transInfo = new LeaseTransInfo();
                            transInfo.setAmount(depositAmount);
                            transInfo.setLpMercd(lpMercd);
                            transInfo.setKsn(psamInput.getText()
                                    .toString());
                            intent.putExtra("trans_info", transInfo);
                            // 标记当前支付流程为租赁交易
                            ConstKey.defaultTransactionType = TransactionType.LEASE_TRADE;
                            startActivity(intent);
                        } else
                        {
                            ToastUtil.toast(context,
                                    resultServices.retMsg);
                        }
                    }

                    @Override
                    public void onEvent(HttpConnectEvent connectEvent)
                    {
                        // Unlike the availability check, a connection failure here shows the
                        // event's own description.
                        ToastUtil.toast(context, connectEvent.getDescribe());
                    }
                }));
        businessRequest.execute();
    }

    /**
     * Enables the confirm button only when the phone text has exactly 11 characters and the PSAM
     * field is non-empty; with 10 digits, for example, the button stays disabled.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            if (editable.length() == 11 && !TextUtils.isEmpty(psamInput.getText()))
            {
                confirmButton.setEnabled(true);
            } else
            {
                confirmButton.setEnabled(false);
            }
        }
    };

    /**
     * Applies the same rule as phoneTextWatcher from the PSAM side, so editing either field
     * re-evaluates the button.
     */
    private TextWatcher psamTextWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
            if (phoneInput.getText().length() == 11 && !TextUtils.isEmpty(psamInput.getText()))
            {
                confirmButton.setEnabled(true);
            } else
            {
                confirmButton.setEnabled(false);
            }
        }
    };

}
