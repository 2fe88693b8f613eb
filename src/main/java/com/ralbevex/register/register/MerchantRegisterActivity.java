package com.ralbevex.register.register;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belrivio.net.HttpRequest;
import com.belrivio.net.ResultServices;
import com.fenvetix.dorledex.common.util.Util;
import com.fenvetix.ocr.LKLFileProvider;
import com.ralbevex.register.R;
import com.ralbevex.register.bean.BankBusid;
import com.ralbevex.register.bean.OpenBankInfo;
import com.ralbevex.register.fanace.BankChooseActivity;
import com.ralbevex.register.fanace.BankInfoType;

import app.common.presenter.StringUtil2;
import app.http.callback2.ApiRequest;
import app.http.callback2.ResultListener;
import app.register.listener.AccountTypeDialogListener;
import app.register.listener.AgreementClickListener;
import app.register.listener.BankCardFocusListener;
import app.register.listener.BankCardOcrCallback;
import app.register.listener.BankCheckCallback;
import app.register.listener.BankInfoCallback;
import app.register.listener.DialogDismissClickListener;
import app.register.listener.DismissAndFinishListener;
import app.register.listener.EmailWatcher;
import app.register.listener.FCodeFocusListener;
import app.register.listener.FaceDetectLimitCallback;
import app.register.listener.FocusRequestClickListener;
import app.register.listener.IdCardUploadCallback;
import app.register.listener.OpenSettingsClickListener;
import app.register.listener.PopupDismissAlphaResetListener;
import app.register.listener.RegionSpinnerListener;
import app.register.listener.RegisterFailureCallback;
import app.register.listener.RegisterStepOneCallback;
import app.register.listener.RegisterStepTwoCallback;
import app.register.listener.RegisterTabChangeListener;
import app.register.listener.RetryClickListener;
import app.register.listener.SubmitResultCallback;
import app.register.listener.UserNameWatcher;
import app.register.model.AreaItem;
import app.register.request.MerchantRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * 商户注册: the old merchant registration screen, in three steps: base info (real name, ID card
 * number and photos, email), merchant info (name, region, address) and the settlement account
 * (type, name, card). The submit sends all of them in the merchant application and opens
 * RegisterSuccessActivity.
 */
public class MerchantRegisterActivity extends BasePwdAndNumberKeyboardActivity {
    public static final int FRONT_PHOTO = 1, BACK_PHOTO = 2, BANK_CARD_PHOTO = 3, CAMERA_PERMISSION = 4, OPEN_BANK = 5;

    public RadioGroup stepRadioGroup;
    public RadioButton baseInfoRadio, merchantInfoRadio, bankAccountInfoRadio;
    public View baseInfoLayout, merchantInfoLayout, bankAccountInfoLayout, previousStepView, focusView;
    public EditText nameInput, userNameEdit, idCardEdit, emailEdit, fCodeEdit, merchantNameEdit, addressEdit;
    public EditText accountNameEdit, accountNameInput, bankCardEdit;
    public TextView emailErrorText, regionText, accountTypeText, bankNameText, openBankNameText, openBankText;
    public View regionErrorView, bankBranchLayout, bankBranchDivider, nextBaseInfoButton;
    public CheckBox agreementCheck;
    public View frontUploadView, frontPreviewView, backUploadView, backPreviewView;
    public ImageView frontImageView, backImageView;
    public File frontImageSource, backImageSource, bankCardImage;
    public String frontIdCardId, backIdCardId, ocrResultId, ocrCardNo;
    public boolean idCardVerified;
    public int idCardChecks;
    public String faceDetectLimitMsg = "认证次数已达上限，请明天再试";
    public int faceDetectLimitCount = 3;
    public String inputName, realName = "";
    public boolean emailValid = true, regionEmpty = true;
    /** "0" personal (对私), "1" corporate (对公). */
    public String accountType = "0";
    public BankAccountOptions bankAccountOptions = new BankAccountOptions();
    public OpenBankInfo openBankInfo;
    public RegisterInfo registerInfo = new RegisterInfo();
    public InputMethodManager inputMethodManager;
    public PopupWindow popupWindow;
    public List<AreaItem> areas;
    public AreaPicker areaPicker;
    public final BankCardFocusListener bankCardListener = new BankCardFocusListener();

    /** What the three steps collected, sent with the application. */
    public static class RegisterInfo {
        public String provinceName, provinceCode, cityName, cityCode, districtName, districtCode;
        public String openBankName, openBankCode;
    }

    public static class BankAccountOptions {
        public boolean personalAccount = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_merchant_register);
        navigationBar.setTitle("商户注册");
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        formContainer = findViewById(R.id.ll_content);
        focusView = formContainer;
        stepRadioGroup = findViewById(R.id.rg_step);
        baseInfoRadio = findViewById(R.id.rb_base_info);
        merchantInfoRadio = findViewById(R.id.rb_merchant_info);
        bankAccountInfoRadio = findViewById(R.id.rb_bank_account_info);
        baseInfoLayout = findViewById(R.id.layout_base_info);
        merchantInfoLayout = findViewById(R.id.layout_merchant_info);
        bankAccountInfoLayout = findViewById(R.id.layout_bank_account_info);
        previousStepView = findViewById(R.id.tv_back);
        userNameEdit = nameInput = findViewById(R.id.name);
        idCardEdit = findViewById(R.id.id);
        emailEdit = findViewById(R.id.email);
        emailErrorText = findViewById(R.id.tv_result_erroremail);
        fCodeEdit = findViewById(R.id.edit_f_code);
        nextBaseInfoButton = findViewById(R.id.btn_next_baseinfo);
        frontUploadView = findViewById(R.id.card_1_upload);
        frontPreviewView = findViewById(R.id.card_1_show);
        frontImageView = findViewById(R.id.card_1_iv);
        backUploadView = findViewById(R.id.card_2_upload);
        backPreviewView = findViewById(R.id.card_2_show);
        backImageView = findViewById(R.id.card_2_iv);
        merchantNameEdit = findViewById(R.id.mer_name);
        regionText = findViewById(R.id.tv_area_value);
        regionErrorView = findViewById(R.id.tv_hint);
        addressEdit = findViewById(R.id.mer_addr);
        accountTypeText = findViewById(R.id.bank_type);
        accountNameInput = accountNameEdit = findViewById(R.id.account_name);
        bankCardEdit = findViewById(R.id.bank_account);
        openBankNameText = bankNameText = findViewById(R.id.tv_bank_name);
        bankBranchLayout = findViewById(R.id.bank);
        bankBranchDivider = findViewById(R.id.line1);
        openBankText = findViewById(R.id.dorledex_openbank);
        agreementCheck = findViewById(R.id.checkbox);

        nameInput.addTextChangedListener(new UserNameWatcher(this));
        emailEdit.addTextChangedListener(new EmailWatcher(this));
        findViewById(R.id.tv_btn_to_write_f).setOnClickListener(new FCodeFocusListener(this));
        frontUploadView.setOnClickListener(v -> takePhoto(FRONT_PHOTO));
        frontPreviewView.setOnClickListener(v -> takePhoto(FRONT_PHOTO));
        backUploadView.setOnClickListener(v -> takePhoto(BACK_PHOTO));
        backPreviewView.setOnClickListener(v -> takePhoto(BACK_PHOTO));
        nextBaseInfoButton.setOnClickListener(v -> submitBaseInfo());
        regionText.setOnClickListener(v -> loadAreas());
        findViewById(R.id.btn_next_merchant).setOnClickListener(v -> submitMerchantInfo());
        previousStepView.setOnClickListener(new RegisterTabChangeListener(this));
        accountTypeText.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(new String[]{"个人账户", "对公账户"}, new AccountTypeDialogListener(this)).show());
        bankCardEdit.setOnFocusChangeListener(this);
        bankCardListener.callbacks.add(new BankInfoCallback(this));
        bankAccountInfoLayout.setOnClickListener(new FocusRequestClickListener(this));
        openBankText.setOnClickListener(v -> startActivityForResult(new Intent(this, BankChooseActivity.class)
                .putExtra("bankBusid", BankBusid.MPOS_ACCT).putExtra("bankInfoType", BankInfoType.PUBLIC), OPEN_BANK));
        findViewById(R.id.ocr_bank_card).setOnClickListener(v -> takePhoto(BANK_CARD_PHOTO));
        findViewById(R.id.lkl_cooperation_agreement).setOnClickListener(new AgreementClickListener(this));
        findViewById(R.id.btn_next_bank).setOnClickListener(v -> submit());

        // How many ID card checks a registration may take, and what to say after the last.
        post("v1.0/getCommonDict?param=MER_REGISTER_FACEDETECTION_LIMIT", HttpRequest.RequestMethod.GET,
                new FaceDetectLimitCallback(this));
    }

    /** An old-platform request of this screen; its answer goes to the listener. */
    public ApiRequest post(String url, HttpRequest.RequestMethod method, ResultListener listener, String... params) {
        ApiRequest request = ApiRequest.create(this, url, method, false);
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.params.putString(params[i], params[i + 1]);
        }
        request.setCallback(listener);
        request.send();
        return request;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        super.onFocusChange(view, hasFocus);
        if (view == bankCardEdit) {
            bankCardListener.onFocusChange(view, hasFocus);
        }
    }

    /** The base-info step's button follows the email check. */
    public void updateSubmitState() {
        nextBaseInfoButton.setEnabled(emailValid);
    }

    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    // ---- step 1: base info ----

    /**
     * No request of the app checks this step: it refuses an empty name or an ID number out of form with the
     * module's messages, else passes, and its fields go with the application.
     */
    public void submitBaseInfo() {
        int refusal = StringUtil2.getTrimmedText(nameInput).isEmpty() ? R.string.user_name_error3
                : !Util.isValidIdCardNo(StringUtil2.getTrimmedText(idCardEdit)) ? R.string.id_no_input_error : 0;
        ResultServices result = stepPassed();
        if (refusal != 0) {
            result.retCode = null;
            result.retMsg = getString(refusal);
        }
        new RegisterStepOneCallback(this).onResult(result);
    }

    static ResultServices stepPassed() {
        ResultServices passed = new ResultServices();
        passed.retCode = ResultServices.SUCCESS_CODE;
        return passed;
    }

    public void takePhoto(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
            return;
        }
        File file = new File(getCacheDir(), "register_" + requestCode + ".jpg");
        if (requestCode == FRONT_PHOTO) frontImageSource = file;
        else if (requestCode == BACK_PHOTO) backImageSource = file;
        else bankCardImage = file;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, LKLFileProvider.LKLGetUriForFile(this, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            new AlertDialog.Builder(this).setMessage("拍摄证件需要相机权限，请在设置中开启")
                    .setPositiveButton("去设置", new OpenSettingsClickListener(this, this))
                    .setNegativeButton("取消", null).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPEN_BANK && resultCode == 2457) {
            openBankInfo = (OpenBankInfo) data.getSerializableExtra("openBankInfo");
            openBankText.setText(openBankInfo.bankname);
            registerInfo.openBankName = openBankInfo.bankname;
            registerInfo.openBankCode = openBankInfo.bankCode;
        }
        if (resultCode != RESULT_OK) return;
        File file = requestCode == FRONT_PHOTO ? frontImageSource : requestCode == BACK_PHOTO ? backImageSource
                : requestCode == BANK_CARD_PHOTO ? bankCardImage : null;
        if (file == null) return;
        ResultListener next = requestCode == BANK_CARD_PHOTO ? new BankCardOcrCallback(this)
                : new IdCardUploadCallback(this, requestCode == FRONT_PHOTO ? "front" : "back");
        ApiRequest upload = ApiRequest.create(this, "fileUpload/", HttpRequest.RequestMethod.POST, false);
        try {
            upload.params.putFile("file", file);
        } catch (FileNotFoundException e) {
            return;
        }
        ensureDialogShown();
        upload.setCallback(next);
        upload.send();
    }

    /** Both sides read (no request of the app checks the card against the name and number entered). */
    public void onIdCardRecognized() {
        if (frontIdCardId == null || backIdCardId == null) return;
        if (idCardChecks >= faceDetectLimitCount) {
            new AlertDialog.Builder(this).setMessage(faceDetectLimitMsg).setCancelable(false)
                    .setPositiveButton("确定", new DismissAndFinishListener(this)).show();
            return;
        }
        idCardChecks++;
    }

    public void onIdCardVerifyResult(String idCardResult, String photoResult, String message) {
        idCardVerified = "00".equals(idCardResult) && "00".equals(photoResult);
        if (!idCardVerified) {
            new AlertDialog.Builder(this).setMessage(message).setPositiveButton("确定", null).show();
        }
    }

    // ---- step 2: merchant info ----

    /** Step one passed: the account name will be the real name (the region is chosen from the area dictionary). */
    public void initMerchantInfoStep() {
        realName = inputName;
    }

    public void onRegionQueryFailed() {
        regionEmpty = true;
        regionText.setText("");
        regionErrorView.setVisibility(View.VISIBLE);
    }

    public void loadAreas() {
        if (areas != null) {
            showAreaPicker();
            return;
        }
        ensureDialogShown();
        post("v1.0/getCommonDict?param=G_MT_AREA", HttpRequest.RequestMethod.GET, new RegisterFailureCallback(this));
    }

    public void onAreasLoaded(List<AreaItem> areas) {
        this.areas = areas;
        showAreaPicker();
    }

    public void showAreaPicker() {
        areaPicker = new AreaPicker(areas);
        popupWindow = new PopupWindow(areaPicker.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupDismissAlphaResetListener(this));
        areaPicker.view.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissClickListener(this));
        areaPicker.view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            areaPicker.apply();
            popupWindow.dismiss();
        });
        setWindowAlpha(0.5f);
        popupWindow.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
    }

    /** As step one: no request checks it; its fields go with the application. */
    public void submitMerchantInfo() {
        if (regionEmpty) {
            regionErrorView.setVisibility(View.VISIBLE);
            return;
        }
        new RegisterStepTwoCallback(this).onResult(stepPassed());
    }

    // ---- step 3: settlement account ----

    public void switchToPersonalAccount() {
        accountTypeText.setText("个人账户");
        bankAccountOptions.personalAccount = true;
        accountType = "0";
        openBankText.setHint("");
        findViewById(R.id.v_bank_empty).setVisibility(View.VISIBLE);
        findViewById(R.id.support_bank_list).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_bank_type_arrow).setVisibility(View.GONE);
        bankBranchLayout.setVisibility(View.GONE);
        bankBranchDivider.setVisibility(View.GONE);
        bankNameText.setVisibility(View.VISIBLE);
        openBankText.setText("");
        bankNameText.setText("");
        openBankInfo = null;
        bankCardEdit.setText("");
    }

    /** A personal card is checked against the bank shown before the application goes. */
    public void submit() {
        String card = StringUtil2.getTrimmedText(bankCardEdit);
        if ("1".equals(accountType)) {
            onBankNameVerified();
        } else {
            ensureDialogShown();
            MerchantRequest.getInstance().queryBankBin(bankCardListener.busType, card, new BankCheckCallback(this, true));
        }
    }

    public void onBankNameVerified() {
        String bankName = openBankInfo != null ? openBankInfo.bankname : "";
        String bankNo = openBankInfo != null ? openBankInfo.bankCode : "";
        post("v1.0/merchant/application", HttpRequest.RequestMethod.POST,
                new SubmitResultCallback(this, this::onSubmitted),
                "businessName", StringUtil2.getTrimmedText(merchantNameEdit), "userName", StringUtil2.getTrimmedText(nameInput),
                "userCertNo", StringUtil2.getTrimmedText(idCardEdit), "userEmail", StringUtil2.getTrimmedText(emailEdit),
                "accountNo", StringUtil2.getTrimmedText(bankCardEdit), "accountName", StringUtil2.getTrimmedText(accountNameEdit),
                "accountType", accountType, "bankName", bankName, "bankNo", bankNo,
                "prov", registerInfo.provinceCode, "provName", registerInfo.provinceName, "city", registerInfo.cityCode,
                "cityName", registerInfo.cityName, "area", registerInfo.districtCode, "areaName", registerInfo.districtName,
                "address", StringUtil2.getTrimmedText(addressEdit));
    }

    public void onSubmitted(boolean success, String message) {
        if (success) {
            startActivity(new Intent(this, RegisterSuccessActivity.class));
            setResult(RESULT_OK);
            finish();
        } else {
            new AlertDialog.Builder(this).setMessage(message)
                    .setPositiveButton("再试一次", new RetryClickListener(this))
                    .setNegativeButton("取消", null).show();
        }
    }

    public void retry() {
        submit();
    }

    /** The province, city and district spinners of the region popup and what they have chosen. */
    public class AreaPicker {
        public final View view;
        public SelectedArea selectedArea;
        public int provinceIndex, cityIndex;

        public AreaPicker(List<AreaItem> areas) {
            view = LayoutInflater.from(MerchantRegisterActivity.this).inflate(R.layout.old_popup_area_picker, null);
            Spinner province = view.findViewById(R.id.province);
            province.setAdapter(new AreaAdapter(MerchantRegisterActivity.this, areas, null));
            province.setOnItemSelectedListener(new RegionSpinnerListener(this, (LinearLayout) view,
                    MerchantRegisterActivity.this, areas));
        }

        /** The chosen area goes into the application and the region field. */
        public void apply() {
            if (selectedArea == null) return;
            SelectedArea city = selectedArea.child(), district = city.child();
            registerInfo.provinceCode = selectedArea.code;
            registerInfo.provinceName = selectedArea.name;
            registerInfo.cityCode = city.code;
            registerInfo.cityName = city.name;
            registerInfo.districtCode = district.code;
            registerInfo.districtName = district.name;
            regionText.setText(selectedArea.name + city.name + district.name);
            regionEmpty = false;
            regionErrorView.setVisibility(View.GONE);
        }

        public class SelectedArea {
            public String code = "", name = "";
            public SelectedArea next;

            /** The area chosen one level down. */
            public SelectedArea child() {
                if (next == null) next = new SelectedArea();
                return next;
            }
        }

        public class AreaAdapter extends BaseAdapter {
            public final List<AreaItem> items;
            public final LayoutInflater inflater;

            /** inflater null: the context's. */
            public AreaAdapter(Context context, List<AreaItem> items, LayoutInflater inflater) {
                this.items = items;
                this.inflater = inflater != null ? inflater : LayoutInflater.from(context);
            }

            @Override
            public int getCount() {
                return items == null ? 0 : items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = (TextView) (convertView != null ? convertView
                        : inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
                text.setText(items.get(position).name);
                return text;
            }
        }
    }
}
