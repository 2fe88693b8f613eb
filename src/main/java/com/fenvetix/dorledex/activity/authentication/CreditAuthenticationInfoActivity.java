/*
 * Screen that takes a credit card number, a phone number and an SMS verification code, checks them
 * locally and submits them for credit card authentication. onCreate sets the layout, initView
 * fills the read-only name and ID fields from the current user and wires the camera and fetch-code
 * buttons, and setListener registers clicks and the card lookup callback. A card number arrives
 * either by typing, where a focus change hands the field to cardEditListener for a bank lookup, or
 * from a photo that is uploaded, recognised and then looked up. Submitting needs openBankInfo from
 * that lookup and token from the verify-code request; on success the certification info is
 * refreshed, saved and returned with result code 203.
 */
package com.fenvetix.dorledex.activity.authentication;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.util.FileUtil;
import com.belrivio.net.HttpRequest;
import com.fenvetix.library.net.HttpRequestParams;
import com.fenvetix.library.util.CardUtil;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.library.util.PhoneNumberUtil;
import com.fenvetix.library.util.StringUtil;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.bean.User;
import com.fenvetix.platform2.bean.UserCerInfo;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.platform.consts.BankBusid;
import com.fenvetix.platform.http.BusinessRequest;
import com.fenvetix.platform.request.RequestFactory;
import com.belrivio.net.HttpConnectEvent;
import com.fenvetix.platform.response.ResultDataResponseHandler;
import com.belrivio.net.ResultServices;
import com.fenvetix.platform.response.ServiceCallback;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.platform.statistic.LimitEnum;
import com.fenvetix.platform.statistic.PublicToEvent;
import com.fenvetix.platform.statistic.DorledexStatisticManager;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.keyboard.BasePwdAndNumberKeyboardActivity;
import com.fenvetix.dorledex.bll.service.CommonServiceManager;
import com.fenvetix.dorledex.common.util.Util;
import com.fenvetix.dorledex.component.DialogCreator;
import com.fenvetix.dorledex.datadefine.OpenBankInfo;
import com.fenvetix.dorledex.util.CardEditFocusChangeListener;
import com.fenvetix.ui.component.CountdownInputBoxView;
import com.fenvetix.ui.component.IconItemView;
import com.fenvetix.ui.component.LabelEditText;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick serves both the bank list link and the
 * submit button registered in setListener.
 */
public class CreditAuthenticationInfoActivity extends BasePwdAndNumberKeyboardActivity implements View.OnClickListener {
    /**
     * The generated ViewBinder assigns these fields by name, so renaming one here means renaming
     * it there too.
     */
    @Bind(R.id.fl_container)
    FrameLayout fl_container;
    @Bind(R.id.name)
    LabelEditText name;
    @Bind(R.id.id_no)
    LabelEditText id_no;
    @Bind(R.id.credit_no)
    LabelEditText credit_no;
    @Bind(R.id.phone_num)
    LabelEditText phone_num;
    @Bind(R.id.tv_result)
    TextView tv_result;
    @Bind(R.id.support_bank_list)
    TextView support_bank_list;
    @Bind(R.id.id_common_guide_button)
    Button id_common_guide_button;

    @Bind(R.id.countdown_inputbox)
    CountdownInputBoxView mCountDownInputBoxView;

    private CommonServiceManager commonService;
    private User user;
    private final String accountTypeCode1 = "1";// 借记卡
    private final String accountTypeCode0 = "0";// 信用卡
    /**
     * Result code passed to setResult in refreshCerInfoAndFinish, together with the creditCount
     * extra.
     */
    private final int RETURNCODE_CREDIT = 203;
    private CardEditFocusChangeListener cardEditListener;
    private OpenBankInfo openBankInfo;
    /**
     * Set to accountTypeCode0 in initView and not reassigned anywhere in this class, so every
     * branch that compares it with accountTypeCode1 takes the credit card path.
     */
    private String accountType;
    /**
     * Set to true when the card field gains focus and reset to false when a camera photo comes
     * back; reportStatistic uses it to tell typed numbers from recognised ones.
     */
    private boolean cardNoTyped;

    /**
     * The validators fill phoneNo and verifyCode, and checkCodeHandler fills token;
     * submitCreditCard sends all three, so validation has to run before it.
     */
    private String phoneNo, verifyCode, token;
    /**
     * count and limitNo come from the launching intent; after a successful submit, count below
     * limitNo picks the message that says the limit raise is pending, otherwise the one that says
     * the maximum is reached. For example, count 5 with limitNo 5 shows the maximum message.
     */
    private int count = 0;
    private int limitNo = 5;
    /**
     * Holds the number returned by recognition so that the nested bank lookup callback can write
     * it into the card field.
     */
    private String cardNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads views from this layout, so setContentView has to come first.
        setContentView(R.layout.activity_credit_auth_info);
        initView();
        setListener();
    }

    private void setListener() {
        support_bank_list.setOnClickListener(this);
        id_common_guide_button.setOnClickListener(this);
        id_common_guide_button.setText("提交");
        // Lookup helper for the card field, configured with BankBusid.MPOS_ACCT and querying
        // switched on; onFocusChange passes card field focus changes to it.
        cardEditListener = new CardEditFocusChangeListener();
        cardEditListener.setBankBusid(BankBusid.MPOS_ACCT);
        cardEditListener.setQueryEnabled(true);
        // The lookup result decides what tv_result shows: null info shows the supplied error in
        // the yelo color, an account type other than "C" shows the credit-card-only message, and
        // only type "C" shows the bank name.
        cardEditListener.setOpenBankInfoCallback(new CardEditFocusChangeListener.SimpleOpenBankInfoCallback() {
            @Override
            public void onOpenBankInfo(OpenBankInfo openBankInfo, String errorMessage) {
                if(!accountType.equals(accountTypeCode1)){
                    // Stored even when the card is not type "C", so that validateAllInput can run
                    // the same null and "C" checks on it at submit time.
                    CreditAuthenticationInfoActivity.this.openBankInfo = openBankInfo;
                    if(CreditAuthenticationInfoActivity.this.openBankInfo == null){
                        CreditAuthenticationInfoActivity.this.tv_result.setTextColor(getResources().getColor(R.color.yelo));
                        CreditAuthenticationInfoActivity.this.tv_result.setText(errorMessage);
                    }else if(!TextUtils.equals(openBankInfo.acccountType, "C")){
                        CreditAuthenticationInfoActivity.this.tv_result.setTextColor(getResources().getColor(R.color.yelo));
                        CreditAuthenticationInfoActivity.this.tv_result.setText(R.string.bank_credit_card);
                    }else{
                        showCreditBankName();
                    }
                }
            }
        });
    }

    private void showCreditBankName() {
        // The text change goes through runOnUiThread, so it happens on the main thread whichever
        // thread delivers the callback; it reads openBankInfo when it runs, so a bankname of X
        // shows "X 信用卡" in gray.
        runOnUiThread(new Runnable() {
            public void run() {
                if(!accountTypeCode1.equals(accountType)){//信用卡
                    CreditAuthenticationInfoActivity.this.tv_result.setTextColor(
                            getResources().getColor(R.color.font_gray_three2));
                    CreditAuthenticationInfoActivity.this.tv_result.setText(
                            openBankInfo.bankname + " 信用卡");
                }
            }
        });
    }

    private void initView() {
        navigationBar.setTitle("信用卡认证");
        // The defaults 0 and 5 apply when the caller passes no extras.
        count = getIntent().getIntExtra("count",0);
        limitNo = getIntent().getIntExtra("limitNo",5);
        commonService = CommonServiceManager.getInstance();
        // Needs a current user with merchant, user and ID card info. The ID is shown through
        // Util.formatIdCardNo, while submitCreditCard sends the unformatted value.
        user = ApplicationEx.getInstance().getCurrentUser();
        name.getEditText().setText(user.getMerchantInfo().getUser().getRealName());
        id_no.getEditText().setText(Util.formatIdCardNo(user.getMerchantInfo().getUser().getIdCardInfo().getIdCardId()));
        name.getEditText().setEnabled(false);
        id_no.getEditText().setEnabled(false);
        setupUserInfo();
        setInputLimit(credit_no.getEditText(), 0, 30);
        // onFocusChange compares each view's tag with this string to recognise the card field, so
        // both comparisons there have to match it.
        credit_no.getEditText().setTag("INPUT_CREDIT_NUMBER");

        credit_no.setOnClickItemListener(new IconItemView.OnClickItemListener() {
            @Override
            public void onClickItem(View view, IconItemView.ItemType type) {
                // Only the right icon opens the camera. Request code 100 is matched in
                // onActivityResult, which reads back the same FileUtil.getSaveFile path given here
                // as outputFilePath.
                if (type == IconItemView.ItemType.RightIcon) {
                    Intent intent = new Intent(com.fenvetix.dorledex.activity.authentication.CreditAuthenticationInfoActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra("contentType", "bankCard");
                    startActivityForResult(intent, 100);
                }
            }
        });

        accountType = accountTypeCode0;
        mCountDownInputBoxView = (CountdownInputBoxView)findViewById(R.id.countdown_inputbox);
        mCountDownInputBoxView.setTitle(getResources().getString(R.string.vercode));
        // Six characters, matching the exact length that validateVerifyCode requires.
        mCountDownInputBoxView.setEditLength(6);
        mCountDownInputBoxView.setEditInputType(InputType.TYPE_CLASS_NUMBER);
        mCountDownInputBoxView.setGetVerifyCodeListener(this);
        mCountDownInputBoxView.getVerfyCodeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when the phone number fails validatePhoneNo.
                requestVerifyCode();
            }
        });

        PublicToEvent.trackEvent(DorledexStatisticManager.CREDIT_AUTH_ENTER, context);
    }

    private void requestVerifyCode() {
        if(validatePhoneNo()) {
            BusinessRequest request = BusinessRequest.create(
                    context, "v1.0/business/bankcard/getCheckCode", HttpRequest.RequestMethod.POST, true);
            request.setResponseHandler(checkCodeHandler);
            // phoneNo has just been normalised by validatePhoneNo, so the request uses the cleaned
            // number.
            request.getRequestParams().put("mobile", phoneNo);
            request.execute();
        }
    }

    /**
     * Handles verify-code replies: on retCode "000000" it saves token from retData and starts the
     * countdown, and any other code shows retMsg. A JSON parse failure is only printed and leaves
     * token as it was, and onEvent shows the connection failure message.
     */
    private ResultDataResponseHandler checkCodeHandler = new ResultDataResponseHandler(new ServiceResultCallback() {
        @Override
        public void onSuccess(ResultServices resultService) {
            try {
                if ("000000".equals(resultService.retCode)) {
                    LogUtil.print(resultService.retMsg);
                    JSONObject jsonObject = new JSONObject(resultService.retData);
                    token = jsonObject.optString("token");
                    //发送成功，倒计时
                    mCountDownInputBoxView.startCountdown();
                } else {
                    ToastUtil.showToast(CreditAuthenticationInfoActivity.this, resultService.retMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onEvent(HttpConnectEvent event) {
            ToastUtil.showToast(context, context.getString(R.string.socket_fail));
        }
    });

    /**
     * Checks the card text, then the lookup result, then the phone and then the code, stopping
     * with a toast at the first failure; the last two checks also fill phoneNo and verifyCode,
     * which submitCreditCard reads.
     */
    protected boolean validateAllInput() {
        if (TextUtils.isEmpty(credit_no.getEditText().getText().toString())) {
            ToastUtil.showToast(this, "请输入信用卡号");
            return false;
        }
        // A typed number with no successful lookup yet gets the same message as an empty field.
        if(openBankInfo == null){
            ToastUtil.showToast(this, "请输入信用卡号");
            return false;
        }else if (openBankInfo != null && !TextUtils.equals(openBankInfo.acccountType, "C")) {
            ToastUtil.showToastRes(this,R.string.bank_credit_card);
            return false;
        }
        if (!validatePhoneNo()){
            return false;
        }
        if (!validateVerifyCode()){
            return false;
        }
        return true;
    }
    /**
     * 校验验证码
     */
    protected boolean validateVerifyCode() {
        // Checks run in this order: empty code, then missing token, then length. For example,
        // entering "12345" before fetching a code reports the missing token, not the wrong length.
        verifyCode = mCountDownInputBoxView.getVerifycodeEdit().getText().toString().trim();
        if (StringUtil.isEmpty(verifyCode)) {
            ToastUtil.showToastDuration(this, getString(R.string.please_input_mobile_vercode), Toast.LENGTH_SHORT);
            return false;
        }
        if (TextUtils.isEmpty(token)) {//尚未获取验证码
            ToastUtil.showToast(this, getString(R.string.please_get_checkcode_first));
            return false;
        }
        if (verifyCode.length() != 6) {
            ToastUtil.showToastDuration(this, getString(R.string.input_code_null), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    protected boolean validatePhoneNo() {
        // phoneNo is stored after normalising, before either check, so it keeps the last entered
        // value even when validation fails.
        phoneNo = StringUtil.normalizePhoneNumber(phone_num.getEditText().getText().toString().trim());
        if (StringUtil.isEmpty(phoneNo)) {
            ToastUtil.showToastDuration(this, getString(R.string.toast_phone_empty), Toast.LENGTH_SHORT);
            return false;
        }
        if (!PhoneNumberUtil.isValidPhoneNumber(phoneNo)) {
            ToastUtil.showToastDuration(this, getString(R.string.plat_plese_input_your_phonenumber_error), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);
        // Clearing openBankInfo on each focus change of the card field means submit only passes
        // after a new lookup result arrives.
        if ("INPUT_CREDIT_NUMBER".equals(String.valueOf(v.getTag()))) {
            openBankInfo = null;
            cardEditListener.onFocusChange(v, hasFocus);

        }

        LogUtil.print("<v>","" + hasFocus);
        // This block runs only for focus changes on the card field. On focus, spaces
        // are removed and the cursor moved to the end. On losing focus, CardUtil.formatCardNumber
        // re-applies the grouping.
        if (!"INPUT_CREDIT_NUMBER".equals(String.valueOf(v.getTag()))) {
            return;
        }
        if (hasFocus == true) {
            cardNoTyped = true;
            // 去空格
            String noSpace = this.credit_no.getEditText().getText()
                    .toString().replace(" ", "");

            String trueStr = noSpace;
            this.credit_no.getEditText().setText(trueStr);
            this.credit_no.getEditText().setSelection(trueStr.length());
            LogUtil.print("<v>",trueStr);

        } else {
            // 加上空格
            String s = this.credit_no.getEditText().getText().toString();
            String trueStr = CardUtil.formatCardNumber(s);
            this.credit_no.getEditText().setText(trueStr);
            LogUtil.print("<v>",trueStr);
        }
    }

    /**
     * Fills the three slots of a format string with labels chosen from the LimitEnum.Business
     * flags and cardNoTyped. succ true picks the submit format, used for server replies; false
     * picks the input format, used when the keypad is hidden.
     */
    private void reportStatistic(boolean succ) {
        String action1 = LimitEnum.Business.isTotal() ? "立即提款" : "一日贷";
        String action2 = LimitEnum.Business.isSingle() ? "人脸识别" : "认证提额";
        // For example, after a camera scan cardNoTyped is false, so the third label is the
        // recognised-number one.
        String action3 = cardNoTyped ? "输入卡号" : "识别卡号";
        PublicToEvent.trackCustomEvent(String.format(succ ? DorledexStatisticManager.CREDIT_AUTH_SUBMIT : DorledexStatisticManager.CREDIT_AUTH_INPUT, action1, action2, action3),
                context);
    }

    public void onClick(View v) {
        // The base class handles each click first, and then the switch handles the bank list,
        // keypad hide and submit ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.support_bank_list:
                startActivity(new Intent(this, CreditBankListActivity.class));
                break;
            case R.id.id_keypad_hide:
                reportStatistic(false);
                // Moving focus to the container takes it away from the card field, so
                // onFocusChange runs the lookup and groups the digits again.
                fl_container.requestFocus();
                if(!accountTypeCode1.equals(accountType)){//信用卡
                    String creditNum = this.credit_no.getEditText().getText().toString().replace(" ", "");
                    // Only the digits are counted, and 14 to 19 are accepted: "4111 1111 1111
                    // 1111" has 16 and passes, while 13 digits shows the error. This sets the
                    // tv_result text only; validateAllInput does not repeat the length check.
                    if(creditNum.length()<14||creditNum.length()>19){
                        this.tv_result.setTextColor(getResources().getColor(R.color.yelo));
                        this.tv_result.setText("请输入正确的信用卡号");
                    }
                }
                break;
            case R.id.id_common_guide_button:
                if(validateAllInput()){
                    submitCreditCard();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads phoneNo, verifyCode, token and openBankInfo as validateAllInput left them, so it is
     * only called after that returns true.
     */
    private void  submitCreditCard(){
        BusinessRequest businessRequest = BusinessRequest.create(this, "v1.0/business/bankcard/authCreditCard", HttpRequest.RequestMethod.POST, true);
        HttpRequestParams paramsMap =businessRequest.getRequestParams();
        paramsMap.put("idCardNo",user.getMerchantInfo().getUser().getIdCardInfo().getIdCardId());//身份证号码
        paramsMap.put("mobileNum",phoneNo);
        paramsMap.put("checkCode", verifyCode);
        paramsMap.put("accountName",name.getEditText().getText().toString().trim());//用户姓名
        // The spaces from the grouped display are removed, so only digits are sent.
        paramsMap.put("accountNo",credit_no.getEditText().getText().toString().replace(" ", ""));//银行卡号
        paramsMap.put("checkCodeToken",token);
        paramsMap.put("bankName",openBankInfo.bankname);
        businessRequest.setResponseHandler(new ResultDataResponseHandler(new ServiceCallback() {
            @Override
            public void onSuccess(ResultServices resultservices) {
                // The submit statistic is reported for every server reply, before retCode is
                // checked.
                reportStatistic(true);

                if ("000000".equals(resultservices.retCode)) {//信用卡认证成功
                    String message = count < limitNo ? "信用卡绑定成功，额度提升请求处理中，请稍后查询":"信用卡绑定成功，可提升额度已达最高值，无法继续提额";
                    DialogCreator.createOneButtonDialog(context, "提示", "确定", message, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            // Pressing the dialog button starts refreshCerInfoAndFinish, so the
                            // screen closes only after the certification refresh succeeds.
                            CreditAuthenticationInfoActivity.this.hideProgressDialog();
                            paramDialogInterface.dismiss();
                            refreshCerInfoAndFinish();
                        }
                    }).show();
                    PublicToEvent.trackEvent(DorledexStatisticManager.CREDIT_AUTH_SUCCESS, context);
                } else {//认证失败
                    // One exact retMsg text is replaced by a local string resource; any other
                    // message is shown as the server sent it.
                    if(resultservices.retMsg.equals("信用卡认证失败")) {
                        ToastUtil.showToastRes(CreditAuthenticationInfoActivity.this,R.string.ocr_credit_card_eror);
                    }else{
                        ToastUtil.showToast(CreditAuthenticationInfoActivity.this, resultservices.retMsg);
                    }
                }
            }

            @Override
            public void onEvent(HttpConnectEvent paramHttpConnectEvent) {
                ToastUtil.showToast(context, context.getString(R.string.socket_fail));
            }
        }));

        businessRequest.execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only for request code 100 returning RESULT_OK; the scan marks the number as
        // not typed.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            cardNoTyped = false;
            // Stops if the save path is empty; otherwise the same file is passed on as a file URI
            // string.
            if (FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath().isEmpty()) {
                return;
            }
            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
             uploadImage(Uri.fromFile(new File(filePath)).toString());
        }
    }

    /**
     * First of three chained requests: upload the photo, recognise the card from the returned
     * fileName, then look up its bank info, each started from the previous success callback. The
     * progress dialog shown here is hidden as soon as the upload replies.
     */
    private void uploadImage(String picPath) {
        showProgressDialog("正在上传文件");
        LogUtil.print("<S>","图片上传中");
        // 上传银行卡图片
        commonService.uploadImage(picPath, new ServiceResultCallback() {

            @Override
            public void onSuccess(ResultServices resultservices) {
                hideProgressDialog();
                if (resultservices.isRetCodeSuccess()) {
                    String picRetData = resultservices.retData;
                    try {
                        JSONObject jsonObject = new JSONObject(picRetData);
                        // getString throws when fileName is missing, so recognition is skipped and
                        // the exception is only printed.
                        String picId = jsonObject.getString("fileName");
                        //调用识别接口
                         recognizeBankCard(picId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {//图片上传失败
                    LogUtil.print(resultservices.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                hideProgressDialog();
                LogUtil.print(getString(R.string.socket_error));
            }
        });
    }

    private void recognizeBankCard(String picId) {
        // A failed recognition code, or retData without cardNo, shows the bank card error
        // resource.
        BusinessRequest businessRequest = BusinessRequest.create(context,"v1.0/business/orc/bankCard", HttpRequest.RequestMethod.POST,true);
        businessRequest.getRequestParams().put("picId",picId);
        businessRequest.setResultCallback(new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices retService) {
                //图片识别成功
                if (retService.isRetCodeSuccess()){
                    try {
                        JSONObject retDataJson = new JSONObject(retService.retData);
                        cardNo = retDataJson.getString("cardNo");
                        //查询银行卡信息
                                CommonServiceManager.getInstance().queryBankCardInfo(cardNo, new ServiceResultCallback() {
                                    @Override
                                    public void onSuccess(ResultServices resultService) {
                                        if (resultService.isRetCodeSuccess()) {
                                            try {
                                                //判断是否返回了卡类型
                                                JSONObject jsonobj = new JSONObject(resultService.retData);
                                                // A reply that contains accountType counts as a
                                                // known card. The number is then written to the
                                                // field, and onFocusChange is called with false, as
                                                // when leaving the field: it clears openBankInfo,
                                                // hands the change to cardEditListener and groups
                                                // the digits.
                                                if (!jsonobj.isNull("accountType")) {
                                                    //银行卡号不为空的时候
                                                    if (!TextUtils.isEmpty(cardNo)) {
                                                        //将银行卡号实时更新
                                                        credit_no.setText(cardNo);
                                                        onFocusChange(credit_no.getEditText(),false);

                                                    }
                                                } else {//卡信息为空
                                                    ToastUtil.showToastRes(context,R.string.ocr_bank_card_eror);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                //卡信息解析失败
                                                ToastUtil.showToastRes(context,R.string.ocr_bank_card_eror);
                                            }
                                        } else { //接口异常提示
                                            ToastUtil.showToast(context, resultService.retMsg);
                                        }
                                    }

                                    @Override
                                    public void onEvent(HttpConnectEvent event) {
                                        toastInternetError();
                                    }
                                });

                    } catch (JSONException e) {//识别出来的卡号为空
                        e.printStackTrace();
                        ToastUtil.showToastRes(context,R.string.ocr_bank_card_eror);
                    }
                } else {//识别失败
                    ToastUtil.showToastRes(context,R.string.ocr_bank_card_eror);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent paramHttpConnectEvent) {
                hideProgressDialog();
                LogUtil.print(getString(R.string.socket_error));
            }
        });
        businessRequest.execute();
    }

    /**添加完信用卡信息之后刷新商户认证信息并返回**/
    private void refreshCerInfoAndFinish() {
        showProgressWithNoMsg();
        BusinessRequest request = RequestFactory.createRequest(context, RequestFactory.Type.MERLEVEL_CER);
        request.setResultCallback(new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultservices) {
                // Only a successful reply that parses finishes the screen; any other outcome hides
                // the progress and stays on the screen.
                if (resultservices.isRetCodeSuccess()) {
                    hideProgressDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(resultservices.retData);
                        //初始化认证信息
                        userCerInfo = userCerInfo.initCerInfo(jsonObject);
                        //保存认证信息
                        lklPreferences.putString("busLicenceAuth", userCerInfo.getIsAuthBusLicno());
                        lklPreferences.putString("faceAuth", userCerInfo.getIsBiopsy());
                        lklPreferences.putInt("creditCount", userCerInfo.getAuthCreditCardCount());
                        Intent intent = new Intent();
                        intent.putExtra("creditCount", userCerInfo.getAuthCreditCardCount());
                        setResult(RETURNCODE_CREDIT, intent);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideProgressDialog();
                    }
                } else {
                    hideProgressDialog();
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpconnectevent) {
                hideProgressDialog();
            }
        });
        request.execute();
    }

    /**
     * Initialised with the instance, before onCreate runs; refreshCerInfoAndFinish replaces it
     * with the result of initCerInfo.
     */
    private UserCerInfo userCerInfo = new UserCerInfo();

}
