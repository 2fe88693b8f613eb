/*
 * Base activity that hides the soft keyboard when a tap lands outside the focused EditText. It
 * also runs a camera-and-storage permission check that ends in a name check and a launch of
 * MainActivity, and manages one loading dialog. The permission flow is split across calls:
 * checkCameraAndStoragePermission saves the name into pendingRealName, and the system answers in
 * onRequestPermissionsResult with code 1000, which reads that field back. loadingDialog is a
 * single slot shared by showLoadingDialog, ensureDialogShown and dismissDialogDelayed, and
 * dialogVisible decides whether a scheduled dismiss still acts when it fires.
 */
package com.belrivio.common.ui.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.media.session.AppHelpers;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.kaola.sdk.MainActivity;
import com.fenvetix.core2.util.ToastUtil;
import com.fenvetix.lklbase.utils.AppContextUtil;
import com.fenvetix.lklbase.utils.LklPreferences;

import app.ui.dialog3.LoadingDialog2;
import app.ui.dialog.listener.DismissClickListener;
import app.ui.dialog.listener.ExitConfirmListener;

import java.util.List;

public abstract class AppBaseActivity extends BaseActionBarActivity {

    public String title = "";
    public LoadingDialog2 loadingDialog;//自定义加载对话框
    public AppBaseActivity activity;
    public LklPreferences mPreferences;
    public String pendingName;
    public  String pendingRealName;
    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread where the dialog is
     * handled.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set true by dismissDialogDelayed and false by ensureDialogShown; a pending dismiss acts only
     * if it is still true when it fires.
     */
    public boolean dialogVisible = false;

    /**
     * 解决页面点击空白处收回键盘的问题
     * 1.判断当前的获取焦点的view是不是EditText;
     * 2.如果是,则判断点击位置是否在该EditText范围内
     * 3.如非,则隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, so moves and releases of the same gesture pass
        // straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            /**
             * 获取当前页面获取焦点的view
             */
            View v = getCurrentFocus();
            boolean isShouldHideInput = false;
            // With no focused view, or a focused view that is not an EditText, isShouldHideInput
            // stays false and nothing is hidden.
            if (v != null && (v instanceof EditText)) {
                int[] l = {0, 0};
                v.getLocationInWindow(l);
                // Bounds are window coordinates compared with the event's coordinates, using
                // strict comparisons, so a tap exactly on an edge counts as outside. Example: an
                // EditText at (40, 200) sized 300 by 60 gives right 340 and bottom 260, so a tap
                // at (100, 300) is below it and hides the keyboard.
                int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                        + v.getWidth();
                /**
                 * 获取当前点击的view坐标是不是在当前获取焦点的EditText的范围内
                 */
                isShouldHideInput = !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev
                        .getY() < bottom);
            }
            if (isShouldHideInput) {
                // Hiding needs the window token; if the view has none, the keyboard is left alone.
                IBinder windowToken = v.getWindowToken();
                if (windowToken != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap itself.
        return super.dispatchTouchEvent(ev);
    }

    public void checkCameraAndStoragePermission( String name,final String realName) {
        // Kept in fields because the permission result arrives later in
        // onRequestPermissionsResult, which cannot see these parameters.
        pendingName = name;
        pendingRealName = realName;

        final String[] PERMISSION_DIALOG = {//相机、存储、读取数据
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The grant test looks only at camera and write-storage; if either is missing, all
            // three permissions in PERMISSION_DIALOG are requested under code 1000, the code
            // onRequestPermissionsResult checks.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSION_DIALOG, 1000);
            } else {
                checkNameAndProceed(realName);
            }
        } else {
            // Below API 23 permissions are granted at install time, so the name check runs
            // directly.
            checkNameAndProceed(realName);
        }
    }

    /**
     * 跳转到系统设置中本应用的详情页，引导用户手动授权
     * @param context  this
     */
    public void openAppSettings(Context context) {
        Uri packageURI = Uri.parse("package:" + "com.example.merchant");
        // ACTION_APPLICATION_DETAILS_SETTINGS uses the package: URI to choose which app's details
        // screen opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        context.startActivity(intent);
    }

    public void dismissDialogDelayed() {
        // After 150 ms the dialog is dismissed only if dialogVisible is still true and the dialog
        // is showing; exceptions from dismiss are caught and printed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialogVisible && loadingDialog != null && loadingDialog.isShowing()) {
                    try {
                        loadingDialog.dismiss();
                        // Clearing the field lets showLoadingDialog and ensureDialogShown build a
                        // fresh dialog next time.
                        loadingDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        }, 150);
        // The flag is set now, and the runnable reads it only when it fires later, so an
        // ensureDialogShown call in between cancels the dismiss.
        dialogVisible = true;
    }

    /**
     * 权限处理
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1000 comes from checkCameraAndStoragePermission; code 999 is handled in the
        // superclass through the super call above.
        if (requestCode == 1000) {
            // 如果请求被取消了，那么结果数组就是空的
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Indexes 0 and 1 are camera and write-storage, in PERMISSION_DIALOG order; an
                // empty array from a cancelled request goes to the dialog instead.
                checkNameAndProceed(pendingRealName);
            } else {
                // 权限被拒绝，提示用户打开设置页面手动授权
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("'示例应用'需要使用相机和存储权限");
                builder.setPositiveButton("去设置", new ExitConfirmListener(this,this));
                builder.setNegativeButton("取消", new DismissClickListener(this));
                // Not cancelable, so the user must choose one of the two buttons.
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showLoadingDialog passes activity as the dialog's context, so it relies on onCreate
        // having run.
        activity = this;
        mPreferences = LklPreferences.getInstance();
    }

    @Override
    public void onPause() {
        super.onPause();

        Context context = AppContextUtil.INSTANCE.getContext();
        boolean b1 = false;
        if (context != null) {
            String packageName = context.getPackageName();
            String topActivityPackageName = null;
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the top task is requested; b1 becomes true only when that task's top activity
            // package is known and equals this app's package.
            List<ActivityManager.RunningTaskInfo>  runningTaskInfos = am.getRunningTasks(1);
            if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
                ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
                ComponentName componentName = runningTaskInfo.topActivity;
                topActivityPackageName  = componentName.getPackageName();
            }
            b1 = packageName != null && topActivityPackageName != null && topActivityPackageName .equals(packageName);
        }
        if (!b1){

        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Must follow super, which builds the base layout and assigns navigationBar.
        navigationBar.setActionBtnVisibility(View.INVISIBLE);
    }

    /**
     * 设置透明度
     *
     * @param alpha 取值范围为0.0～1.0  为1透明度代表是百分之百的不透明
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        // Only exactly 1 clears the dim flag; any other value, such as 0.9, dims what lies behind
        // the window.
        if (alpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);

    }

    public Dialog showLoadingDialog(String message) {
        // Any earlier dialog is dismissed first, so at most one loading dialog is held.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = AppHelpers.createLoadingDialog(activity, "");
        // The dialog was just created and is not yet showing, so each call sets the message and
        // shows it.
        if (!loadingDialog.isShowing()) {
            loadingDialog.setMessage(message);
            loadingDialog.show();
        }
        return loadingDialog;
    }
    public void ensureDialogShown()
    {
        // Clearing the flag makes a dismiss still pending from dismissDialogDelayed do nothing
        // when it fires.
        dialogVisible = false;
        // A new dialog is created only when none exists or the current one is hidden.
        if (loadingDialog == null || !loadingDialog.isShowing()  )
        {
            showLoadingDialog("");
        }
    }

    /**
     * 检测姓名，通过后打开MainActivity
     */
    public  void checkNameAndProceed(String realName){
        // TextUtils.isEmpty treats null and an empty string alike, so a missing pending name also
        // stops here with a toast.
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.toast(this, "您未输入真实姓名,或者输入不正确");
            return;
        }
        Intent in = new Intent(this, MainActivity.class);
        // Request code 110 identifies MainActivity's result when it returns to this activity.
        startActivityForResult(in,110);

    }

}
