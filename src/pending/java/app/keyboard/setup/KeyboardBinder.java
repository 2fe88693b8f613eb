package app.keyboard.setup;

import cn.zalreria.iprotect.plugin.CKbdJniLib;
import cn.zalreria.iprotect.view.CKeyBoardHead;
import cn.zalreria.iprotect.view.CKeyBoardTopLayer;
import cn.zalreria.iprotect.view.CKeyBoardView;

import com.fenvetix.lklsecuritykeyboard.SecurityEditText;

import app.keyboard.config.KeyboardConfig;
import app.keyboard.dialog.KeyboardDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Sets up each SecurityEditText in the map with a KeyboardDialog, and the map key becomes the
 * config title.
 */
public class KeyboardBinder {

    public HashMap<String, KeyboardSpec> keyboards;
    public KeyboardBinder(HashMap<String, KeyboardSpec> keyboards) {
        this.keyboards = keyboards;
        for (Map.Entry<String, KeyboardSpec> entry : keyboards.entrySet()) {
            String key = entry.getKey();
            KeyboardSpec spec = entry.getValue();

            // Mapping: keyboardType goes to topPadding, inputMode to marginTop, keyMode to
            // leftPadding, enabled to vibrate, textColor to textSize.
            KeyboardConfig keyboardConfig = new KeyboardConfig();
            keyboardConfig.title = key;
            keyboardConfig.topPadding = spec.keyboardType;
            keyboardConfig.marginTop = spec.inputMode;
            keyboardConfig.leftPadding = spec.keyMode;
            keyboardConfig.vibrate = spec.enabled;
            keyboardConfig.textSize = spec.textColor;
            SecurityEditText editText = spec.editText;
            // A spec without an editText throws here, after entries earlier in HashMap order have
            // already been set up.
            Objects.requireNonNull(editText);
            // the default plugin title is replaced by a unique one
            if (keyboardConfig.title.equals("CC-iProtect plugin")) {
                keyboardConfig.title = UUID.randomUUID().toString();
            }
            // All later adjustments go to editText.config, not keyboardConfig.
            editText.config = new KeyboardConfig(keyboardConfig);
            editText.setSingleLine();
            editText.setTextColor(editText.config.textColor);
            KeyboardConfig editConfig = editText.config;
            // When marginBottom and topPadding are both 1, topPadding becomes 2 before the native
            // library receives it.
            if (editConfig.marginBottom == 1 && editConfig.topPadding == 1) {
                editConfig.topPadding = 2;
            }
            // The dialog is built only on the first pass for a field. Config, single-line mode and
            // text colour are still reapplied on every pass.
            if (!editText.initialized) {
                KeyboardDialog keyboardDialog = new KeyboardDialog(editText.context);
                editText.keyboardDialog = keyboardDialog;
                KeyboardConfig config = editText.config;
                // The dialog, keyboard view, head and top layer each get a separate CKbdJniLib
                // created with the same title.
                keyboardDialog.jniLib = new CKbdJniLib(config.title);
                keyboardDialog.jniLib.E(config.topPadding);
                keyboardDialog.jniLib.D(config.bottomPadding);
                keyboardDialog.jniLib.m(config.allowedPattern);
                keyboardDialog.jniLib.G(config.textSize);
                keyboardDialog.jniLib.H(config.maxDigits);
                keyboardDialog.jniLib.B(config.vibrate);
                keyboardDialog.jniLib.C(config.shadow);
                keyboardDialog.jniLib.r(config.marginTop);
                keyboardDialog.jniLib.A(config.rightPadding);
                keyboardDialog.jniLib.q(config.marginRight);
                keyboardDialog.jniLib.s(config.showCursor);
                keyboardDialog.jniLib.U(config.gap);
                keyboardDialog.useRatio = config.rounded;
                keyboardDialog.widthRatio = config.widthRatio;
                keyboardDialog.heightRatio = config.heightRatio;
                // A rightPadding of 2 calls K(false) and sends 0 to A, overriding the earlier A
                // call. Other values are passed unchanged.
                short mode = config.rightPadding;
                if (mode == 2) {
                    keyboardDialog.jniLib.K(false);
                    keyboardDialog.jniLib.A((short) 0);
                } else {
                    keyboardDialog.jniLib.A(mode);
                }
                keyboardDialog.jniLib.T(config.marginBottom);
                keyboardDialog.jniLib.F(config.bold);
                keyboardDialog.touchToDismiss = config.secure;
                keyboardDialog.editText = editText;
                keyboardDialog.finishListener = null;
                keyboardDialog.stateListener = null;

                CKeyBoardView keyboardView = keyboardDialog.keyboardView;
                Objects.requireNonNull(keyboardView);

                keyboardView.e = new CKbdJniLib(config.title);
                keyboardView.c = keyboardView.e.b;
                keyboardView.h = keyboardView.e.d();
                keyboardView.d = editText;
                keyboardView.f = null;

                CKeyBoardHead head = keyboardDialog.head;
                Objects.requireNonNull(head);
                CKbdJniLib jni = new CKbdJniLib(config.title);
                head.b = jni;
                head.g = jni.d();
                head.h = config.topPadding;
                head.d = editText;
                head.e = null;

                CKeyBoardTopLayer topLayer = keyboardDialog.topLayer;
                Objects.requireNonNull(topLayer);
                topLayer.b = new CKbdJniLib(config.title);
                editText.keyboardLib = keyboardDialog.jniLib;
            }
            editText.initialized = true;
            // Posted for every entry, including ones that were already initialized.
            editText.handler.sendEmptyMessageDelayed(1002, 240);
        }

    }
}
