package cn.zalreria.iprotect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import app.keyboard.dialog.KeyboardDialog;
import cn.zalreria.iprotect.keyboard.CKeyboardView;
import com.fenvetix.lklsecuritykeyboard.SecurityEditText;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The security keyboard on a password field as the login screens set it up (setSecurityManager):
 * focus opens the keyboard dialog, taps on its keys reach the field masked, delete and done work.
 * Robolectric runs no GL thread, so the tests report the keyboard surface's size as the GL thread
 * would (the renderer's onSurfaceChanged).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurityKeyboardTest {
    private SecurityEditText field;
    private KeyboardDialog dialog;

    private void open(String keyName) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        field = new SecurityEditText(activity, null);
        root.addView(field);
        activity.setContentView(root);
        field.setSecurityManager(keyName);
        field.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = field.popUpKeyboard;
        CKeyboardView view = dialog.keyboardView;
        view.new KeyboardViewRenderer().onSurfaceChanged(null, dialog.keyboardWidth, dialog.keyboardHeight);
    }

    /** Taps the key at column col of row (4 rows, cols keys in that row). */
    private void tap(int row, int col, int cols) {
        CKeyboardView view = dialog.keyboardView;
        float x = (col + 0.5f) * dialog.keyboardWidth / cols;
        float y = (row + 0.5f) * dialog.keyboardHeight / 4;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String open(KeyPair pair, String sealed) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        return new String(cipher.doFinal(Base64.decode(sealed, Base64.DEFAULT)));
    }

    private static KeyPair keyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    @Test
    public void keysReachTheFieldMaskedAndDoneCloses() throws Exception {
        open("loginPassword");
        assertTrue(dialog.isShowing());
        // full keyboard (type 0): row 0 "1234567890", row 3 shift "zxcvbnm" delete done
        tap(0, 0, 10);
        tap(0, 1, 10);
        tap(0, 2, 10);
        tap(3, 8, 10);
        tap(1, 2, 10);
        assertEquals("***", field.getText().toString());
        assertEquals(3, field.getLength());

        KeyPair pair = keyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        assertEquals("12e", open(pair, field.encryptText(publicKey)));
        // the keyboard's own key pair: the field opens what was typed, as the login screen reads it
        assertEquals("12e", field.getDecryptText());

        tap(3, 9, 10);
        assertFalse(dialog.shown);
        assertEquals("***", field.getText().toString());
    }

    @Test
    public void maxLengthAndShuffledNumberPad() throws Exception {
        open("payPassword");
        field.setSoftkbdType((short) 1);
        field.setMaxLength((short) 4);
        for (int i = 0; i < 6; i++) {
            tap(0, 0, 3);
        }
        assertEquals("****", field.getText().toString());

        field.setMaxLength((short) 10);
        field.setKbdRandom(true);
        field.clearInput();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                tap(row, col, 3);
            }
        }
        tap(3, 1, 3);
        KeyPair pair = keyPair();
        String typed = open(pair, field.encryptText(Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP)));
        char[] digits = typed.toCharArray();
        Arrays.sort(digits);
        assertEquals("0123456789", new String(digits));
        assertNotEquals("1234567890", typed);
        field.hideKeyboard();
    }
}
