/*
 * Lets JS scan for Bluetooth terminals, connect by position, read terminal info, reset its screen
 * and disconnect. scanningDevices shows an explanation dialog when any of three permissions is
 * missing, then requests them. On a grant it runs a 5-second discovery, hands the found device set
 * to the connection manager, and returns the device names to JS. Every device call goes through
 * getMultiConnectionManager, which lazily builds the SwiperManagerHandler held in mManagerHandler.
 * onActivityDestroy destroys that handler and clears TerminalKey. Scan replies share the map
 * field, which is cleared at the start of each scan.
 */
package com.fenvetix.appcomponent.lakalaweex.module;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import com.fenvetix.appcomponent.lakalaweex.util.DialogFactory;
import com.fenvetix.platform2.swiper.TerminalKey;
import com.fenvetix.platform2.swiper.devicemanager.SwiperManagerHandler;
import com.fenvetix.platform2.swiper.devicemanager.bluetooth.BluetoothSearch;
import com.fenvetix.platform2.swiper.devicemanager.bluetooth.NLDevice;
import com.fenvetix.platform2.swiper.devicemanager.bluetooth.OnDiscoveryFinishedListener;
import com.fenvetix.platform2.swiper.devicemanager.connection.MultiConnectionManager;
import com.fenvetix.platform2.swiper.devicemanager.connection.base.BaseConnectionManager;

import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public class DeviceManagerModule extends WXModule {

    /**
     * Created on the first permission grant and reused for later scans in this module instance.
     */
    public BluetoothSearch bluetoothSearch;

    /**
     * Created lazily by getMultiConnectionManager or resetScreen; getDeviceExtInfo and
     * onActivityDestroy set it back to null.
     */
    public SwiperManagerHandler mManagerHandler;

    /**
     * One map is reused for every scan reply, so a later scan overwrites the statusCode, message
     * and data keys seen by an earlier callback.
     */
    public Map<String, Object> map = new HashMap<>();

    /**
     * Kept in a field so the dialog's own click callback can dismiss it.
     */
    private Dialog dialog;

    @JSMethod
    public void connectDevice(int position, final JSCallback callBack_connect) {

        // If the handler's manager is not a MultiConnectionManager, nothing happens and
        // callBack_connect is never invoked.
        if (getMultiConnectionManager() != null) {
            getMultiConnectionManager().connectDevice(position, new MultiConnectionManager.ConnectDeviceGetKsnListener() {
                @Override
                public void onGetKsnListener(Map<String, Object> map) {
                    callBack_connect.invoke(map);
                }
            });
        }
    }

    @JSMethod
    public void disConnection() {

        if (getMultiConnectionManager() != null) {
            // destroy is called before disconnect, on the manager returned for the current
            // handler.
            getMultiConnectionManager().destroy();
            getMultiConnectionManager().disconnect();
        }
    }

    @JSMethod(uiThread = true)
    public void getDeviceExtInfo(final JSCallback callback) {
        // Clearing the handler makes getMultiConnectionManager build a new SwiperManagerHandler
        // before the ext info is read; the previous handler is not destroyed here.
        mManagerHandler = null;
        callback.invoke(getMultiConnectionManager().getDeviceExtInfo());
    }

    @JSMethod(uiThread = false)
    public void getDeviceUniqueSN(final JSCallback callback) {
        callback.invoke(getMultiConnectionManager().getDeviceUniqueSN());
    }

    /**
     * Builds the handler from the Weex instance's context on first use, then returns its
     * connection manager only when it is a MultiConnectionManager, otherwise null.
     */
    public MultiConnectionManager getMultiConnectionManager() {

        if (mManagerHandler == null) {
            mManagerHandler = new SwiperManagerHandler(mWXSDKInstance.getContext(), MultiConnectionManager.class);
        }
        BaseConnectionManager connectionManager = mManagerHandler.getConnectionManager();
        if (connectionManager instanceof MultiConnectionManager) {
            return (MultiConnectionManager) connectionManager;
        }

        return null;
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // The handler may never have been built, for example when no device method was called, so
        // the null check comes first.
        if (mManagerHandler != null) {
            mManagerHandler.destroy();
        }
        mManagerHandler = null;
        // Clears TerminalKey on page teardown alongside the handler.
        TerminalKey.clear();
    }

    @JSMethod
    public void resetScreen() {

        // Uses the same lazy creation as getMultiConnectionManager, but calls resetScreen on the
        // handler itself.
        if (mManagerHandler == null) {
            mManagerHandler = new SwiperManagerHandler(mWXSDKInstance.getContext(), MultiConnectionManager.class);
        }
        mManagerHandler.resetScreen();
    }

    @JSMethod
    public void scanningDevices(final JSCallback callBack_connect) {
        final Activity activity = (Activity) mWXSDKInstance.getContext();
        // Clearing here drops any data left from a previous scan before the new reply is built.
        map.clear();

        //权限处理
        if (PermissionHelper.getInstance().isAnyPermissionDenied(mWXSDKInstance.getContext(), android.Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // The dialog has a single button, and isConfirm is ignored, so any tap dismisses it
            // and continues to the permission request.
            dialog = DialogFactory.getInstance().showAlertDialog(activity, "提示", "您在连接终端时需要同时打开蓝牙功能和定位服务，我们需要获取您的蓝牙和定位权限。", "", "我知道了", new DialogFactory.ClickCallback() {
                @Override
                public void onClick(boolean isConfirm) {
                    dialog.dismiss();
                    requestBluetoothAndLocationPermission(callBack_connect, activity);
                }
            });
        } else {
            requestBluetoothAndLocationPermission(callBack_connect, activity);
        }
    }

    /**
     * Requests the same three permissions. On success it reports 1001 if Bluetooth is off,
     * otherwise it starts discovery; on refusal it reports 1002. Both error replies carry an empty
     * array as data.
     */
    private void requestBluetoothAndLocationPermission(final JSCallback callBack_connect, final Activity activity) {
        String[] permissionArray;
        permissionArray = new String[]{
                "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
                "android.permission.ACCESS_COARSE_LOCATION",
        };
        PermissionHelper.getInstance().requestPermissions(activity, permissionArray, new PermissionHelper.PermissionCallback() {

            @Override
            public void onSuccess() {
                //申请成功后的动作
                if (bluetoothSearch == null) {
                    bluetoothSearch = new BluetoothSearch(mWXSDKInstance.getContext());
                }
                if (bluetoothSearch.isEnable()) {
                    // An empty device name is passed, so discovery is not narrowed to one terminal
                    // by name.
                    startDiscovery(callBack_connect, "");
                } else {
                    map.put("statusCode", "1001");
                    map.put("message", "请打开蓝牙");
                    map.put("data", new String[]{});
                    callBack_connect.invoke(map);
                }
            }

            @Override
            public void onFailed() {
                //申请失败后的动作，用户不同意
                map.put("statusCode", "1002");
                map.put("message", "请打开蓝牙相关权限");
                map.put("data", new String[]{});
                callBack_connect.invoke(map);
            }
        });
    }

    private void startDiscovery(final JSCallback callBack_connect, String deviceName) {
        // Discovery runs for 5000 ms, and only onFinished replies to JS.
        bluetoothSearch.startDiscoveryForDefineTime(5000, deviceName, new OnDiscoveryFinishedListener() {
            @Override
            public void onFinished(Set<NLDevice> finalResults) {
                // The connection manager receives the full device set before JS gets the names;
                // the list order follows the set's iteration order.
                if (getMultiConnectionManager() != null) {
                    getMultiConnectionManager().onSearchFinished(finalResults);
                }
                List<String> data = new ArrayList<>();
                // A null or empty result still replies statusCode 1000, with an empty name list.
                if (finalResults != null && finalResults.size() > 0) {
                    for (NLDevice device : finalResults) {
                        data.add(device.getName());
                    }
                }
                map.put("statusCode", "1000");
                map.put("message", "成功");
                map.put("data", data);
                callBack_connect.invoke(map);
            }

            @Override
            public void onTargetDeviceFound(NLDevice targetDevice) {
                targetDevice.toString();
            }
        });
    }
}
