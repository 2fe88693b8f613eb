package app.keyboard.setup;

import cn.zalreria.iprotect.plugin.CKbdJniLib;
import cn.zalreria.iprotect.view.CKeyBoardHead;
import cn.zalreria.iprotect.view.CKeyBoardTopLayer;
import cn.zalreria.iprotect.keyboard.CKeyboardView;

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
            editText.settings = new KeyboardConfig(keyboardConfig);
            editText.setSingleLine();
            editText.setTextColor(editText.settings.textColor);
            KeyboardConfig editConfig = editText.settings;
            // When marginBottom and topPadding are both 1, topPadding becomes 2 before the native
            // library receives it.
            if (editConfig.marginBottom == 1 && editConfig.topPadding == 1) {
                editConfig.topPadding = 2;
            }
            // The dialog is built only on the first pass for a field. Config, single-line mode and
            // text colour are still reapplied on every pass.
            if (!editText.initialized) {
                KeyboardDialog keyboardDialog = new KeyboardDialog(editText.context);
                editText.popUpKeyboard = keyboardDialog;
                KeyboardConfig config = editText.settings;
                // The dialog, keyboard view, head and top layer each get a separate CKbdJniLib
                // created with the same title.
                keyboardDialog.jniLib = new CKbdJniLib(config.title);
                keyboardDialog.jniLib.setKbdType(config.topPadding);
                keyboardDialog.jniLib.setKbdStyle(config.bottomPadding);
                keyboardDialog.jniLib.setAccepts(config.allowedPattern);
                keyboardDialog.jniLib.setMaxLength(config.textSize);
                keyboardDialog.jniLib.setMinLength(config.maxDigits);
                keyboardDialog.jniLib.setKbdRandom(config.vibrate);
                keyboardDialog.jniLib.setKbdRandomType(config.shadow);
                keyboardDialog.jniLib.setContentType(config.marginTop);
                keyboardDialog.jniLib.setKbdMode(config.rightPadding);
                keyboardDialog.jniLib.setConfirmStyle(config.marginRight);
                keyboardDialog.jniLib.setDarkMode(config.showCursor);
                keyboardDialog.jniLib.switchLogo(config.gap);
                keyboardDialog.useRatio = config.rounded;
                keyboardDialog.widthRatio = config.widthRatio;
                keyboardDialog.heightRatio = config.heightRatio;
                // A rightPadding of 2 calls K(false) and sends 0 to A, overriding the earlier A
                // call. Other values are passed unchanged.
                short mode = config.rightPadding;
                if (mode == 2) {
                    keyboardDialog.jniLib.setPopMode(false);
                    keyboardDialog.jniLib.setKbdMode((short) 0);
                } else {
                    keyboardDialog.jniLib.setKbdMode(mode);
                }
                keyboardDialog.jniLib.setSwitchMode(config.marginBottom);
                keyboardDialog.jniLib.setKbdVibrator(config.bold);
                keyboardDialog.touchToDismiss = config.secure;
                keyboardDialog.editText = editText;
                keyboardDialog.finishListener = null;
                keyboardDialog.stateListener = null;

                CKeyboardView keyboardView = keyboardDialog.keyboardView;
                Objects.requireNonNull(keyboardView);

                keyboardView.jniLib = new CKbdJniLib(config.title);
                keyboardView.keyboardName = keyboardView.jniLib.sessionCode;
                keyboardView.touchMode = keyboardView.jniLib.getEncryptType();
                keyboardView.editText = editText;
                keyboardView.finishListener = null;

                CKeyBoardHead head = keyboardDialog.head;
                Objects.requireNonNull(head);
                CKbdJniLib jni = new CKbdJniLib(config.title);
                head.jniLib = jni;
                head.touchMode = jni.getEncryptType();
                head.touchState = config.topPadding;
                head.editText = editText;
                head.finishListener = null;

                CKeyBoardTopLayer topLayer = keyboardDialog.topLayer;
                Objects.requireNonNull(topLayer);
                topLayer.jniLib = new CKbdJniLib(config.title);
                editText.jniLib = keyboardDialog.jniLib;
            }
            editText.initialized = true;
            // Posted for every entry, including ones that were already initialized.
            editText.handler.sendEmptyMessageDelayed(1002, 240);
        }

    }
}
