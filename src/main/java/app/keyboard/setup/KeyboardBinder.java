/*
 * All the work happens in the constructor. For each entry it builds a KeyboardConfig and gives the
 * SecurityEditText its own copy. If that edit text is not yet initialized, it creates a
 * KeyboardDialog and configures separate CKbdJniLib instances for the dialog, keyboard view, head
 * and top layer from that copy. The edit text shares the dialog's instance. Each entry ends by
 * marking the edit text initialized and posting message 1002 to its handler after 240 ms.
 */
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
 * keyboard name.
 */
public class KeyboardBinder {

    /**
     * Holds the caller's map as given; the constructor reads it only during its single loop.
     */
    public HashMap<String, KeyboardSpec> keyboards;
    public KeyboardBinder(HashMap<String, KeyboardSpec> keyboards) {
        this.keyboards = keyboards;
        // HashMap iteration order is not insertion order, so with several entries the dialogs are
        // built in no fixed order.
        for (Map.Entry<String, KeyboardSpec> entry : keyboards.entrySet()) {
            String key = entry.getKey();
            KeyboardSpec spec = entry.getValue();

            // Mapping: keyboardType goes to kbdType, keyMode to leftPadding; the other spec fields
            // keep their names.
            KeyboardConfig keyboardConfig = new KeyboardConfig();
            keyboardConfig.keyboardName = key;
            keyboardConfig.kbdType = spec.keyboardType;
            keyboardConfig.contentType = spec.contentType;
            keyboardConfig.leftPadding = spec.keyMode;
            keyboardConfig.kbdRandom = spec.kbdRandom;
            keyboardConfig.maxLength = spec.maxLength;
            SecurityEditText editText = spec.editText;
            // A spec with no edit text throws NullPointerException here, before anything is
            // applied to it. Entries handled earlier in the loop stay bound.
            Objects.requireNonNull(editText);
            // the default plugin name is replaced by a unique one
            if (keyboardConfig.keyboardName.equals("CC-iProtect plugin")) {
                keyboardConfig.keyboardName = UUID.randomUUID().toString();
            }
            // All later adjustments go to editText.settings, not keyboardConfig.
            editText.settings = new KeyboardConfig(keyboardConfig);
            editText.setSingleLine();
            // The spec carries no colour, so this is whatever textColor the copied config holds.
            editText.setTextColor(editText.settings.textColor);
            KeyboardConfig editConfig = editText.settings;
            // When switchMode and kbdType are both 1, kbdType becomes 2 before the native
            // library receives it.
            if (editConfig.switchMode == 1 && editConfig.kbdType == 1) {
                editConfig.kbdType = 2;
            }
            // An edit text that is already initialized keeps its existing dialog and library
            // setup. Only its settings, text colour and the delayed message are refreshed.
            if (!editText.initialized) {
                KeyboardDialog keyboardDialog = new KeyboardDialog(editText.context);
                editText.popUpKeyboard = keyboardDialog;
                KeyboardConfig config = editText.settings;
                // The dialog, keyboard view, head and top layer each get a separate CKbdJniLib
                // created with the same keyboard name.
                keyboardDialog.jniLib = new CKbdJniLib(config.keyboardName);
                keyboardDialog.jniLib.setKbdType(config.kbdType);
                keyboardDialog.jniLib.setKbdStyle(config.kbdStyle);
                keyboardDialog.jniLib.setAccepts(config.allowedPattern);
                keyboardDialog.jniLib.setMaxLength(config.maxLength);
                keyboardDialog.jniLib.setMinLength(config.minLength);
                keyboardDialog.jniLib.setKbdRandom(config.kbdRandom);
                keyboardDialog.jniLib.setKbdRandomType(config.kbdRandomType);
                keyboardDialog.jniLib.setContentType(config.contentType);
                keyboardDialog.jniLib.setKbdMode(config.kbdMode);
                keyboardDialog.jniLib.setConfirmStyle(config.confirmStyle);
                keyboardDialog.jniLib.setDarkMode(config.darkMode);
                keyboardDialog.jniLib.switchLogo(config.logoType);
                keyboardDialog.useRatio = config.useRatio;
                keyboardDialog.widthRatio = config.widthRatio;
                keyboardDialog.heightRatio = config.heightRatio;
                // A kbdMode of 2 calls setPopMode(false) and sends 0 to setKbdMode, overriding the
                // earlier setKbdMode call. Other values are passed unchanged.
                short mode = config.kbdMode;
                if (mode == 2) {
                    keyboardDialog.jniLib.setPopMode(false);
                    keyboardDialog.jniLib.setKbdMode((short) 0);
                } else {
                    keyboardDialog.jniLib.setKbdMode(mode);
                }
                keyboardDialog.jniLib.setSwitchMode(config.switchMode);
                keyboardDialog.jniLib.setKbdVibrator(config.kbdVibrator);
                keyboardDialog.touchToDismiss = config.touchToDismiss;
                keyboardDialog.editText = editText;
                // Listeners are cleared on every new dialog, and nothing in this constructor
                // installs them.
                keyboardDialog.finishListener = null;
                keyboardDialog.stateListener = null;

                CKeyboardView keyboardView = keyboardDialog.keyboardView;
                Objects.requireNonNull(keyboardView);

                keyboardView.jniLib = new CKbdJniLib(config.keyboardName);
                // The view's keyboardName comes from the library's sessionCode, not from
                // config.keyboardName.
                keyboardView.keyboardName = keyboardView.jniLib.sessionCode;
                keyboardView.encryptType = keyboardView.jniLib.getEncryptType();
                keyboardView.editText = editText;
                keyboardView.finishListener = null;

                CKeyBoardHead head = keyboardDialog.head;
                Objects.requireNonNull(head);
                CKbdJniLib jni = new CKbdJniLib(config.keyboardName);
                head.jniLib = jni;
                head.encryptType = jni.getEncryptType();
                // The head receives kbdType after the switchMode adjustment. For example,
                // switchMode 1 with a spec keyboardType of 1 stores 2 here.
                head.kbdType = config.kbdType;
                head.editText = editText;
                head.finishListener = null;

                CKeyBoardTopLayer topLayer = keyboardDialog.topLayer;
                Objects.requireNonNull(topLayer);
                topLayer.jniLib = new CKbdJniLib(config.keyboardName);
                // The edit text reuses the dialog's instance rather than a fifth one, so its calls
                // reach the library configured above.
                editText.jniLib = keyboardDialog.jniLib;
            }
            // This is set after the if, so binding the same edit text again skips dialog creation.
            editText.initialized = true;
            editText.handler.sendEmptyMessageDelayed(1002, 240);
        }

    }
}
