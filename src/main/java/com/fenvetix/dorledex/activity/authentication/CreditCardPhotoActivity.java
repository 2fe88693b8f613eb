/*
 * Captures a photo of a bank card, recognizes its number on the server and returns the number to
 * the caller once it is confirmed as a known card. Tapping the photo view opens a camera screen
 * under request code 120 that writes to a fixed save file. On RESULT_OK that file is uploaded
 * through CommonServiceManager, and the returned fileName is sent to the bankCard OCR endpoint.
 * The recognized cardNo is stored and the photo is shown. The recognize button then checks cardNo
 * with queryBankCardInfo and finishes with a RESULT_OK intent carrying cardNo when the reply has
 * an accountType.
 */
package com.fenvetix.dorledex.activity.authentication;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.util.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belrivio.net.HttpRequest;
import com.fenvetix.library.net.HttpRequestParams;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.http.BusinessRequest;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.bll.service.CommonServiceManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardPhotoActivity extends AppBaseActivity {

    TextView distinguishButton;
    ImageView takePhotoView;
    /**
     * Absolute path of the camera's save file, which Glide reads again after recognition succeeds.
     */
    String photoPath;
    /**
     * Null until recognition succeeds for the latest photo, and the recognize button refuses to go
     * on while it is empty.
     */
    private String cardNo;
    private CommonServiceManager serviceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_photo);
        takePhotoView = (ImageView) findViewById(R.id.take_photo);
        distinguishButton = (TextView) findViewById(R.id.btn_distinguish);
        distinguishButton.setOnClickListener(this);
        takePhotoView.setOnClickListener(this);
        serviceManager = CommonServiceManager.getInstance();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 120) {
                //获取图片路径
                if (FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath().isEmpty()) {
                    return;
                }
                photoPath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                // Clearing the number first means a failed recognition of this photo cannot leave
                // an earlier card's number usable.
                cardNo = null;
                // The upload is given a file URI string, not a plain path.
                uploadPhoto(Uri.fromFile(new File(photoPath)).toString());
            }
        }
    }

    private void uploadPhoto(String s) {
        showProgressDialog("正在上传文件");
        LogUtil.print("图片上传中");
        serviceManager.uploadImage(s, new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                hideProgressDialog();
                if (resultServices.isRetCodeSuccess()) {
                    String retData = resultServices.retData;
                    try {
                        JSONObject object = new JSONObject(retData);
                        // The upload reply must carry a fileName, which is the picId the
                        // recognition request needs. A reply without it is only logged, and by
                        // then the dialog is already hidden.
                        recognizeBankCard(object.getString("fileName"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtil.print(resultServices.retMsg);
                }
            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                hideProgressDialog();
                LogUtil.print(getString(R.string.socket_error));
            }
        });

    }


    private void recognizeBankCard(String picId) {
        BusinessRequest request = BusinessRequest.obtainRequest(context, "v1.0/business/orc/bankCard",
                HttpRequest.RequestMethod.POST, true);

        HttpRequestParams params = request.getRequestParams();
        params.put("picId", picId);
        request.setResultCallback(new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                if (resultServices.isRetCodeSuccess()) {
                    try {
                        JSONObject object = new JSONObject(resultServices.retData);
                        cardNo = object.getString("cardNo");
                        // Caches are skipped because every photo is written to the same path, so a
                        // cached image would show the previous card.
                        Glide.with(context).load(photoPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(takePhotoView);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showToast(context, R.string.ocr_bank_card_eror);
                    }
                } else {
                    ToastUtil.showToast(context, R.string.ocr_bank_card_eror);
                }

            }

            @Override
            public void onEvent(HttpConnectEvent httpConnectEvent) {
                hideProgressDialog();
                LogUtil.print(getString(R.string.socket_error));
            }
        });
        request.execute();
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.btn_distinguish:
                // cardNo is set only by a successful recognition, so this blocks confirming before
                // a photo has been read.
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtil.showToast(context, "请上传银行卡卡照片");
                    return;
                }
                CommonServiceManager.getInstance().queryBankCardInfo(cardNo, new ServiceResultCallback() {
                    @Override
                    public void onSuccess(ResultServices resultServices) {
                        if (resultServices.isRetCodeSuccess()) {
                            try {
                                JSONObject object = new JSONObject(resultServices.retData);
                                // A null or missing accountType counts as an unrecognized card,
                                // and the screen stays open.
                                if (!object.isNull("accountType")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("cardNo", cardNo);
                                    // The caller reads the number from the cardNo extra.
                                    setResult(RESULT_OK, intent);
                                    CreditCardPhotoActivity.this.finish();
                                } else {
                                    ToastUtil.showToast(context, R.string.ocr_bank_card_eror);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(context, R.string.ocr_bank_card_eror);
                            }
                        } else {
                            ToastUtil.showToast(context, resultServices.retMsg);
                        }
                    }

                    @Override
                    public void onEvent(HttpConnectEvent httpConnectEvent) {
                        toastInternetError();
                    }
                });

                break;
            case R.id.take_photo:
                Intent intent = new Intent(this, CameraActivity.class);
                // onActivityResult reads back this same save file path, so both must come from
                // FileUtil.getSaveFile.
                intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "bankCard");
                // 120 must match the request code checked in onActivityResult.
                startActivityForResult(intent, 120);
                break;
        }
    }
}
