/*
 * Screen where the user photographs a business licence, a shop front and the business premises and
 * enters the licence number to submit them for authentication. Tapping a picture view stores its
 * id in the camera plugin and starts the camera; the captured path comes back through onSuccess,
 * is uploaded, and the server's file name is kept in selectedFiles under that view id. submit
 * checks the number and all three uploads, then sends the number with the three server file names;
 * a successful reply returns result 201 to the caller and closes the screen.
 */
package com.fenvetix.dorledex.activity.authentication;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvetix.library.net.HttpRequestParams;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.common.UILUtils;
import com.fenvetix.platform.http.BusinessRequest;
import com.fenvetix.platform.nativeplugin.CameraPlugin;
import com.fenvetix.platform.request.RequestFactory;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;
import com.fenvetix.platform.response.ServiceCallback;
import com.fenvetix.platform.response.ServiceResultCallback;
import com.fenvetix.platform.statistic.PublicToEvent;
import com.fenvetix.platform.statistic.DorledexStatisticManager;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.bll.service.CommonServiceManager;
import com.fenvetix.dorledex.component.DialogCreator;
import com.fenvetix.dorledex.component.TakePicView;
import com.fenvetix.dorledex.util.CustomCameraPlugin;
import com.fenvetix.ui.component.LabelEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 营业执照认证
 */
public class BusLicenseAuthenticationActiivty extends AppBaseActivity implements CameraPlugin.CameraListener{

    @Bind(R.id.pv_license)
    TakePicView pvLicense;
    @Bind(R.id.pv_door)
    TakePicView pvDoor;
    @Bind(R.id.pv_place)
    TakePicView pvPlace;
    @Bind(R.id.let_licence_num)
    LabelEditText letLicenceNum;
    @Bind(R.id.tv_update)
    TextView tvUpdate;

    /**
     * Provides the file upload call used by uploadImage.
     */
    private CommonServiceManager commonServiceManager;
    /**
     * Maps a picture view's resource id to its uploaded file; a later upload for the same view
     * replaces the entry, and only the three picture view ids are ever used as keys.
     */
    private SparseArray<FileEntity> selectedFiles = new SparseArray<>();
    /**
     * Camera plugin whose extras carry the tapped view id from onClick to onSuccess.
     */
    private CameraPlugin cameraPlugin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buslicense_auth);
        commonServiceManager = CommonServiceManager.getInstance();
        // The activity is both context and camera listener, so captured pictures arrive in
        // onSuccess.
        cameraPlugin = new CustomCameraPlugin();
        cameraPlugin.init(this, this);

        initView();

    }

    private void initView() {
        navigationBar.setTitle("营业执照认证");
        pvLicense.getTvLine2().setText("营业执照照片");
        pvDoor.getTvLine2().setText("门头照");
        pvPlace.getTvLine2().setText("营业场所照");
        pvLicense.getTvLine1().setText("点击拍摄");
        pvDoor.getTvLine1().setText("点击拍摄");
        pvPlace.getTvLine1().setText("点击拍摄");

        pvLicense.setOnClickListener(this);
        pvDoor.setOnClickListener(this);
        pvPlace.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);

        // Records a visit to this screen for statistics.
        PublicToEvent.onEvent(DorledexStatisticManager.BUS_LICENSE_AUTH, context);
    }

    @Override
    public void onSuccess(String path) {
        // the id of the clicked picture view was stored before the camera was opened
        int viewId = (Integer) cameraPlugin.getExtra("id");
        uploadImage(viewId, path);
    }

    @Override
    public void onCameraClosed() {
    }

    /**
     * Uploads one captured picture for the given view. On a success code the reply's retData is
     * parsed as JSON and its fileName stored with the local path; a JSON error leaves nothing
     * stored and the picture unshown. A failure code or a connection event opens a dialog whose
     * retry repeats this same upload.
     */
    private void uploadImage(final int viewId, final String filePath) {

        showProgressDialog("正在上传文件");
        LogUtil.print("------>", "图片上传中");
        commonServiceManager.uploadFile(filePath, new ServiceResultCallback() {
            @Override
            public void onSuccess(ResultServices resultServices) {
                hideProgressDialog();
                if (resultServices.isRetCodeSuccess()) {
                    String data = resultServices.retData;
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String fileName = jsonObject.optString("fileName");
                        FileEntity fileEntity = new FileEntity(filePath, fileName);

                        selectedFiles.put(viewId, fileEntity);
                        showImageOnView(filePath, viewId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtil.print(resultServices.retMsg);
                    showUploadFailedDialog(viewId, filePath);
                }

            }

            @Override
            public void onEvent(HttpConnectEvent event) {
                hideProgressDialog();
                LogUtil.print(getString(R.string.socket_error));
                showUploadFailedDialog(viewId, filePath);
            }
        });
    }

    /**
     * Swaps the view's placeholder for the picture: the label layout becomes invisible but keeps
     * its space, the second image is removed from layout, and the main image loads the local file
     * rather than the uploaded copy.
     */
    private void showImageOnView(String filePath, int viewId) {
        TakePicView view = (TakePicView) findViewById(viewId);
        view.getLinearLayout().setVisibility(View.INVISIBLE);
        view.getImageView2().setVisibility(View.GONE);

        ImageView imageView = view.getImageView();
        imageView.setVisibility(View.VISIBLE);

        LogUtil.print(filePath);
        UILUtils.displayImage(filePath, imageView);
    }

    /**
     * Cancel only closes the dialog; retry calls uploadImage again with the same view id and path,
     * so retries can repeat until an upload succeeds or the user cancels.
     */
    private void showUploadFailedDialog(final int viewId, final String filePath) {

        DialogCreator.createTwoButtonDialog(context, "取消", "重新上传", "图片上传失败,请检查网络后重试", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        uploadImage(viewId, filePath);
                    }
                })
                .show();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pv_license:
            case R.id.pv_door:
            case R.id.pv_place:
                int id = v.getId();
                cameraPlugin.putExtra("id",id);
                cameraPlugin.takePicture();
                break;
            case R.id.tv_update:
                submit();
                break;
        }
    }

    /**
     * Validates in a fixed order and toasts only the first problem: an empty licence number, then
     * a missing licence, shop front or premises upload. For example, with the number filled and
     * only the licence uploaded, the user sees the shop front hint.
     */
    private void submit() {

        if (TextUtils.isEmpty(letLicenceNum.getText().toString())) {
            toast("请输入营业执照号码");
            return;
        }
        // viewIds, hints and fileNames share indices: 0 licence, 1 shop front, 2 premises.
        int[] viewIds = {R.id.pv_license, R.id.pv_door, R.id.pv_place};
        String[] hints = {"请上传营业执照！", "请上传门头照！", "请上传经营场所照！"};
        String[] fileNames = new String[viewIds.length];

        FileEntity busLicenceFile = selectedFiles.get(viewIds[0]);
        FileEntity facadeFile = selectedFiles.get(viewIds[1]);
        FileEntity placeBusFile = selectedFiles.get(viewIds[2]);


        if (busLicenceFile == null) {
            toast(hints[0]);
            return;
        }
        if (facadeFile == null) {
            toast(hints[1]);
            return;
        }
        if (placeBusFile == null) {
            toast(hints[2]);
            return;
        }

        // Past the checks selectedFiles holds exactly these three ids, so the loop runs three
        // times and fills fileNames in viewIds order, not in map order.
        for (int i = 0; i < selectedFiles.size(); i++) {
            int viewId = viewIds[i];
            FileEntity fileEntity = selectedFiles.get(viewId);
            fileNames[i] = fileEntity.getFileName();
        }

        submitAuthRequest(fileNames);
    }

    /**
     * Sends the licence number and the server-side names of the three uploads, whose positions
     * must match the indices used in submit; the reply goes to uploadCallback.
     */
    private void submitAuthRequest(String[] fileNames) {

        BusinessRequest request = RequestFactory.createRequest(this, RequestFactory.Type.BUSLICENSE_AUTH);
        HttpRequestParams params = request.getRequestParams();

        params.put("regNo", letLicenceNum.getText().toString());
        params.put("busLicenceFileName", fileNames[0]);
        params.put("facadeFileName", fileNames[1]);
        params.put("placeBusFileName", fileNames[2]);

        request.setServiceCallback(uploadCallback);
        request.execute();
    }

    /**
     * Handles the authentication reply: a success code shows a confirmation whose button returns
     * result 201 with busLicenceAuth set to "00" and finishes; a failure code toasts the server
     * message; a connection event toasts socket_fail.
     */
    ServiceCallback uploadCallback = new ServiceCallback() {
        @Override
        public void onSuccess(ResultServices resultServices) {
            hideProgressDialog();
            if (resultServices.isRetCodeSuccess()) {
                DialogCreator.createOneButtonDialog(context, "提示", "确定", "您的营业执照已认证成功", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent intent = new Intent();
                        intent.putExtra("busLicenceAuth", "00");
                        setResult(201, intent);
                        finish();
                    }
                }).show();
            } else {
                ToastUtil.toastText(context, resultServices.retMsg);
            }
        }

        @Override
        public void onEvent(HttpConnectEvent event) {
            hideProgressDialog();
            toast(getString(R.string.socket_fail));
        }
    };

    /**
     * Pairs a picture's local path with the file name the server returned for it; submit reads
     * only the name.
     */
    private static class FileEntity {
        String filePath;
        String fileName;

        public FileEntity(String filePath, String fileName) {
            this.filePath = filePath;
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
