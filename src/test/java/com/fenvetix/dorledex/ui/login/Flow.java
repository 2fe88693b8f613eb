package com.fenvetix.dorledex.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.ui.dialog.AlertDialog;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.manage.ServiceManage;
import com.fenvetix.dorledex.start.HostServices;
import com.fenvetix.dorledex.start.Opening;
import com.fenvetix.dorledex.ui.verify.VerifyCodeDialog;
import com.fenvetix.lklsecuritykeyboard.SecurityEditText;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.WXSDKManager;
import org.apache.weex.bridge.JSCallback;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.keyboard.dialog.KeyboardDialog;
import backend.BackendServer;
import cn.zalreria.iprotect.keyboard.CKeyboardView;

/** Runs the main looper (App and the models work on Dispatchers.IO) until a screen's state shows up. */
public final class Flow {
    private static final char SHIFT = '\016';
    private static final String[] KEY_ROWS = {"1234567890", "qwertyuiop", "asdfghjkl", SHIFT + "zxcvbnm\b\n"};

    private Flow() {
    }

    static <T> T await(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // the main looper's clock goes with the wait, so the screens' delayed checks run
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            T t = found.get();
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** As the splash screen does, waits for App.init to bind the app's MainService (and to set up its client). */
    static void serviceBound() throws InterruptedException {
        await(() -> {
            try {
                return ((com.fenvetix.dorledex.App) RuntimeEnvironment.getApplication()).getUserInfo() != null
                        && app.net.form.RetrofitHolder.retrofit != null
                        && ServiceManage.Companion.getInstance().getMainService() != null;
            } catch (RuntimeException notYet) {
                return null;
            }
        });
    }

    /** The app opened from its launcher icon (past the guide), on a phone with a device id: the screen it reaches. */
    static Intent fromLauncher() {
        HostServices.deviceId(RuntimeEnvironment.getApplication());
        return Opening.open();
    }

    /** The page the login screen's navigation host shows, once its view is up. */
    public static <T extends Fragment> T page(LoginActivity login, Class<T> type) throws InterruptedException {
        return await(() -> {
            Fragment host = login.getSupportFragmentManager().findFragmentById(R.id.fl_content);
            Fragment f = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            return type.isInstance(f) && f.getView() != null ? type.cast(f) : null;
        });
    }

    /** A tap after the screens' 300 ms repeat-click guard. */
    static void click(View view) throws InterruptedException {
        Thread.sleep(310);
        view.performClick();
    }

    /** Waits for a new toast with this text. */
    static void toast(String text) throws InterruptedException {
        try {
            await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\", last: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
    }

    /** The next screen the app starts of the given class (others it starts on the way are passed by). */
    public static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        return await(() -> {
            for (Intent i; (i = next(from)) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
            }
            return null;
        });
    }

    private static Intent next(Activity from) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        return i != null ? i : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Types on a field's security keyboard as a user does: focus opens it, the keys are tapped, done closes it.
     * The full keyboard has digits and small letters, and a shift for a capital. Robolectric runs no GL thread: the
     * keyboard surface's size is reported as the GL thread would.
     */
    public static void type(SecurityEditText field, String text) throws InterruptedException {
        field.requestFocus();
        KeyboardDialog dialog = await(() -> field.popUpKeyboard);
        CKeyboardView view = dialog.keyboardView;
        view.new KeyboardViewRenderer().onSurfaceChanged(null, dialog.keyboardWidth, dialog.keyboardHeight);
        for (char c : (text + "\n").toCharArray()) {
            if (Character.isUpperCase(c)) tap(dialog, SHIFT);
            tap(dialog, Character.toLowerCase(c));
        }
        field.clearFocus();
    }

    private static void tap(KeyboardDialog dialog, char key) {
        for (int row = 0; row < 4; row++) {
            int col = KEY_ROWS[row].indexOf(key);
            if (col < 0) continue;
            float x = (col + 0.5f) * dialog.keyboardWidth / KEY_ROWS[row].length();
            float y = (row + 0.5f) * dialog.keyboardHeight / 4;
            dialog.keyboardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            dialog.keyboardView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /**
     * The user's part in the captcha dialog: its WebView shows the captcha page, the user reads the code
     * (the backend's gateway holds what it showed) and sends the form; the page's answer, the
     * lklmpos://CheckCodeSucess link, reaches the dialog's WebViewClient as the WebView hands it over.
     */
    static void solveCaptcha(BackendServer server, FragmentActivity host, Supplier<VerifyCodeDialog> shown)
            throws Exception {
        VerifyCodeDialog dialog = await(() -> shown.get() != null && shown.get().getView() != null ? shown.get() : null);
        WebView web = await(() -> find(dialog.getView(), WebView.class));
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, captcha(Shadows.shadowOf(web).getLastLoadedUrl(), server));
        await(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    /** Solves the captcha page at this address as its user does; the page's answer is the link it sends the browser to. */
    static String captcha(String page, BackendServer server) throws Exception {
        Matcher id = Pattern.compile("name=\"id\" value=\"(\\w+)\"").matcher(get(page, null));
        id.find();
        String[] location = new String[1];
        get(page.replace("index.html", "check?id=" + id.group(1) + "&code=" + server.lastCode(id.group(1))), location);
        return location[0];
    }

    private static String get(String url, String[] location) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        try (InputStream in = c.getInputStream()) {
            if (location != null) location[0] = c.getHeaderField("Location");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The alert (com.common.ui.dialog.AlertDialog) the screen shows with this message, once its views are up. */
    static AlertDialog alert(FragmentActivity host, String message) throws InterruptedException {
        return await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof AlertDialog && f.getView() != null && ((AlertDialog) f).getMessageView() != null
                        && message.equals(((AlertDialog) f).getMessageView().getText().toString())) return (AlertDialog) f;
            }
            return null;
        });
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * The part of the Weex page nativeEventMap.js (not in the tree; there is no JS engine): it listens for the
     * app's global event and answers the privacy query through the NativeEventBusModule. The agreements are
     * signed, so it answers status "00".
     */
    static void playEventPage() throws InterruptedException {
        WXSDKInstance page = await(() -> {
            for (int id = 1; id < 500; id++) {
                WXSDKInstance i = WXSDKManager.getInstance().getSDKInstance(String.valueOf(id));
                if (i != null && i.getBundleUrl() != null && i.getBundleUrl().endsWith("/nativeEventMap.js")) return i;
            }
            return null;
        });
        page.addEventListener("qwenhgklfknvdjddop", new JSCallback() {
            @Override
            public void invoke(Object data) {
                invokeAndKeepAlive(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                Object funcName = ((Map<?, ?>) data).get("funcName");
                if (!"getUserPrivacyAgreementInfo".equals(funcName)) return;
                new Handler(Looper.getMainLooper()).post(() -> page.callModuleMethod("NativeEventBusModule",
                        "wxCallNativeFunc", funcName, Map.of("success", true, "resultObj", Map.of("status", "00"))));
            }
        });
    }
}
