/*
 * Runs the screen where a merchant opens the withdrawal (D0) or one-day-loan service, chosen by
 * the boolean intent extra "isOne". initUI loads the stored merchant and ID data and wires the
 * views. The open button requires the agreement checkbox and face verification. A face capture
 * result comes back through onActivityResult, is uploaded, and is mapped by handleFaceResult to a
 * success label or a retry dialog. Once verified, confirmOpenBusiness validates the ID number,
 * asks for confirmation and submits. Separately, province, city and bank-branch pickers load their
 * lists on demand and cache them in maps keyed by the parent code.
 */
package com.fenvetix.dorledex.activity.dorledex.records;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivio.net.HttpRequest;
import android.util.Base64;
import com.fenvetix.library.net.HttpRequestParams;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.bean.MerchantInfo;
import com.fenvetix.platform2.bean.UserCerInfo;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.platform.http.BusinessRequest;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.platform.statistic.PublicToEvent;
import com.fenvetix.platform.statistic.DorledexStatisticManager;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.keyboard.BasePwdAndNumberKeyboardActivity;
import com.fenvetix.dorledex.ui.protocal.ProtocalActivity;
import com.fenvetix.dorledex.ui.protocal.ProtocalType;
import com.fenvetix.dorledex.bll.service.CommonServiceManager;
import com.fenvetix.dorledex.common.util.Util;
import com.fenvetix.dorledex.component.DialogCreator;
import com.fenvetix.dorledex.datadefine.AreaEntity;
import com.belrivio.common.ui.component.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 提款开通界面
 */
public class SecondOpenActivity extends BasePwdAndNumberKeyboardActivity implements View.OnClickListener {

    /**
     * ID number field; locked and showing a masked number when a stored ID exists, reopened for
     * typing only after the real-name failure code in submitOpenRequest.
     */
    private EditText idCardEdit;
    /**
     * Upper-cased ID number; set in fillMerchantInfo, then recomputed in confirmOpenBusiness,
     * which submits it.
     */
    private String idCardNumber;
    /**
     * Stored ID number read in initUI; passed with realName to the face camera check and to the
     * biometric upload.
     */
    private String idCardId;
    private String realName;
    /**
     * Set from the "isOne" extra in initUI; it selects titles, agreement and description pages,
     * statistic keys, the face submit tag and the mode passed to openBusiness.
     */
    private Boolean oneDayLoan;
    private TextView titleView;
    private TextView scanAgreementView;
    TextView realNameView;
    private View openBusinessView;
    private CheckBox agreeCheckBox;
    private TextView provinceView;
    private TextView cityView;
    private TextView bankList;
    private View viewGroup;

    private TextView faceVerifyView;
    private LinearLayout mainLayout;
    private MerchantInfo merchantInfo;
    /**
     * The back item closes the screen; the action item opens the business description page
     * matching the current mode.
     */
    private NavigationBar.OnNavBarClickListener navListener = new NavigationBar.OnNavBarClickListener() {
        @Override
        public void onNavBarItemClick(NavigationBar.NavigationBarItem navBarItem) {
            if (navBarItem == NavigationBar.NavigationBarItem.back) {
                finish();
            } else if (navBarItem == NavigationBar.NavigationBarItem.action) {
                // In one-day-loan mode a statistic event is logged before the description page
                // opens; the D0 path logs none.
                if (oneDayLoan) {
                    PublicToEvent.onEvent(DorledexStatisticManager.ONE_DAY_LOAN_DESCRIPTION, context);
                    ProtocalActivity.Companion.start(context, ProtocalType.ONE_DAY_LOAN_NOTE);
                } else {
                    ProtocalActivity.Companion.start(context, ProtocalType.D0_DESCRIPTION);
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, because initUI looks up every view by id.
        setContentView(R.layout.activity_draw_open_second);
        initUI();

    }


    @Override
    protected void initUI() {
        // Read before any listener is attached, so every later branch on oneDayLoan sees the
        // intent's value; it defaults to the D0 mode when the extra is absent.
        oneDayLoan = getIntent().getBooleanExtra("isOne", false);
        this.openBusinessView = this.findViewById(R.id.open_business);

        navigationBar.setTitle("提款服务开通");
        navigationBar.setOnNavBarClickListener(navListener);
        navigationBar.setActionBtnText("业务说明");

        this.agreeCheckBox = (CheckBox) this.findViewById(R.id.check_agree);
        this.titleView = (TextView) this.findViewById(R.id.tv_title);
        this.scanAgreementView = (TextView) this.findViewById(R.id.scan_agreement);
        this.scanAgreementView.setOnClickListener(this);
        this.openBusinessView.setOnClickListener(this);


        this.provinceView = (TextView) this.findViewById(R.id.provice);
        this.provinceView.setOnClickListener(this);
        this.cityView = (TextView) this.findViewById(R.id.city);
        this.cityView.setOnClickListener(this);
        this.bankList = (TextView) this.findViewById(R.id.bank_list);
        this.bankList.setOnClickListener(this);

        mainLayout = (LinearLayout) this.findViewById(R.id.mLayout);
        this.realNameView = (TextView) this.findViewById(R.id.realName);
        this.idCardEdit = (EditText) this.findViewById(R.id.idCardNo);

        // Requires a logged-in user whose merchant info carries a user and ID card info; these
        // reads dereference each level without null checks.
        merchantInfo = ApplicationEx.getInstance().getCurrentUser().getMerchantInfo();
        idCardId = merchantInfo.getUser().getIdCardInfo().getIdCardId();
        realName = merchantInfo.getUser().getRealName();

        // The stored "faceAuth" preference equal to "00" counts as verified; any other value,
        // including a missing one, counts as unverified.
        faceAuth = TextUtils.equals(lklPreferences.getString("faceAuth"), "00");
        faceVerifyView = (TextView) this.findViewById(R.id.tv_face_ver);
        faceVerifyView.setText(faceAuth ? "已认证" : "未认证 >");
        faceVerifyView.setTextColor(faceAuth ? getResources().getColor(R.color.black) : getResources().getColor(R.color.amount_color));
        // A verified label is made non-clickable and disabled so it cannot start another capture.
        faceVerifyView.setClickable(!faceAuth);
        faceVerifyView.setEnabled(!faceAuth);

        viewGroup = this.findViewById(R.id.view_group);


        // One-day-loan mode replaces the default title, navigation title and agreement name; the
        // D0 texts come from the layout and the earlier setTitle call.
        if (oneDayLoan) {
            titleView.setText(note);
            navigationBar.setTitle("一日贷业务开通");
            scanAgreementView.setText("《示例一日贷服务协议》");
        }

        faceVerifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is set before the camera check so that a later failure report sent by
                // reportFaceDetectionFailure carries the right product type.
                faceSubmitTag = oneDayLoan ?
                        UserCerInfo.FaceDetection.OneDayLoan.name() :
                        UserCerInfo.FaceDetection.D0.name();
                checkFaceCameraPermission(idCardId, realName);
            }
        });

        // Hiding the number keyboard moves focus to viewGroup, so the ID field loses focus.
        setKeyboardHideListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewGroup.requestFocus();
            }
        });
        initKeyboard();

        // Runs last because it writes into realNameView and idCardEdit, which are found above.
        fillMerchantInfo();
    }

    /**
     * Request code 110 with RESULT_OK and non-null data is handled as the liveness capture result;
     * other results are ignored here. Every failed branch passes code "03", which shows a retry
     * dialog and also reports the failure to the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110
                && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getBundleExtra("result");
            if (bundle != null) {
                if (bundle.getBoolean("isLivePassed")) {
                    // The "spree" bytes are the captured package; the logged size uses integer
                    // division, so 5000 bytes prints as 4Kb.
                    byte[] spree = bundle.getByteArray("spree");
                    if (spree != null) {
                        LogUtil.print("活检sdk采集通过，考拉大礼包大小为：" + spree.length / 1024 + "Kb");
                        uploadFacePhoto(spree);
                    } else {
                        handleFaceResult("03","", "认证失败，请按照规范动作操作。");
                        LogUtil.e("活检sdk采集完成，返回考拉大礼包为空！");
                    }
                } else {
                    handleFaceResult("03","", "认证失败，请按照规范动作操作。");
                    LogUtil.e("活检sdk采集失败，未获得考拉大礼包！");
                }

            }
        }
    }

    /**
     * Sends realName, idCardId, the fixed type "Register" and the Base64 package to the
     * verification endpoint. A successful response is parsed for idCardResult, photoResult and
     * resultMeg and passed to handleFaceResult. Every other outcome is passed on as code "04",
     * which offers a retry.
     */
    private void uploadFacePhoto(byte[] spree) {
        showProgressWithNoMsg();
        LogUtil.e("上传考拉征信照片~~");
        CommonServiceManager taskManager = CommonServiceManager.getInstance();
        taskManager.verifyBiometrics("business/verificationbiometrics/getBiologyKnow", realName,
                idCardId, "Register", Base64.encodeToString(spree, 0), new ServiceResultCallback() {
                    @Override
                    public void onSuccess(ResultServices result) {
                        // The progress dialog is hidden first on every path, before any result
                        // dialog appears.
                        hideProgressDialog();
                        if (result.isSuccess()) {
                            String retData = result.retData;
                            try {
                                JSONObject json = new JSONObject(retData);
                                // getString throws when a key is missing, so a response without
                                // any of the three fields falls into the catch and is treated as
                                // "04".
                                String idCardResult =   json.getString("idCardResult");
                                String photoResult = json.getString("photoResult");
                                String resultMeg = json.getString("resultMeg");
                                handleFaceResult(idCardResult, photoResult, resultMeg);
                            } catch (JSONException e) {
                                handleFaceResult("04", "","信息获取失败，请重新认证。");
                            }
                        } else {
                            handleFaceResult("04","", "信息获取失败，请重新认证。");
                            LogUtil.print(result.retMsg);
                        }
                    }

                    @Override
                    public void onEvent(HttpConnectEvent event) {
                        hideProgressDialog();
                        handleFaceResult("04","", "信息获取失败，请重新认证。");
                        LogUtil.print(getString(R.string.socket_error));

                    }
                });

    }


    /**
     * 根据后台结果 对认证结果进行处理弹框
     * @param idCardResult 身份证结果
     * @param photoResult 照片比对结果
     * @param message 信息内容
     */
    private void handleFaceResult(String idCardResult, String photoResult, String message) {

        // Maps the server codes to a dialog. "00" with photo "00" is success. "00" with any other
        // photo result is a failure with retry. "01" and "02" are failures without retry. "03"
        // gives a retry and a failure report, and "04" gives a retry. Any other value, including
        // null, shows a generic message without retry. For example, idCardResult "00" and
        // photoResult "01" become showFaceAuthResult("01", message, "open").
        if("00".equals(idCardResult)) {
            if ("00".equals(photoResult)){
                showFaceAuthResult("00", message, "close");
            } else {
                showFaceAuthResult("01", message, "open");
            }
        } else if ("01".equals(idCardResult)) {
            showFaceAuthResult("01", message, "close");
        } else if ("02".equals(idCardResult)) {
            showFaceAuthResult("01", message, "close");
        } else if ("03".equals(idCardResult)) {
            showFaceAuthResult("01", message, "open");
            // Only the capture-failure code "03" is reported; server-side rejections are not.
            reportFaceDetectionFailure();
        } else if ("04".equals(idCardResult)) {
            showFaceAuthResult("01", message, "open");
        } else {
            showFaceAuthResult("01", "信息获取失败，请重新认证。", "close");
        }
    }

    /**
     * sdk获取不到人像时，上报失败结果
     */
    private void reportFaceDetectionFailure() {
        // The failure report is sent without waiting for its result; both callbacks are empty, so
        // a success or error changes nothing on screen.
        BusinessRequest reportFailureRequest = BusinessRequest.obtain(context, "v1.0/business/biopsy/faceDetection",
                HttpRequest.RequestMethod.POST, false);
        HttpRequestParams params = reportFailureRequest.getRequestParams();
        params.put("result", "01");
        params.put("message", "SDK获取人像失败");
        // faceSubmitTag must already be set by a capture entry point; it tells the server which
        // product the failed capture was for.
        params.put("type", faceSubmitTag);
        reportFailureRequest.setResponseHandler(new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices result) {

            }

            @Override
            public void onEvent(HttpConnectEvent event) {

            }
        });
        reportFailureRequest.execute();
    }

    /**
     * 人脸识别结果
     * @param result “00”为认证成功
     * @param message 弹框提示内容
     * @param type 弹框类型，当type为“open”时，点击“确定”重新调用人像采集sdk
     */
    public void showFaceAuthResult(String result, String message, final String type) {
        // Only "00" is success. Success updates the label, disables it and persists the verified
        // status through saveFaceStatus. Every other value resets the label to the unverified,
        // clickable state and shows a two-button dialog.
        if (TextUtils.equals(result, "00")) {
            ToastUtil.showToast(SecondOpenActivity.this, "恭喜您、认证成功");
            faceVerifyView.setText("已认证");
            faceVerifyView.setTextColor(Color.parseColor("#333333"));
            faceVerifyView.setClickable(false);
            faceVerifyView.setEnabled(false);
            saveFaceStatus(true);
        } else {
            faceVerifyView.setText("未认证 >");
            faceVerifyView.setTextColor(Color.parseColor("#ff8308"));
            faceVerifyView.setClickable(true);
            faceVerifyView.setEnabled(true);
            // Cancel only closes the dialog. Confirm restarts capture only when type is "open",
            // re-setting the submit tag first; for "close" it just dismisses.
            DialogCreator.createTwoButtonDialog(context, "提示", "取消", "确定",  message,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if ("open".equals(type)) {
                                faceSubmitTag = oneDayLoan ?
                                        UserCerInfo.FaceDetection.OneDayLoan.name() : UserCerInfo.FaceDetection.D0.name();
                                checkFaceCameraPermission(idCardId, realName);
                            }
                        }
                    }).show();
        }
    }

    /**
     * Fills the read-only merchant section from the current user's merchant info. The address row
     * is written only when an address entity exists, otherwise the layout's text remains.
     */
    private void fillMerchantInfo() {
        TextView merchantNameView = (TextView) this.findViewById(R.id.merchantName);
        MerchantInfo merchantInfo = ApplicationEx.getInstance().getCurrentUser().getMerchantInfo();
        MerchantInfo.BusinessAddressEntity addressEntity = merchantInfo.getBusinessAddress();
        if (addressEntity != null) {
            TextView businessAddressView = (TextView) this.findViewById(R.id.detailAddress);
            businessAddressView.setText(addressEntity.getFullDisplayAddress());
        }

        merchantNameView.setText(merchantInfo.getBusinessName());

        TextView bankView = (TextView) this.findViewById(R.id.collectionBank);
        // String.valueOf turns a null bank name into the text "null".
        bankView.setText(String.valueOf(merchantInfo.getBankName()));

        TextView bankCardView = (TextView) this.findViewById(R.id.collectCardNo);
        String accountNo = String.valueOf(merchantInfo.getAccountNo());

        // 卡号只显示前6位和后4位，中间用*代替
        StringBuffer stringBuffer = new StringBuffer();
        // Masks all but the first 6 and last 4 characters. A 16-digit number gets 6 asterisks,
        // giving the first six digits, six stars and the last four. With fewer than 10 characters
        // the loop adds nothing and the two parts overlap, and with fewer than 6, substring
        // throws.
        for (int i = 0; i < accountNo.length() - 10; i++) {
            stringBuffer.append("*");
        }
        bankCardView.setText(accountNo.substring(0, 6) + stringBuffer + accountNo.substring(accountNo.length() - 4, accountNo.length()));

        MerchantInfo.UserEntity user = merchantInfo.getUser();
        this.realNameView.setText(user.getRealName());

        // When a stored ID exists it is upper-cased, the field is locked and only the masked form
        // is shown. With none, the field stays editable for manual entry.
        idCardNumber = user.getIdCardInfo().getIdCardId();
        if (!TextUtils.isEmpty(idCardNumber)) {
            idCardNumber = idCardNumber.toUpperCase();
            setIdCardEditable(false);
            idCardEdit.setText(Util.maskIdCardNo(idCardNumber));
        }
    }
    /**
     * Re-sets the current text with an EDITABLE or NORMAL buffer and toggles enabled and
     * focusability together. confirmOpenBusiness relies on isEnabled to choose between typed and
     * stored numbers.
     */
    private void setIdCardEditable(boolean editable) {
        if (editable) {
            this.idCardEdit.setText(this.idCardEdit.getText().toString(),
                    TextView.BufferType.EDITABLE);
        } else {
            this.idCardEdit.setText(this.idCardEdit.getText().toString(),
                    TextView.BufferType.NORMAL);
        }
        this.idCardEdit.setEnabled(editable);
        this.idCardEdit.setFocusableInTouchMode(editable);
        this.idCardEdit.setFocusable(editable);
    }

    /**
     * A success shows the open hint and closes the screen on dismiss. Code "005019" keeps the
     * screen open and clears and unlocks the ID field for re-entry. Any other error shows the
     * server's message and closes the screen. A connection event only hides progress and logs,
     * showing no dialog.
     */
    private void submitOpenRequest(final String idcardNo) {
        showProgressWithNoMsg();
        ServiceResultCallback listener = new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices serviceResult) {
                String title = "确定";
                String message = null;
                boolean finishOnDismiss = true;
                // Both modes currently show the same hint resource.
                if (serviceResult.isSuccess()) {
                    if (oneDayLoan) {
                        message = getString(R.string.open_business_hint);
                    } else {
                        message = getString(R.string.open_business_hint);
                    }
                } else {
                    if ("005019".equals(serviceResult.retCode)) {
                        message = "您的商户实名验证未通过，请填写正确的身份证号码后重新提交！";
                        finishOnDismiss = false;
                    } else {
                        message = serviceResult.retMsg;
                    }
                }
                hideProgressDialog();

                // The flag is reassigned above, so it is copied to a final local that the
                // anonymous listener may capture.
                final boolean closeOnDismiss = finishOnDismiss;
                DialogCreator.createOneButtonDialog(context, title, message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        if (!closeOnDismiss) {
                            idCardEdit.setText("");
                            setIdCardEditable(true);
                        } else {
                            finish();
                        }
                    }
                }).show();
            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                hideProgressDialog();
                LogUtil.print(event.getDescribe());
            }
        };
        // The mode flag travels with the request so the server opens the matching service.
        CommonServiceManager.getInstance().openBusiness(idcardNo, listener, oneDayLoan);
    }


    /**
     * The request is sent only after a valid ID number passes Util.isValidIdCardNo and the user
     * confirms the dialog; an invalid or empty number stops with a toast.
     */
    private void confirmOpenBusiness() {
        // While the field is locked, the ID number is read again from the stored merchant info,
        // not from the masked text; once unlocked, the typed number is used. It is upper-cased
        // before validation so the checked value and the submitted value are the same string.
        if (idCardEdit.isEnabled()) {
            idCardNumber = idCardEdit.getText().toString().trim();
        } else {
            idCardNumber = ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getUser().getIdCardInfo().getIdCardId();
        }
        if (!TextUtils.isEmpty(idCardNumber)) {
            idCardNumber = idCardNumber.toUpperCase();
        }

        if (TextUtils.isEmpty(idCardNumber) || !Util.isValidIdCardNo(idCardNumber)) {
            ToastUtil.showToastRes(context, R.string.id_no_input_error);
            return;
        }

        // The two modes log their open event through different statistic calls.
        if (oneDayLoan) {
            PublicToEvent.onEvent(DorledexStatisticManager.ONE_DAY_LOAN_OPEN, context);
        } else {
            PublicToEvent.onStatEvent(DorledexStatisticManager.D0_OPEN, context);
        }

        // Each dialog submits the idCardNumber field as it stands when confirm is tapped. The D0
        // path additionally logs a confirm-apply event first.
        if(oneDayLoan) {
            DialogCreator.createOneButtonDialog(context, "确定", "是否确认商户信息，并申请一日贷", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                            submitOpenRequest(idCardNumber);
                        }
                    }
            ).show();
        } else {
            DialogCreator.createOneButtonDialog(context, "确定", "是否确认商户信息，并申请提款", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                            PublicToEvent.onStatEvent(DorledexStatisticManager.D0_CONFIRM_APPLY, context);
                            submitOpenRequest(idCardNumber);
                        }
                    }
            ).show();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, for its keyboard handling; the switch then
        // treats this screen's own views.
        super.onClick(v);
        AreaEntity city;
        List<AreaEntity> banks;
        switch (v.getId()) {
            case R.id.open_business:
                onOpenBusinessClicked();
                // Logged after onOpenBusinessClicked returns, with the faceAuth value at that
                // moment.
                PublicToEvent.onOpenBusinessClick(this, faceAuth);
                break;
            case R.id.provice:
            case R.id.right_arrow1:
                // The province list is fetched only while empty; after one load the cached list is
                // shown directly.
                if (this.provinces == null || this.provinces.size() == 0) {
                    loadProvinces();
                } else {
                    showAreaDialog(this.provinces, this.provinceClickListener);
                }
                break;
            case R.id.city:
            case R.id.right_arrow2: {
                // A city can be picked only after a province, whose entity provinceClickListener
                // stores as the view's tag.
                AreaEntity area = (AreaEntity) this.provinceView.getTag();
                if (area == null) {
                    ToastUtil.showToast(this.context, "请选择省份");
                    return;
                }

                String provinceCode = area.getCode();
                List<AreaEntity> cities = citiesByProvince.get(provinceCode);
                // An empty cached list also triggers a fresh query, so a province that returned no
                // cities is asked again on the next click.
                if (cities == null || cities.size() == 0) {
                    loadCities(provinceCode);
                } else {
                    showAreaDialog(cities, cityClickListener);
                }
            }
            break;
            case R.id.bank_list:
            case R.id.right_arrow3: {
                // Bank branches depend on the selected city in the same way cities depend on the
                // province.
                city = (AreaEntity) this.cityView.getTag();
                if (city == null) {
                    ToastUtil.showToast(this.context, "请选择城市");
                    return;
                }

                String cityCode = city.getCode();
                banks = banksByCity.get(cityCode);
                if (banks == null || banks.size() == 0) {
                    loadBankList(cityCode);
                } else {
                    showAreaDialog(banks, this.bankClickListener);
                }
            }
            break;
            case R.id.scan_agreement:
                if (oneDayLoan) {
                    PublicToEvent.onEvent(DorledexStatisticManager.ONE_DAY_LOAN_AGREEMENT, context);
                    ProtocalActivity.Companion.start(context, ProtocalType.ONE_DAY_SERVICE);
                } else {
                    ProtocalActivity.Companion.start(context, ProtocalType.D0_SERVICE);
                    PublicToEvent.onStatEvent(DorledexStatisticManager.D0_AGREEMENT, context);
                }
                break;
            default:
                break;

        }
    }

    /**
     * The agreement checkbox must be checked first. When verified, confirmation proceeds;
     * otherwise a dialog offers to start face capture. The statistic event is logged in both
     * cases, with "人脸识别" inserted only when verified and an empty segment otherwise.
     */
    private void onOpenBusinessClicked() {
        if (agreeCheckBox.isChecked()) {
            String s = "";
            if (faceAuth) {
                s = "人脸识别";
                confirmOpenBusiness();
            } else {
                DialogCreator.createTwoButtonDialog(context, "稍后再说", "去认证", "通过人脸识别认证才能开通提款业务", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        faceSubmitTag = oneDayLoan ?
                                UserCerInfo.FaceDetection.OneDayLoan.name() :
                                UserCerInfo.FaceDetection.D0.name();
                        // The capture starts before the dialog is dismissed; its result returns
                        // through onActivityResult.
                        checkFaceCameraPermission(idCardId, realName);
                        dialog.dismiss();
                    }
                }).show();
            }
            PublicToEvent.onEvent(String.format("-一日贷-业务说明-申请提交-%s-申请开通", s), context);
        } else {
            // The toast names the agreement of the current mode.
            if (oneDayLoan) {
                showToast("请勾选同意《示例一日贷服务协议》");
            } else {
                showToast("请勾选同意《自然日提前划款服务协议》");
            }
        }
    }

    /**
     * Queries branches of the merchant's own bank (bankNo) in the chosen city. The new list is put
     * in banksByCity before it is filled, so even a parse failure, which leaves length 0, caches
     * an empty list and ends in the "no data" toast. A non-success result only hides progress,
     * showing no dialog.
     */
    private void loadBankList(final String cityCode) {
        showProgressWithNoMsg();
        String bankNo = ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getBankNo();
        ServiceResultCallback callback = new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices result) {
                hideProgressDialog();
                if (result.isSuccess()) {
                    String ret = result.retData;
                    JSONArray array = null;
                    try {
                        array = new JSONArray(ret);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    int length = array != null ? array.length() : 0;
                    List<AreaEntity> datalist = new ArrayList<>();
                    banksByCity.put(cityCode, datalist);
                    for (int i = 0; i < length; i++) {
                        AreaEntity data = new AreaEntity();
                        datalist.add(data);
                        JSONObject object = array.optJSONObject(i);
                        String name = object.optString("name");
                        // Names are cut at the first double quote; for example, a name of Branch"A
                        // becomes Branch.
                        if (name.contains("\"")) {
                            name = name.split("\"")[0];
                        }
                        data.setName(name);
                        data.setCode(object.optString("code"));
                    }
                    showAreaDialog(datalist, bankClickListener);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpEvent) {
                hideProgressDialog();
                LogUtil.print(httpEvent.getDescribe());
            }
        };
        CommonServiceManager.getInstance().queryBankBranches(bankNo, cityCode, callback);
    }

    /**
     * Same parsing as the bank loader, caching the parsed cities under provinceCode before showing
     * them with cityClickListener.
     */
    private void loadCities(final String provinceCode) {
        showProgressWithNoMsg();
        ServiceResultCallback callback = new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices result) {
                hideProgressDialog();
                if (result.isSuccess()) {
                    String ret = result.retData;
                    JSONArray array = null;
                    try {
                        array = new JSONArray(ret);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    int length = array != null ? array.length() : 0;
                    List<AreaEntity> datalist = new ArrayList<>();
                    citiesByProvince.put(provinceCode, datalist);
                    for (int i = 0; i < length; i++) {
                        AreaEntity data = new AreaEntity();
                        datalist.add(data);
                        JSONObject object = array.optJSONObject(i);
                        String name = object.optString("name");
                        if (name.contains("\"")) {
                            name = name.split("\"")[0];
                        }
                        data.setName(name);
                        data.setCode(object.optString("code"));
                    }
                    showAreaDialog(datalist, cityClickListener);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpEvent) {
                hideProgressDialog();
                LogUtil.print(httpEvent.getDescribe());
            }
        };
        CommonServiceManager.getInstance().queryAreas(provinceCode, callback);
    }

    /**
     * Passes null as the code to fetch the province list. Parsed entries are appended to the
     * shared provinces list rather than replacing it, and onClick calls this only while that list
     * is empty.
     */
    private void loadProvinces() {
        showProgressWithNoMsg();
        ServiceResultCallback callback = new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices result) {
                hideProgressDialog();
                if (result.isSuccess()) {
                    String ret = result.retData;
                    JSONArray array = null;
                    try {
                        array = new JSONArray(ret);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    int length = array != null ? array.length() : 0;
                    for (int i = 0; i < length; i++) {
                        AreaEntity province = new AreaEntity();
                        provinces.add(province);
                        JSONObject object = array.optJSONObject(i);
                        String name = object.optString("name");
                        if (name.contains("\"")) {
                            name = name.split("\"")[0];
                        }
                        province.setName(name);
                        province.setCode(object.optString("code"));
                    }
                    showAreaDialog(provinces, provinceClickListener);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpEvent) {
                hideProgressDialog();
                LogUtil.print(httpEvent.getDescribe());
            }
        };
        CommonServiceManager.getInstance().queryAreas(null, callback);
    }

    /**
     * Shows the names as a list dialog. The listener receives the tapped index, which each click
     * listener uses to read the same list, so item order must match the cached list. An empty list
     * shows a toast instead of a dialog.
     */
    private void showAreaDialog(final List<AreaEntity> list, final DialogInterface.OnClickListener clickListener) {
        int count = list.size();
        if (count == 0) {
            ToastUtil.showToast(this.context, "没有获取到信息");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String[] array = new String[count];
        for (int i = 0; i < count; i++) {
            array[i] = list.get(i).getName();
        }
        builder.setItems(array, clickListener);
        builder.show();
    }

    /**
     * Title text for one-day-loan mode; as a field initializer it is set when the object is
     * constructed, before onCreate runs initUI.
     */
    private String note = "首次使用“一日贷”功能，需要开通示例“一日贷服务”，请确认以下商户信息并进行信息验证，接受《示例一日贷服务协议》，相关规则说明请参考页面右上角“业务说明”。";


    boolean reservedFlag = false;
    boolean spareFlag = false;
    /**
     * Filled once by loadProvinces; its index order matches the province dialog items.
     */
    private List<AreaEntity> provinces = new ArrayList<AreaEntity>();
    /**
     * Cities cached by province code, including empty results.
     */
    private Map<String, List<AreaEntity>> citiesByProvince = new HashMap<String, List<AreaEntity>>();
    /**
     * Bank branches cached by city code, including empty results.
     */
    private Map<String, List<AreaEntity>> banksByCity = new HashMap<String, List<AreaEntity>>();
    /**
     * Choosing a different province clears both the city and the bank text and tags, so no stale
     * lower-level choice remains. Re-picking an equal province keeps them.
     */
    private DialogInterface.OnClickListener provinceClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AreaEntity selected = provinces.get(which);
            AreaEntity old = (AreaEntity) provinceView.getTag();
            if (old == null || !old.equals(selected)) {
                provinceView.setText(selected.getName());
                provinceView.setTag(selected);
                cityView.setText("");
                cityView.setTag(null);
                bankList.setText("");
                bankList.setTag(null);
            }
        }
    };


    private DialogInterface.OnClickListener cityClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Reads the cached list under the current province's code, which is the list that was
            // shown in the dialog.
            AreaEntity province = (AreaEntity) provinceView.getTag();

            List<AreaEntity> city_arr = citiesByProvince.get(province.getCode());
            AreaEntity selected = city_arr.get(which);
            AreaEntity oldSelected = (AreaEntity) cityView.getTag();
            // A changed city clears only the bank choice.
            if (oldSelected == null || !selected.equals(oldSelected)) {
                cityView.setText(selected.getName());
                cityView.setTag(selected);
                bankList.setText("");
                bankList.setTag(null);
            }

        }
    };

    /**
     * Stores the picked branch as both the text and the tag of the bank view.
     */
    private DialogInterface.OnClickListener bankClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AreaEntity city = (AreaEntity) cityView.getTag();

            List<AreaEntity> bank_arr = banksByCity.get(city.getCode());
            AreaEntity selected = bank_arr.get(which);
            bankList.setText(selected.getName());
            bankList.setTag(selected);

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When back is pressed while the keyboard is open and hideKeyboard reports it closed,
        // super is skipped, so the screen stays open and only the keyboard closes. All other keys
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && isKeyboardShowing()
                && hideKeyboard()) {// 返回键已被处理时，不执行页面返回操作
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Short toast using the activity context.
     */
    private void showToast(String s) {
        ToastUtil.showToast(context, s);
    }

}
