/*
 * Base activity for card-swiper payment screens. onCreate builds a SwiperController that reports
 * to this activity, then checks the coarse and fine location permissions: when they are granted it
 * runs the GPS check at once, otherwise it requests them through a hidden fragment with no view.
 * The GPS check resumes the swiper host and checks its connection. If GPS is off, it asks the user
 * to turn it on and runs the check again when the settings screen returns with request code 1002.
 * Swiper callbacks mark the controller busy and pass the info to the abstract onSwiperInfo on the
 * UI thread, while onPause and onDestroy pause and tear down the host.
 */
package com.dorledex.swiper.activity.pay;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrivio.common.ui.activity.BaseActionBarActivity;
import com.belrivio.net.old_utils.AndroidPermissionHelper;
import com.dorledex.swiper.swip.MultiConnectionManager;
import com.dorledex.swiper.swip.SwiperInfo;
import com.dorledex.swiper.swip.SwiperProcessState;

import app.http.util.FinishOnClickListener;
import app.http.util.LocationSettingsClickListener;
import app.http.util.PermissionCallback;
import app.swipe.transaction.SwiperCallback;
import app.swipe.transaction.swiper.SwiperController;
import app.swipe.transaction.SwiperStateHandler;

import java.util.Objects;

/**
 * Subclasses receive swiper updates only through onSwiperInfo, because both onInfoUpdated and
 * onSwipeStarted route their info there.
 */
public abstract class BasePaymentActivity extends BaseActionBarActivity implements SwiperCallback {

    public static final int IDLE_CODE = 0X0;

    /**
     * Created in onCreate and set to null in onDestroy, and onPause and the GPS check dereference
     * it, so they rely on running between those two calls.
     */
    public SwiperController swiperController;



    /**
     * onActivityResult casts this helper's callback to GpsCheckCallback, so the callback must keep
     * that type.
     */
    public AndroidPermissionHelper permissionHelper;



    @Override
    public void onInfoUpdated(SwiperInfo swiperInfo) {
        // The busy flag is set on the calling thread, while the info itself reaches the activity
        // later, when the posted runnable runs on the UI thread.
        swiperController.busy = true;
        SwiperInfoRunnable runnable = new SwiperInfoRunnable(this, swiperInfo);
        runOnUiThread(runnable);

    }

    @Override
    public void onSwipeStarted(SwiperInfo swiperInfo) {
        swiperController.busy = true;
        SwiperEventRunnable runnable = new SwiperEventRunnable(this, swiperInfo);
        runOnUiThread(runnable);
    }

    @Override
    public void onSwipeCompleted(SwiperInfo swiperInfo) {

    }

    @Override
    public void onProcessStateChanged(SwiperProcessState processState, SwiperInfo swipeStatus) {

    }

    /**
     * Runs on the UI thread for every SwiperInfo passed to onInfoUpdated or onSwipeStarted.
     */
    public abstract void onSwiperInfo(SwiperInfo swiperInfo);

    // Once location permissions are granted, resumes the swiper connection if GPS is on,
    // otherwise asks the user to enable GPS.
    class GpsCheckCallback implements AndroidPermissionHelper.PermissionCallback {
        @Override
        public void onGranted(Context context) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // A missing LocationManager counts as GPS disabled and leads to the settings dialog.
            boolean gpsEnable = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gpsEnable) {
                SwiperController swiperManger = BasePaymentActivity.this.swiperController;

                if (swiperManger.active) {
                    // A transaction that has reached PIN_INPUT_COMPLETE or EMV_FINISH is left
                    // alone, so only an active controller that is earlier in the process gets
                    // resumed and reconnected.
                    if (swiperManger.processState != SwiperProcessState.PIN_INPUT_COMPLETE && swiperManger.processState != SwiperProcessState.EMV_FINISH) {
                        if (swiperManger.swiperHost == null) {
                            throw new RuntimeException("connectionManger hasn't init");
                        }
                        swiperManger.swiperHost.resume();
                        swiperManger.swiperHost.checkConnection(context);
                    }
                }
            } else {
                    // The dialog needs an Activity, and both callers pass this activity as the
                    // context.
                    Activity activity = (Activity) context;
                    try {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                        dialog.setTitle("提示");
                        dialog.setMessage("系统检测到未开启GPS定位服务,请开启");
                        // Request code 1002 sends the settings screen's result to
                        // onActivityResult, which runs this check again.
                        dialog.setPositiveButton("去设置", new LocationSettingsClickListener(activity, 1002));
                        dialog.setNegativeButton("取消", new FinishOnClickListener(true, activity));
                        // Not cancelable, so the user has to pick one of the two buttons.
                        dialog.setCancelable(false);
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from location settings runs the GPS check again whatever the resultCode is,
        // so a user who turned GPS on is picked up here.
        if (requestCode == 1002) {
            ((GpsCheckCallback) this.permissionHelper.callback).onGranted(BasePaymentActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The controller uses MultiConnectionManager for its connections and reports its events
        // back to this activity.
        swiperController = new SwiperController(this, MultiConnectionManager.class);
        swiperController.callback = this;

        AndroidPermissionHelper gpsSwitchStateCheckPermissionHelper = new AndroidPermissionHelper();

        // Request code 100 tags the location permission request that the fragment issues below.
        gpsSwitchStateCheckPermissionHelper.requestCode = 100;
        gpsSwitchStateCheckPermissionHelper.permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION
        };


        GpsCheckCallback gpsSwitchStateCheckCallback = new GpsCheckCallback();
        gpsSwitchStateCheckPermissionHelper.callback = gpsSwitchStateCheckCallback;

        this.permissionHelper = gpsSwitchStateCheckPermissionHelper;

        String[] permissions = this.permissionHelper.permissions;
        if (permissions.length != 0) {
            // Before Android M, permissions are granted at install time, so the else branch runs
            // the GPS check straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean allGranted;
                if (permissions.length == 0) {
                    allGranted = false;
                } else {
                    allGranted = true;
                    for (String permission : permissions) {
                        // The &= keeps allGranted false once any permission is missing; for
                        // example, fine granted but coarse denied gives false.
                        allGranted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
                    }
                }
                if (allGranted) {
                    AndroidPermissionHelper.PermissionCallback callback = this.permissionHelper.callback;
                    if (callback != null) {
                        callback.onGranted(this);
                    }
                } else {
                    int requestCode = this.permissionHelper.requestCode;
                    // Wraps the helper and this activity so the fragment's permission result can
                    // be handled.
                    PermissionCallback resultHandler = new PermissionCallback(this.permissionHelper, this);
                    String[] requestedPermissions = this.permissionHelper.permissions;
                    int noneState = AndroidPermissionHelper.PermissionHandleFragment.NONE;
                    boolean finishing = this.isFinishing();
                    // A finishing activity gets no fragment and no permission request.
                    if (!finishing) {
                        FragmentManager fragmentManager = this.getSupportFragmentManager();
                        Fragment fragment = fragmentManager.findFragmentByTag("PermissionHandleFragment");
                        // A fragment that is already added is reused as it is; otherwise one is
                        // created if none exists, then added hidden and without a container.
                        if (fragment != null && fragment.isAdded()) {
                        } else {
                            if (fragment == null) {
                                Bundle arguments = new Bundle();
                                fragment = new AndroidPermissionHelper.PermissionHandleFragment();
                                fragment.setArguments(arguments);
                            }

                            // commitNowAllowingStateLoss adds the fragment synchronously, so the
                            // lookup below finds it at once, even after state has been saved.
                            fragmentManager.beginTransaction().add(fragment, "PermissionHandleFragment").hide(fragment).commitNowAllowingStateLoss();
                        }
                    }

                    if (!finishing) {
                        AndroidPermissionHelper.PermissionHandleFragment handleFragment = (AndroidPermissionHelper.PermissionHandleFragment) this.getSupportFragmentManager().findFragmentByTag("PermissionHandleFragment");
                        Objects.requireNonNull(handleFragment);
                        // The result handler is stored on the fragment before the request is
                        // issued, so the fragment has it when the result arrives.
                        handleFragment.pendingRequest = resultHandler;
                        handleFragment.requestPermissions(requestedPermissions, requestCode);
                    }

                }
            } else if (gpsSwitchStateCheckCallback != null) {
                gpsSwitchStateCheckCallback.onGranted(this);
            }

        }
    }

    @Override
    public void onDestroy() {
        try {
            // The host is destroyed and cleared before the controller is dropped, and any
            // exception is swallowed so super.onDestroy still runs.
            if (swiperController.swiperHost != null) {
                swiperController.swiperHost.destroy();
                swiperController.swiperHost = null;
            }
            swiperController = null;
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        swiperController.swiperHost.pause();
        // After the host is paused, SwiperStateHandler works on the controller on a new thread
        // rather than on the UI thread.
        SwiperStateHandler handler = new SwiperStateHandler(swiperController);
        Thread thread = new Thread(handler);
        thread.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
