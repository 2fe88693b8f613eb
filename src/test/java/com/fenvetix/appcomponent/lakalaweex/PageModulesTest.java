package com.fenvetix.appcomponent.lakalaweex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetix.appcomponent.lakalaweex.manager.WeexManager;
import com.fenvetix.appcomponent.qrcodemodule.ScanQRCodeActivity;
import com.fenvetix.appcomponent.wheelview.view.WheelView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.bridge.JSCallback;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** A page calls the location, picker and QR modules by the names WeexManager registers them under. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageModulesTest {
    private Application app;
    private Activity host;
    private WXSDKInstance page;
    private final List<Object> answers = new ArrayList<>();
    private final JSCallback callback = new JSCallback() {
        @Override
        public void invoke(Object data) {
            answers.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            answers.add(data);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WeexManager.init(app);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        page = new WXSDKInstance(host);
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private void fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    @Test
    public void locationAnswersLatitudeAndLongitude() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        fix(31.23, 121.47);
        page.callModuleMethod("LocationModule", "location", callback);
        shadowOf(Looper.getMainLooper()).idle();
        fix(-33.87, 151.21);
        page.callModuleMethod("LocationModule", "startUpdatingHeading", callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, answers.size());
        assertEquals(31.23, (Double) ((Map<?, ?>) answers.get(0)).get("latitude"), 1e-9);
        assertEquals(121.47, (Double) ((Map<?, ?>) answers.get(0)).get("longitude"), 1e-9);
        assertEquals(-33.87, (Double) ((Map<?, ?>) answers.get(1)).get("latitude"), 1e-9);
        assertEquals(151.21, (Double) ((Map<?, ?>) answers.get(1)).get("longitude"), 1e-9);
    }

    private static List<WheelView> wheels(View view) {
        List<WheelView> found = new ArrayList<>();
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The user drags the wheel up by some items and lets go; it snaps and reports the item in the middle. */
    private static void drag(WheelView wheel, int items) throws InterruptedException {
        float dy = wheel.getItemHeight() * (items + 0.2f);
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, 0, 500 - dy, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 0, 500 - dy, 0));
        until(() -> wheel.future == null);
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void pickerAnswersTheItemsChosen() throws InterruptedException {
        page.callModuleMethod("LKLPickView", "optionsSelect", "地区",
                "[{\"text\":\"上海\",\"value\":\"31\",\"childrens\":[{\"text\":\"浦东\",\"value\":\"3101\"}]},"
                        + "{\"text\":\"北京\",\"value\":\"11\",\"childrens\":[{\"text\":\"朝阳\",\"value\":\"1105\"},{\"text\":\"海淀\",\"value\":\"1108\"}]}]",
                callback);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<WheelView> wheels = wheels(dialog.getWindow().getDecorView());
        assertEquals(1, wheels.get(1).getItemsCount());
        assertEquals(View.GONE, wheels.get(2).getVisibility());

        drag(wheels.get(0), 1);
        assertEquals(2, wheels.get(1).getItemsCount());
        drag(wheels.get(1), 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertEquals("[{\"text\":\"北京\",\"value\":\"11\"},{\"text\":\"海淀\",\"value\":\"1108\"}]",
                com.alibaba.fastjson.JSON.toJSONString(answers.get(0)));
    }

    @Test
    public void timePickerAnswersTheDateChosen() throws InterruptedException {
        page.callModuleMethod("LKLPickView", "timeSelect", "日期", 2020, 2030, callback);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<WheelView> wheels = wheels(dialog.getWindow().getDecorView());
        assertEquals(31, wheels.get(2).getItemsCount());

        drag(wheels.get(0), 4);
        drag(wheels.get(1), 1);
        assertEquals(29, wheels.get(2).getItemsCount());
        drag(wheels.get(2), 28);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("2024-02-29"), answers);
    }

    @Test
    public void scanAnswersTheTextOfTheCodeShown() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        page.callModuleMethod("QRCodeModule", "startScan", callback);
        ScanQRCodeActivity screen = Robolectric.buildActivity(ScanQRCodeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        SurfaceView preview = (SurfaceView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback surface : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            surface.surfaceCreated(holder);
        }
        Field opened = ScanQRCodeActivity.class.getDeclaredField("camera");
        opened.setAccessible(true);
        Camera camera = (Camera) opened.get(screen);

        // a 640x480 NV21 preview frame with the code in it, on white
        int width = 640, height = 480;
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        Arrays.fill(frame, 0, width * height, (byte) 255);
        BitMatrix code = new QRCodeWriter().encode("https://pay.example/qr/8821", BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                if (code.get(x, y)) frame[(y + 90) * width + x + 170] = 0;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);

        assertEquals(Arrays.asList("https://pay.example/qr/8821"), answers);
        assertTrue(screen.isFinishing());
    }
}
