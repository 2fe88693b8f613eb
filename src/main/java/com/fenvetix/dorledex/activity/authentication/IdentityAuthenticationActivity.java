/*
 * Shows three identity checks: the credit and business-license rows open their own activities, and
 * the face row starts a liveness check with the current user's ID card number and real name. A
 * finished liveness capture comes back through onActivityResult, and passing photo bytes are
 * Base64-encoded and sent to the server for verification. Failure paths, rejected server responses
 * and parse or network errors all call updateAuthenticationStatus. That method sets the face row's
 * label and enabled state and, on failure, offers a dialog that restarts the check. Views must be
 * bound before init runs, since init and the status updates use the bound fields.
 */
package com.fenvetix.dorledex.activity.authentication;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import android.util.Base64;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.common.ApplicationEx;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.bll.service.CommonServiceManager;
import com.fenvetix.dorledex.component.DialogCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityAuthenticationActivity extends AppBaseActivity{

    @Bind(R.id.credit_authentication)
    RelativeLayout credit_authentication;

    @Bind(R.id.face_authentication)
    RelativeLayout face_authentication;

    @Bind(R.id.face_authentication_status)
    TextView face_authentication_status;

    @Bind(R.id.busLicense_authentication)
    RelativeLayout busLicense_authentication;


    @Bind(R.id.credit_authentication_status)
    TextView credit_authentication_status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init uses the bound row views, so the layout must be set before it runs.
        setContentView(R.layout.layout_identity_authentication);
        init();
        initData();
    }

    private void init(){
        navigationBar.setTitle("身份认证");

        // The activity itself handles clicks on all three rows; onClick below routes them by view
        // id.
        face_authentication.setOnClickListener(this);
        credit_authentication.setOnClickListener(this);
        busLicense_authentication.setOnClickListener(this);

    }

    private void initData(){


    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first, before the id switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.credit_authentication:
                openCreditAuthentication();
                break;
            case R.id.face_authentication:
                // The user chain is read with no null checks, so a current user without merchant,
                // user or ID card info throws here.
                checkFaceCameraPermission(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getUser().getIdCardInfo().getIdCardId(),ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getUser().getRealName());
                break;
            case R.id.busLicense_authentication:
                openBusLicenseAuthentication();
                break;

        }
    }

    private void openBusLicenseAuthentication(){
        Intent intent=new Intent(this, BusLicenseAuthenticationActiivty.class);
        startActivity(intent);
    }

    private void openCreditAuthentication(){
        Intent intent=new Intent(this, CreditAuthenticationActivity.class);
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intentResult) {

        // Only this request code with RESULT_OK, a non-null intent and a non-null "result" bundle
        // is handled; a cancel or a missing bundle returns silently and leaves the face label
        // unchanged.
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                if (intentResult != null) {
                    Bundle bundle = intentResult.getBundleExtra("result");
                    if (bundle != null) {
                        // getBoolean returns false when the key is absent, so a missing flag
                        // counts as a failed check.
                        boolean isLivePassed = bundle.getBoolean("isLivePassed");
                        if (isLivePassed) {
                            byte[] livePhotos = bundle.getByteArray("spree");
                            if (livePhotos != null) {
                                // Integer division gives whole kilobytes: 250000 bytes is logged
                                // as 244.
                                LogUtil.print("活检sdk采集通过，考拉大礼包大小为：" + livePhotos.length / 1024 + "Kb");
                                uploadLivenessPhoto(livePhotos);
                            } else {
                                //*****  活检未通过  *****
                                updateAuthenticationStatus("03","","认证失败，请按照规范动作操作。");
                                // The "03" code never matches "00", so this passes through the
                                // failure branch and shows the retry dialog.
                                LogUtil.e("活检sdk采集完成，返回考拉大礼包为空！");
                            }
                        } else {
                            //*****  活检未通过  *****
                            updateAuthenticationStatus("03","","认证失败，请按照规范动作操作。");
                            LogUtil.e("活检sdk采集失败，未获得考拉大礼包！");
                        }
                    }
                }
            }
        }
    }

    /**
     *上传考拉大礼包，请求判断是否认证成功
     * @param data
     */
    private void uploadLivenessPhoto(byte[] data){
        // The progress indicator is hidden in both callbacks, onSuccess and onEvent.
        showProgressWithNoMsg();
        LogUtil.e("上传考拉征信照片~~");
        CommonServiceManager
                .getInstance()
                .requestBiologyVerification("business/verificationbiometrics/getBiologyKnow", ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getUser().getRealName(),
                        ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getUser().getIdCardInfo().getIdCardId(), "Register", Base64.encodeToString(data, 0),
                        new ServiceResultCallback() {
                            @Override
                            public void onSuccess(ResultServices result) {
                                hideProgressDialog();
                                if (result.isSuccess()) {
                                    String retData = result.retData;
                                    try {
                                        // getString throws JSONException when any of the three
                                        // keys is missing, so a partial or malformed reply falls
                                        // to the "04" failure below.
                                        JSONObject object = new JSONObject(retData);
                                        String idValue = object.getString("idCardResult");  //身份证与用户核实
                                        String facePhotoValue = object.getString("photoResult");    //考拉大礼包
                                        String idVerifyOfFacePhoto = object.getString("resultMeg");
                                        updateAuthenticationStatus(idValue, facePhotoValue, idVerifyOfFacePhoto);
                                    }catch (JSONException e){
                                        updateAuthenticationStatus("04","","信息获取失败，请重新认证。");
                                    }
                                } else {
                                    // The server answered but flagged failure; retMsg is only
                                    // logged, and the user sees the generic failure dialog.
                                    updateAuthenticationStatus("04","","信息获取失败，请重新认证。");
                                    LogUtil.print(result.retMsg);
                                }
                            }

                            @Override
                            public void onEvent(HttpConnectEvent event) {
                                // A connection event is treated as a failed verification, so the
                                // row is re-enabled and the retry dialog appears.
                                updateAuthenticationStatus("04","","信息获取失败，请重新认证。");
                                hideProgressDialog();
                                LogUtil.print(getString(R.string.socket_error));
                            }
                        });

    }

    /**
     *根据服务端反馈更新面部认证状态，并给与对应提示弹窗
     * @param idValueStatus    身份证状态
     * @param facePhotoStatus    考拉大礼包状态
     * @param idVerifyOfFacePhotoStatus  结果说明
     */
    private void updateAuthenticationStatus(String idValueStatus, String facePhotoStatus, String idVerifyOfFacePhotoStatus){
        // Success needs both codes to be exactly "00"; ("00", "01") fails, and every local failure
        // passes "" as the photo code, so it always fails.
        if ("00".equals(idValueStatus)&&"00".equals(facePhotoStatus)){
            ToastUtil.showToast(this,"恭喜您、认证成功");
            face_authentication_status.setText("已认证");
            face_authentication_status.setTextColor(Color.parseColor("#03aaf3"));
            // Disabling the row after success stops the liveness check from being started again on
            // this screen.
            face_authentication.setClickable(false);
            face_authentication.setEnabled(false);
        }else {
            face_authentication_status.setText("去认证");
            face_authentication_status.setTextColor(Color.parseColor("#03aaf3"));
            // On failure the row becomes tappable again, even if it was disabled by an earlier
            // success.
            face_authentication.setClickable(true);
            face_authentication.setEnabled(true);

            // The cancel button only closes the dialog; the confirm button closes it and restarts
            // the face check.
            DialogCreator.createTwoButtonDialog(context, "提示", "取消",
                    "确定", "认证失败，请重新验证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Restarts the check with the same arguments as a tap on the face row.
                            checkFaceCameraPermission(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getUser().getIdCardInfo().getIdCardId(),ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getUser().getRealName());
                        }
                    }).show();
        }
    }

}
