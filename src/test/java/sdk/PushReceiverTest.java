package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import app.push.core.PushCallback;
import app.push.core.PushManager;
import app.push.core.RegisterObserver;
import cn.leancloud.LCInstallation;
import cn.leancloud.LCObject;

import com.fenvetix.component.push.LKLPushReceiver;
import com.fenvetix.component.push.PUSH_TYPE;
import com.fenvetix.component.push.mixpush.VivoPushMsgClickReceiver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A push message reaches the app's push receiver and is handed to the push callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushReceiverTest {

    private final List<String> seen = new ArrayList<>();

    private final PushCallback callback = new PushCallback() {
        @Override
        public void onPushTypeChanged(PUSH_TYPE type, String alias) {
            seen.add(type + ":" + alias);
        }

        @Override
        public void onAlias(String alias) {
            seen.add("alias:" + alias);
        }

        @Override
        public void onResult(int code, String msg) {
            seen.add("result:" + code + ":" + msg);
        }
    };

    @Test
    public void pushBroadcastReachesCallbackOnlyWithThePackageAction() {
        Application app = RuntimeEnvironment.getApplication();
        PushManager.Companion.getInstance().setCallback(callback);
        app.registerReceiver(new LKLPushReceiver(), new IntentFilter("other.action.push"));

        app.sendBroadcast(new Intent("other.action.push").putExtra("com.avos.avoscloud.Data", "{\"a\":0}"));
        app.sendBroadcast(new Intent(app.getPackageName() + ".action.push")
                .putExtra("com.avos.avoscloud.Data", "{\"action\":\"message\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, seen.size());
        assertEquals("alias:{\"action\":\"message\"}", seen.get(0));
    }

    @Test
    public void pushBroadcastWithoutDataIsSkipped() {
        Application app = RuntimeEnvironment.getApplication();
        PushManager.Companion.getInstance().setCallback(callback);

        app.sendBroadcast(new Intent(app.getPackageName() + ".action.push").putExtra("com.avos.avoscloud.Channel", "public"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, seen.size());
    }

    @Test
    public void vivoNotificationClickReportsItsParams() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushManager.Companion.getInstance().setCallback(callback);

        new VivoPushMsgClickReceiver().onReceive(app, new Intent("com.vivo.pushclient.action.RECEIVE")
                .putExtra("page", "message"));

        assertEquals(1, seen.size());
        assertTrue(seen.get(0).startsWith("VIVO:"));
        assertEquals("message", new JSONObject(seen.get(0).substring(5)).getString("page"));
    }

    @Test
    public void registrationReportsInstallationIdOrError() {
        PushManager manager = PushManager.Companion.getInstance();
        manager.setCallback(callback);
        RegisterObserver observer = new RegisterObserver(manager);

        observer.onNext(new LCObject());
        observer.onError(new IllegalStateException("offline"));

        assertEquals("result:0:" + LCInstallation.getCurrentInstallation().getInstallationId(), seen.get(0));
        assertEquals("result:1:offline", seen.get(1));
    }
}
