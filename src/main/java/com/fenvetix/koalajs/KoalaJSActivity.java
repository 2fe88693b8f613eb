package com.fenvetix.koalajs;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetix.koalajs.util.ImageUtils;
import com.fenvetix.koalajs.util.FenvetixFileProvider;
import com.sensetime.liveness.motion.permissions.AfterPermissionGranted;
import com.sensetime.liveness.motion.permissions.EasyPermissions;
import com.sensetime.liveness.motion.permissions.SimplePermissionsRequest;
import com.sensetime.liveness.motion.LivenessActivity;
import com.sensetime.sample.common.idcard.AbstractIdCardActivity;

import app.common.presenter.StringUtil2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public fields and the empty hook methods below let a subclass read the views or replace clients
 * and settings. onCreate expects the layout activity_koala_js to hold the navbar views and a
 * WebView with the ids used in navbar() and onCreate.
 */
public class KoalaJSActivity extends Activity {

  public WebView   webView;
  public TextView  mNavbarLeft;
  public TextView  mNavbarLeftClose;
  public TextView  mNavbarRight;
  public TextView  mNavbarTitle;
  public LinearLayout  mlayoutTitle;

  public static final String SHOW_CLOSE = "showClose";

  /**
   * Holds the photo-source dialog so its click listener can dismiss it; assigned in
   * showPhotoDialog before show().
   */
  public AlertDialog dialog;
  public static final String TAG    = "chromium";

  /**
   * Pending upload callbacks: mUploadMsg comes from the pre-5.0 openFileChooser path and takes a
   * single Uri, while mUploadMsgH comes from onShowFileChooser and takes an array. Each stays set
   * from the chooser call until a result, cancel or denial path calls onReceiveValue, and most of
   * those paths then set it back to null.
   */
  public ValueCallback<Uri> mUploadMsg;
  public ValueCallback<Uri[]> mUploadMsgH;
  /**
   * Activity request codes; onActivityResult dispatches on them, so they must stay distinct from
   * LIVE_REQEUSTCODE, OCR_IDCARD_TAG, CAMERA_REQUEST_CODE and FILE_VIDEO_REQUEST_CODE.
   */
  public static final int FILECHOOSER_REQUEST_CODE=5173;
  public static final int FILECAMERA_REQUEST_CODE=5174;

  /**
   * Saved from onGeolocationPermissionsShowPrompt because the permission answer arrives later, in
   * a separate callback that needs both values.
   */
  public GeolocationPermissions.Callback GeolocationCallback;
  public String GeolocationOrigin;

  /**
   * Chrome client that handles page alerts carrying the back-navigation answer, geolocation
   * prompts and file-chooser requests.
   */
  public class InnerWebChromeClient extends WebChromeClient {
    private static final String TAG    = "KoalaJSActivity";

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      // A page can answer the back check with alert() and this prefix instead of returning a
      // value. The alert is confirmed without showing any dialog, and returning true marks it
      // handled.
      if(message != null && message.startsWith("koalajs.isWebGoBack.result:")){
        result.confirm();
        // Any answer other than exactly the true form means the page did not handle back itself.
        // For example, the false form steps the WebView back, or closes the activity when there is
        // no history.
        if (!message.equals("koalajs.isWebGoBack.result:true")){
          if(view != null && view.canGoBack()){
            view.goBack();
          } else {
            finish();
          }
        }
        return true;
      }

      // Any other alert falls through to the default WebView handling.
      return false;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
      super.onGeolocationPermissionsShowPrompt(origin, callback);
      // The request below asks for camera as well as both location permissions under request code
      // 21.
      GeolocationCallback = callback;
      GeolocationOrigin = origin;

      SimplePermissionsRequest.Builder builder = SimplePermissionsRequest.newBuilder();
      builder.rationale("需要您的定位权限")
        .requestCode(21)
        .callback(new SimplePermissionsRequest.Callback() {

          @Override
          public void onPermissionsGranted(int requestCode, java.util.List<String> perms) {
            // Allows the origin without retaining the decision beyond the current page (third
            // argument false).
            GeolocationCallback.invoke(GeolocationOrigin, true, false);
          }

          @Override
          public void onPermissionsDenied(int requestCode, java.util.List<String> perms) {
            if (requestCode == 21) {
              // On denial the stored WebView callback is not invoked; the helper receives the
              // rationale and both button labels for the denied permissions.
              EasyPermissions.checkDeniedPermissionsNeverAskAgain(KoalaJSActivity.this, "需要您的定位权限",
                "确定",
                "取消",
                perms);
            }
          }

          // Tagged with request code 21; it invokes the stored callback the same way
          // onPermissionsGranted does.
          @AfterPermissionGranted(21)
          private void result() {
            GeolocationCallback.invoke(GeolocationOrigin, true, false);
          }
        });

      SimplePermissionsRequest request = builder.permissions(
        new String[]{
          Manifest.permission.CAMERA,
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_FINE_LOCATION,
        }).build();
      request.requestPermissions(KoalaJSActivity.this);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
      openFileChooser(uploadMsg, "*/*");
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
      openFileChooser(uploadMsg, acceptType, null);
    }

    // For Android < 5.0
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
      mUploadMsg = uploadMsg;
      if (!TextUtils.isEmpty(acceptType) && (acceptType.contains("video") || acceptType.contains("mp4"))) {
        openVideo();
        return;
      }
      openCamera();
    }

    // For Android  >= 5.0
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg,
                                     FileChooserParams fileChooserParams) {
      // Stored until a result, cancel or denial path answers it. Returning true in every branch
      // tells the WebView that this class will call onReceiveValue.
      mUploadMsgH = uploadMsg;
      String[] types = fileChooserParams.getAcceptTypes();

      if (types != null && types.length > 0) {
        for (String type : types) {
          if (type.contains("video") || type.contains("mp4")) {
            openVideo();
            return true;
          }
        }
      }
      openCamera();
      return true;

    }

  }



  public class InnerWebViewClient extends WebViewClient {
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // Cancelling stops the load for every SSL error instead of proceeding.
      handler.cancel();
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
      // Returning false leaves every key event to the WebView.
      return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      if (url.startsWith("koalajs://")) {
        Uri uri = Uri.parse(url);
        koalajs(uri);
        return true;
      }
      return super.shouldOverrideUrlLoading(view, url);
    }

    public void InnerWebViewClient(){
    }
  }

  /**
   * Dispatches on the URI host, with arguments in query parameters; an unknown host is ignored.
   * The data parameter of the native flows is a JSON string: faceRecogonize ignores an empty one,
   * while the camera and OCR flows fall back to defaults when it is missing or malformed.
   */
  public void koalajs(Uri uri) {
    String action = uri.getHost();

    if ("setTitle".equals(action)) {
      String title = uri.getQueryParameter("title");
      mNavbarTitle.setText(title);
    } else if ("hideBackButton".equals(action)) {
      mNavbarLeft.setVisibility(View.GONE);
    } else if ("showBackButton".equals(action)) {
      mNavbarLeft.setVisibility(View.VISIBLE);
    } else if ("hideCloseButton".equals(action)) {
      mNavbarLeftClose.setVisibility(View.GONE);
    } else if ("showCloseButton".equals(action)) {
      mNavbarLeftClose.setVisibility(View.VISIBLE);
    } else if ("closeWindows".equals(action)) {
      finish();
    } else if ("openurl".equals(action)) {
      String url = uri.getQueryParameter("url");
      Uri uri1 = Uri.parse(url);
      // 只打开网页链接，其他 scheme（应用、深链接）不由网页启动
      if ("http".equalsIgnoreCase(uri1.getScheme()) || "https".equalsIgnoreCase(uri1.getScheme())) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
      }
    } else if ("faceRecogonize".equals(action)) {
      String info = uri.getQueryParameter("data");
      faceRecogonize(info);
    } else if ("camera".equals(action)) {
      String info = uri.getQueryParameter("data");
      openJsCamera(info);
    }  else if ("openOCRFront".equals(action)) {
      // The card side is stored in the field because showJsORCResult reads it later to choose
      // between onCameraOCRFront and onCameraOCRReverse. It must therefore be set before openOCR
      // runs.
      IDCradType=1;
      String info = uri.getQueryParameter("data");
      openOCR(1,info);
    }  else if ("openOCRReverse".equals(action)) {
      IDCradType=2;
      String info = uri.getQueryParameter("data");
      openOCR(2,info);
    }
  }

  /**
   * Static pass-through, so the license can be set up without an instance of this activity.
   */
  public static void initLivenessLiscense(Context activity,String licen) {
    LivenessActivity.initLicense(activity,licen);
  }

  public static void initOcrLiscense(Context activity, String licen) {
    AbstractIdCardActivity.initLicense(activity,licen);
  }

  /**
   * Choices from the photo dialog, carried out by updataSelect; ID_CANCEL is also the fallback for
   * any view that matches no choice.
   */
  public static final int ID_PHOTO = 0;
  public static final int ID_ALBUM = 1;
  public static final int ID_VIDEO = 2;
  public static final int ID_CANCEL = 3;
  /**
   * Used both as the permission request code and as the activity request code for video capture.
   */
  public static final int FILE_VIDEO_REQUEST_CODE = 5176;

  /**
   * Card side of the last OCR command. When the result arrives, 1 means front and any other value
   * means reverse.
   */
  public int IDCradType=1;

  public void faceRecogonize(final String jsonString) {
    if (TextUtils.isEmpty(jsonString)) {
      return;
    }

    SimplePermissionsRequest.Builder builder = SimplePermissionsRequest.newBuilder();
    builder.rationale("活检需要获取您的相机权限")
      .requestCode(16)
      .callback(new SimplePermissionsRequest.Callback() {

        @Override
        public void onPermissionsGranted(int requestCode, java.util.List<String> perms) {

        }

        @Override
        public void onPermissionsDenied(int requestCode, java.util.List<String> perms) {
          if (requestCode == 16) {
            EasyPermissions.checkDeniedPermissionsNeverAskAgain(KoalaJSActivity.this, "活检需要获取您的相机权限",
              "确定",
              "取消",
              perms);
          }
        }

        @AfterPermissionGranted(16)
        private void result() {
          JSONObject resultDataJson;
          try {
            // Malformed JSON falls back to an empty object. Every setting below then takes its
            // default: livenessPhoto 1, width 600, actionArray [], quality 80 and soundNotice 1.
            resultDataJson = new JSONObject(jsonString);
            String result = "result: " + resultDataJson + "--" + jsonString;
          } catch (Exception e) {
            resultDataJson = new JSONObject();
          }

          JSONArray actionArray = resultDataJson.optJSONArray("actionArray");

          int livenessPhoto = resultDataJson.optInt("livenessPhoto", 1);
          // Sound is on only when the value is exactly 1; for example, 2 is stored as 0 in the
          // map.
          boolean soundNotice = resultDataJson.optInt("soundNotice", 1) == 1;
          int width = resultDataJson.optInt("width", 600);
          int quality = resultDataJson.optInt("quality", 80);

          // Quality must lie in 1..100, so for example 0 or 150 becomes 80.
          if (quality <= 0 || quality > 100) {
            quality = 80;
          }

          // Width has a floor of 600: for example, 320 becomes 600 while 800 stays.
          width = width < 600 ? 600 : width;

          Map<String, String> data = new HashMap();
          data.put("livenessPhoto", "" + livenessPhoto);
          data.put("width", "" + width);
          data.put("actionArray", actionArray != null ? actionArray.toString() : "[]");
          data.put("quality", "" + quality);
          data.put("soundNotice", "" + (soundNotice ? 1 : 0));

          data.toString();
          // Request code 1000 matches LIVE_REQEUSTCODE, so the result reaches the liveness branch
          // of onActivityResult. The settings are passed as the map's toString text.
          LivenessActivity.startLiveness(KoalaJSActivity.this, data.toString(), 1000);
        }
      });

    SimplePermissionsRequest request = builder.permissions(
      new String[]{
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      }).build();
    request.requestPermissions(KoalaJSActivity.this);

  }


  /**
   * Completes the album pick started by updataSelect. On 5.0 and later, parseResult turns the
   * result into a Uri array, or null on cancel. Before 5.0, only a RESULT_OK intent's data Uri is
   * sent; otherwise null is sent.
   */
  public void showFileChooserResult(int requestCode, int resultCode, Intent data) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        ) {
          // Nothing is pending when the array callback was never set or has already been answered
          // and cleared.
          if (mUploadMsgH == null) {
            return;
          }
          Uri[] results = null;
          results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
          mUploadMsgH.onReceiveValue(results);
      } else {
          Uri resultA = null;
          if (data != null && resultCode == RESULT_OK)
            resultA = data.getData();
          mUploadMsg.onReceiveValue(resultA);
          return;
      }
  }

  /**
   * Target path of the last photo capture. It is set before each ACTION_IMAGE_CAPTURE launch and
   * read by both photo result handlers.
   */
  public String cameraFielPath;
  /**
   * Answers the pending upload after a photo is chosen in the dialog. A Uri in the returned intent
   * wins; otherwise the file at cameraFielPath is used if it exists. The array callback takes
   * priority over the single one, and whichever is answered is cleared. A cancelled capture
   * answers null, so the page's file input is released.
   */
  public void showFileCameraResult(int requestCode, int resultCode, Intent data) {
    Uri resultA = null;
    if (resultCode == RESULT_OK) {
      if (data != null && data.getData() != null) {
        resultA = data.getData();
      }
      // hasFile also returns false for a null path, for example when no capture target was ever
      // set.
      if (resultA == null && KoalaJSActivity.hasFile(cameraFielPath)) {
        resultA = Uri.fromFile(new File(cameraFielPath));
      }

      if (mUploadMsgH != null) {
        if (resultA != null) {
          mUploadMsgH.onReceiveValue(new Uri[]{resultA});
        } else {
          mUploadMsgH.onReceiveValue(null);
        }
        mUploadMsgH = null;
      } else {
        if (mUploadMsg != null) {
          mUploadMsg.onReceiveValue(resultA);
          mUploadMsg = null;
        }
      }
    } else {
      if (mUploadMsgH != null) {
        mUploadMsgH.onReceiveValue(null);
        mUploadMsgH = null;
      } else {
        if (mUploadMsg != null) {
          mUploadMsg.onReceiveValue(null);
          mUploadMsg = null;
        }
      }
    }

  }

  public void OCRRequestPermission(final JSONObject info) {
    SimplePermissionsRequest.Builder builder = SimplePermissionsRequest.newBuilder();
    // The rationale inserts the app label from getAppName, which is empty if the label cannot be
    // read.
    builder.rationale(StringUtil2.newStringBuilderStr("请允许").append(getAppName()).append("访问您的手机权限").toString())
      .requestCode(456)
      .callback(new SimplePermissionsRequest.Callback() {
        @Override
        public void onPermissionsGranted(int requestCode, java.util.List<String> perms) {

        }

        @Override
        public void onPermissionsDenied(int requestCode, java.util.List<String> perms) {

        }

        @AfterPermissionGranted(456)
        private void result() {

          // This local shadows the field. The field set in koalajs is what showJsORCResult reads.
          int IDCradType=info.optInt("IDCradType");
          int width=info.optInt("width",100);
          try {
            Intent intent = new Intent(KoalaJSActivity.this, AbstractIdCardActivity.class);
            intent.putExtra("width",width);
            intent.putExtra("flag",IDCradType);
            startActivityForResult(intent, OCR_IDCARD_TAG);
          }catch (Exception e){
            e.getMessage();

          }
        }
      });

    SimplePermissionsRequest request = builder.permissions(
      new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
      }).build();
    request.requestPermissions(KoalaJSActivity.this);
  }




  /**
   * Reads the label resource id from the package's ApplicationInfo and resolves it. Any failure,
   * such as a missing resource, is logged and leaves the empty string.
   */
  public synchronized String getAppName() {
    String appName = "";
    try {
      PackageManager packageManager = getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
      int labelRes = packageInfo.applicationInfo.labelRes;
      appName = getResources().getString(labelRes);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return appName;
  }

  /**
   * Target width for the JS camera photo, static and so shared by all instances; set in
   * openJsCamera and read in showJsCameraResult.
   */
  public static int mBitMapwidth;
  /**
   * Only width is taken from the page data. It defaults to 100 when missing or unparsable and is
   * not clamped, so 50 stays 50. The card type comes from the caller, not from the data.
   */
  public void openOCR(final int  cardType,final String Params){
    int width=100;
    try {
      JSONObject info = new JSONObject(Params);
      width = info.optInt("width", 100);

    }catch (Exception e){

    }
    try {
      JSONObject object = new JSONObject();
      object.put("IDCradType", cardType);
      object.put("width", width);
      OCRRequestPermission(object);
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }




  /**
   * Captures a photo for window.koalajs.onCamera rather than for a file input. A width below 100,
   * or a missing one (optInt gives 0), becomes 100.
   */
  public void openJsCamera(String Params) {
    JSONObject info = null;

    try {
      info = new JSONObject(Params);
    } catch (Exception e) {
      info = new JSONObject();
    }

    mBitMapwidth = info.optInt("width");
    if(mBitMapwidth < 100) mBitMapwidth = 100;
    SimplePermissionsRequest.Builder builder = SimplePermissionsRequest.newBuilder();
    builder.rationale("拍照需要获取您的相机权限")
      .requestCode(16)
      .callback(new SimplePermissionsRequest.Callback() {

        @Override
        public void onPermissionsGranted(int requestCode, java.util.List<String> perms) {

        }

        @Override
        public void onPermissionsDenied(int requestCode, java.util.List<String> perms) {
          if (requestCode == 16) {
            EasyPermissions.checkDeniedPermissionsNeverAskAgain(KoalaJSActivity.this, "拍照需要获取您的相机权限",
              "确定",
              "取消",
              perms);
          }
        }

        @AfterPermissionGranted(16)
        private void result() {
          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          int end = 100000;
          int start = 10000;
          // nextDouble lies in [0,1), so num runs from 10000 to 99999. For example, 0.5 gives
          // 45000 + 10000 = 55000, and the file upload55000.jpg in the external cache dir.
          int num = (int) (new Random().nextDouble() * (end - start)) + start;
          cameraFielPath = KoalaJSActivity.this.getExternalCacheDir() + "/upload" + num + ".jpg";

          // The provider Uri is passed as EXTRA_OUTPUT so the camera app writes the image to
          // cameraFielPath. CAMERA_REQUEST_CODE routes the result to showJsCameraResult, not to
          // the file chooser.
          Uri uri = FenvetixFileProvider.compatUriFromFile(KoalaJSActivity.this, new File(cameraFielPath), intent);
          intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
          startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
      });

    SimplePermissionsRequest request = builder.permissions(
      new String[]{
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      }).build();
    request.requestPermissions(KoalaJSActivity.this);
  }

  /**
   * Entry from the file chooser for non-video types, and shows the source dialog once permissions
   * are granted. On denial, both pending upload callbacks are answered with null first, so the
   * WebView is not left waiting.
   */
  public void openCamera() {
    SimplePermissionsRequest.Builder builder = SimplePermissionsRequest.newBuilder();
    builder.rationale("拍照需要获取您的相机权限")
      .requestCode(15)
      .callback(new SimplePermissionsRequest.Callback() {

        @Override
        public void onPermissionsGranted(int requestCode, java.util.List<String> perms) {

        }

        @Override
        public void onPermissionsDenied(int requestCode, java.util.List<String> perms) {
          if (requestCode == 15) {
            if (mUploadMsgH != null) {
              mUploadMsgH.onReceiveValue(null);
              mUploadMsgH = null;
            }
            if (mUploadMsg != null) {
              mUploadMsg.onReceiveValue(null);
              mUploadMsg = null;
            }
            EasyPermissions.checkDeniedPermissionsNeverAskAgain(KoalaJSActivity.this, "拍照需要获取您的相机权限",
              "确定",
              "取消",
              perms);
          }
        }

        @AfterPermissionGranted(15)
        private void result() {
          showPhotoDialog();
        }
      });

    SimplePermissionsRequest request = builder.permissions(
      new String[]{
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      }).build();
    request.requestPermissions(KoalaJSActivity.this);
  }


  /**
   * Records a video for the pending upload. On denial, pending callbacks get null. On grant, the
   * recording goes to upload<num>.mp4 in the external cache dir, numbered as for photos, and
   * returns through FILE_VIDEO_REQUEST_CODE to showVideoResult.
   */
  public void openVideo() {
    SimplePermissionsRequest.Builder builder = SimplePermissionsRequest.newBuilder();
    builder.rationale("拍照需要获取您的相机权限")
      .requestCode(FILE_VIDEO_REQUEST_CODE)
      .callback(new SimplePermissionsRequest.Callback() {

        @Override
        public void onPermissionsGranted(int requestCode, java.util.List<String> perms) {

        }

        @Override
        public void onPermissionsDenied(int requestCode, java.util.List<String> perms) {
          if (requestCode == FILE_VIDEO_REQUEST_CODE) {
            if (mUploadMsgH != null) {
              mUploadMsgH.onReceiveValue(null);
              mUploadMsgH = null;
            }
            if (mUploadMsg != null) {
              mUploadMsg.onReceiveValue(null);
              mUploadMsg = null;
            }
            EasyPermissions.checkDeniedPermissionsNeverAskAgain(KoalaJSActivity.this, "拍照需要获取您的相机权限",
              "确定",
              "取消",
              perms);
          }
        }

        @AfterPermissionGranted(FILE_VIDEO_REQUEST_CODE)
        private void result() {
          Intent intent = new Intent();
          // This action string is the value of MediaStore.ACTION_VIDEO_CAPTURE.
          intent.setAction("android.media.action.VIDEO_CAPTURE");
          intent.addCategory(Intent.CATEGORY_DEFAULT);

          // 设置录像质量, 0=最低质量
          intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);

          int end = 100000;
          int start = 10000;
          int num = (int) (new Random().nextDouble() * (end - start)) + start;

          videoFielPath = KoalaJSActivity.this.getExternalCacheDir() + "/upload" + num + ".mp4";
          Uri uri = FenvetixFileProvider.compatUriFromFile(KoalaJSActivity.this, new File(videoFielPath), intent);
          intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
          startActivityForResult(intent, FILE_VIDEO_REQUEST_CODE);
        }
      });

    SimplePermissionsRequest request = builder.permissions(
      new String[]{
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      }).build();
    request.requestPermissions(KoalaJSActivity.this);
  }


  /**
   * Target of the last video capture, used by showVideoResult when the camera returns no Uri.
   */
  public String videoFielPath;

  /**
   * Same delivery rules as showFileCameraResult, with videoFielPath as the fallback file.
   */
  public void showVideoResult(int requestCode, int resultCode, Intent data) {
    Uri resultA = null;
    if (resultCode == RESULT_OK) {
      if (data != null && data.getData() != null) {
        resultA = data.getData();
      }
      if (resultA == null && KoalaJSActivity.hasFile(videoFielPath)) {
        resultA = Uri.fromFile(new File(videoFielPath));
      }
      if (mUploadMsgH != null) {
        if (resultA != null) {
          mUploadMsgH.onReceiveValue(new Uri[]{resultA});
        } else {
          mUploadMsgH.onReceiveValue(null);
        }
        mUploadMsgH = null;
      } else {
        if (mUploadMsg != null) {
          mUploadMsg.onReceiveValue(resultA);
          mUploadMsg = null;
        }
      }
    } else {
      if (mUploadMsgH != null) {
        mUploadMsgH.onReceiveValue(null);
        mUploadMsgH = null;
      } else {
        if (mUploadMsg != null) {
          mUploadMsg.onReceiveValue(null);
          mUploadMsg = null;
        }
      }
    }

  }

  /**
   * Carries out the dialog choice. Album opens ACTION_GET_CONTENT for any openable type under
   * FILECHOOSER_REQUEST_CODE. Photo captures to a new cameraFielPath under
   * FILECAMERA_REQUEST_CODE, so the result returns to the upload callback. Video re-enters
   * openVideo and its permission request. Cancel or any other value answers both pending callbacks
   * with null.
   */
  public void updataSelect(int which) {

    if (which == ID_ALBUM) {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("*/*");
      startActivityForResult(intent, FILECHOOSER_REQUEST_CODE);
    } else if (which == ID_PHOTO) {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      int end = 100000;
      int start = 10000;
      int num = (int) (new Random().nextDouble() * (end - start)) + start;
      cameraFielPath = KoalaJSActivity.this.getExternalCacheDir() + "/upload" + num + ".jpg";
      Uri uri = FenvetixFileProvider.compatUriFromFile(KoalaJSActivity.this, new File(cameraFielPath), intent);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
      startActivityForResult(intent, FILECAMERA_REQUEST_CODE);
    } else if (which == ID_VIDEO) {
      openVideo();
    } else {
      if (mUploadMsgH != null) {
        mUploadMsgH.onReceiveValue(null);
        mUploadMsgH = null;
      }
      if (mUploadMsg != null) {
        mUploadMsg.onReceiveValue(null);
        mUploadMsg = null;
      }

    }
  }

  /**
   * Any exception, such as the NullPointerException from a null path, counts as no file.
   */
  public static boolean hasFile(String path) {
    try {
      File file = new File(path);
      if (file.exists() == false) {
        return false;
      }
    } catch (Exception e) {
      return false;
    }

    return true;
  }



  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

  }

  /**
   * Requires webView to be set. A non-null client from getDafaultWebViewClient or
   * getDefaultChromeClient replaces the inner one; here both return null, so the inner clients are
   * used.
   */
  public void doWebViewClient() {
    InnerWebViewClient dafaultWebViewClient = getDafaultWebViewClient();
    if (dafaultWebViewClient == null) {
      dafaultWebViewClient = new InnerWebViewClient();
    }
    webView.setWebViewClient(dafaultWebViewClient);
    InnerWebChromeClient defaultChromeClient = getDefaultChromeClient();
    if (defaultChromeClient == null) {
      defaultChromeClient = new InnerWebChromeClient();
    }
    webView.setWebChromeClient(defaultChromeClient);
    WebSettings settings = webView.getSettings();
    // Content and file access are on, while the two file-URL flags further down stay off, so
    // scripts in file: pages cannot read other files or origins.
    settings.setAllowContentAccess(true);
    settings.setAllowFileAccess(true);
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
      // Compatibility mode lets some insecure subresources load in HTTPS pages; before 5.0 the
      // WebView default applies.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    
    settings.setSaveFormData(false);
    settings.setSavePassword(false);
    settings.setDefaultTextEncodingName("UTF-8");
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
    settings.setDomStorageEnabled(true);
    settings.setGeolocationEnabled(true);

    // getDir creates the private directory if needed, and the WebView then uses it as its database
    // path.
    String dbPath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

    settings.setDatabaseEnabled(true);
    settings.setDatabasePath(dbPath);
    // The hooks run last, so a subclass sees the final settings and can override any of them.
    getDefaultSetting(settings);
    getDefaultWebView(webView);
  }

  /**
   * Empty hooks for subclasses, called at the end of doWebViewClient.
   */
  public void getDefaultSetting(WebSettings settings) {
  }

  public void getDefaultWebView(WebView webView) {
  }

  public InnerWebViewClient getDafaultWebViewClient() {
    return null;
  }

  public InnerWebChromeClient getDefaultChromeClient() {
    return null;
  }


  /**
   * Must run after setContentView, since it looks up the navbar views. The close button starts
   * hidden, the left arrow runs back(), and the close button finishes the activity at once.
   */
  public void navbar() {
    mNavbarLeft = (TextView) findViewById(R.id.navbar_left);
    mNavbarLeftClose = (TextView) findViewById(R.id.navbar_left_close);
    mNavbarTitle = (TextView) findViewById(R.id.navbar_title);
    mNavbarRight = (TextView) findViewById(R.id.navbar_right);
    mNavbarLeftClose.setVisibility(View.GONE);


    mlayoutTitle = (LinearLayout) findViewById(R.id.layout_title);
      mNavbarLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.navbar_back, 0, 0, 0);
    mNavbarLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        back();
      }
    });
    mNavbarLeftClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  /**
   * Shows the close button and asks the page whether it handled back. The script evaluates to a
   * string such as koalajs.isWebGoBack.result:true. A page without window.koalajs yields the false
   * form, so evaluateJavascript then goes back or finishes. url is empty, so the javascript:
   * prefix is followed by a parenthesised expression.
   */
  public void back() {
    mNavbarLeftClose.setVisibility(View.VISIBLE);
    String url = "";
    evaluateJavascript("javascript:" + url + "('koalajs.isWebGoBack.result:'+(window.koalajs===undefined?'false':window.koalajs.isWebGoBack()))");
  }

  /**
   * Runs script in the page and checks every result the same way. The value arrives JSON-encoded,
   * and if it contains koalajs.isWebGoBack.result:false the WebView goes back, or the activity
   * finishes when there is no history. null and all other values are ignored, so a page answering
   * true keeps control.
   */
  public void evaluateJavascript(String js) {
    String wvurl = webView.getUrl();
    wvurl = String.valueOf(wvurl);
    webView.evaluateJavascript(js, new ValueCallback<String>() {
      @Override
      public void onReceiveValue(String s) {

        boolean isNull = (s == null || s.equals("null"));
        if (!isNull) {
          if (s.contains("koalajs.isWebGoBack.result:false")) {
            if (webView != null && webView.canGoBack()) {
              webView.goBack();
            } else {
              finish();
            }
          }
        }
      }
    });
  }

  /**
   * LIVE_REQEUSTCODE must match the 1000 passed to startLiveness in faceRecogonize.
   */
  public final int LIVE_REQEUSTCODE=1000;
  public final int OCR_IDCARD_TAG=1010;
  public final int CAMERA_REQUEST_CODE = 5175;
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Liveness: cancel sends nothing. Success splices the live_data extra into onFaceRecogonize as
    // raw script, so it must be a JavaScript literal such as a JSON object. Any other result code
    // sends {}.
    if (requestCode == LIVE_REQEUSTCODE) {
      if (resultCode==RESULT_CANCELED){
        // 用户手动退出活检
        return;
      }
      else if (resultCode == RESULT_OK) {
        evaluateJavascript("javascript:" + "window.koalajs.onFaceRecogonize(" + data.getStringExtra("live_data")+");");

      } else {
        evaluateJavascript("javascript:" + "window.koalajs.onFaceRecogonize({});");
      }
    }else if (requestCode==OCR_IDCARD_TAG){
      showJsORCResult(requestCode,resultCode,data);
    }else  if (requestCode==CAMERA_REQUEST_CODE){
      showJsCameraResult(requestCode, resultCode, data);
    } else if (requestCode == FILE_VIDEO_REQUEST_CODE) {
      showVideoResult(requestCode, resultCode, data);
    } else if (requestCode == FILECAMERA_REQUEST_CODE) {
      showFileCameraResult(requestCode, resultCode, data);
    } else if (requestCode == FILECHOOSER_REQUEST_CODE) {
      showFileChooserResult(requestCode, resultCode, data);
    }
  }

  /**
   * Cancel or missing data sends nothing. retdata is spliced in as raw script, so it must be a
   * JavaScript literal. IDCradType 1 goes to onCameraOCRFront, and any other value goes to
   * onCameraOCRReverse.
   */
  public void showJsORCResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_CANCELED) {
      // 用户手动点击 取消按钮
      return;
    } else {
      if (data == null) {
        return;
      }
      try {
        // 通过OCR接口获取到json数据
        String retData = data.getStringExtra("retdata");
        System.out.print(data.getStringExtra("retdata"));
        if (IDCradType==1){
           evaluateJavascript("javascript:"+ "window.koalajs.onCameraOCRFront(" + retData+");");
        }else{
           evaluateJavascript("javascript:"+  "window.koalajs.onCameraOCRReverse(" + retData+");");
        }

      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }


  /**
   * Only RESULT_OK produces a callback, so a cancelled capture sends nothing to the page. The
   * photo at cameraFielPath is loaded through ImageUtils with mBitMapwidth, rotated when its read
   * orientation is non-zero, and sent as data, width and height, with data carrying a
   * data:image/png;base64 prefix.
   */
  public void showJsCameraResult(int requestCode, int resultCode, Intent data) {
    if(resultCode == RESULT_OK){
      JSONObject retInfo = new JSONObject();
      Bitmap bm = null;
      try {
        int degrees = ImageUtils.readPictureDegree(this.cameraFielPath);
        bm = ImageUtils.getRightSizeOfBitmap2(new File(this.cameraFielPath),mBitMapwidth);

        if(degrees != 0){
          bm = ImageUtils.rotaingImageView(degrees, bm);
        }

        // A null bitmap and an exception both still reach onCamera, with an error field in place
        // of data.
        if(bm != null) {
          int width = bm.getWidth();
          int height = bm.getHeight();

          retInfo.put("data", "data:image/png;base64," + ImageUtils.base64(bm));
          retInfo.put("width", width);
          retInfo.put("height",height)
          ;

          // Width and height were read before this point, so the bitmap can be recycled right
          // after encoding.
          bm.recycle();
        }else{
          retInfo.put("error", "takeCameraFail :filePath=" + this.cameraFielPath);
        }
      } catch (Exception e) {
        e.getMessage();
        if(bm != null) {
          bm.recycle();
        }
        try {
          retInfo.put("error",e.getMessage());
        } catch (JSONException e1) {
          e1.printStackTrace();
        }
      }
      evaluateJavascript(
        StringUtil2.newStringBuilderStr("javascript:window.koalajs.onCamera(")
          .append(retInfo.toString()).append(");").toString());
    }
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // super.onKeyDown is not reached for back, so whether to leave is decided by back() and the
    // page's answer.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      back();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Order matters here. The layout must exist before navbar() and the WebView lookup,
    // doWebViewClient needs webView, and the close-button extra is applied after navbar() hid the
    // button. The page URL comes from the url extra.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_koala_js);
    navbar();
    webView = (WebView) findViewById(R.id.webview);
    // The cache is cleared on every create. The debugging flag is static and applies to every
    // WebView in the process.
    webView.clearCache(true);
    WebView.setWebContentsDebuggingEnabled(true);
    doWebViewClient();
    Intent intent = getIntent();
    String url = intent.getStringExtra("url");
    boolean showClose = intent.getBooleanExtra(SHOW_CLOSE, false);
    mNavbarLeftClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
    webView.loadUrl(url);
  }

  @Override
  public void onRestart() {
    super.onRestart();

  }

  /**
   * Shows a bottom dialog offering photo, album, video or cancel. The dialog field is assigned
   * before show(), so the click listener can dismiss it. Each click maps the view id to an ID_
   * constant, defaulting to ID_CANCEL, and hands it to updataSelect.
   */
  public void showPhotoDialog() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this,0);

    final LayoutInflater factory = getLayoutInflater();
    View view = factory.inflate(R.layout.dialog_select, null);

    builder.setView(view);
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        int which=ID_CANCEL;
        which=view.getId() == R.id.paizhao ? ID_PHOTO:which;
        which=view.getId() == R.id.xiangce ? ID_ALBUM:which;
        which=view.getId() == R.id.video ? ID_VIDEO:which;
        which=view.getId() == R.id.quxiao ? ID_CANCEL:which;
        updataSelect(which);
      }
    };
    view.findViewById(R.id.video).setOnClickListener(onClickListener);
    view.findViewById(R.id.xiangce).setOnClickListener(onClickListener);
    view.findViewById(R.id.paizhao).setOnClickListener(onClickListener);
    view.findViewById(R.id.quxiao).setOnClickListener(onClickListener);
    // Back and outside taps do not dismiss the dialog, so one of the buttons is what answers the
    // pending upload.
    builder.setCancelable(false);

    // If the dialog is cancelled anyway, both pending callbacks get null.
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialogInterface) {
        if (mUploadMsgH != null) {
          mUploadMsgH.onReceiveValue(null);
          mUploadMsgH = null;
        }

        if (mUploadMsg != null) {
          mUploadMsg.onReceiveValue(null);
          mUploadMsg = null;
        }
      }
    });

    dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    // Window attributes are applied after show(): bottom gravity, a transparent background, full
    // width and content height.
    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(layoutParams);
  }
}
