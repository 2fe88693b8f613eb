package com.dorledex.swiper.swip;

import android.content.Context;

import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.platform2.swiper.devicemanager.bluetooth.NLDevice;

import app.swipe.transaction.PreferenceHolder;
import app.swipe.transaction.SwiperDevice;
import app.swipe.transaction.SwiperHost;
import app.swipe.transaction.swiper.SwiperController;

/**
 * Keeps the payment screen's reader connected: on checkConnection it joins the merchant's default reader
 * (the saved device whose name is "default_name"), or reports NEW_DEVICE when none was chosen yet. A Bluetooth
 * reader is joined at its address; an audio-jack or WiFi reader (AUDIO) is saved under its model's name
 * (ESwiperType) and waited for until its detector finds it (one saved under another name counts as none). join
 * keeps the reader the merchant chose from a search.
 */
public class MultiConnectionManager extends SwiperHost {
    /** The saved readers, as SwiperDevice strings joined by this separator. */
    public static final String DEVICE_LIST_KEY = "key";
    public static final String SEPARATOR = "KCUF";

    public final SwiperController controller;

    public MultiConnectionManager(Context context, SwiperController controller) {
        super(context, controller);
        this.controller = controller;
    }

    /** The saved reader named as the default one, or null. */
    public static SwiperDevice defaultDevice() {
        PreferenceHolder holder = PreferenceHolder.instance;
        String name = holder.preferences.getString("default_name", null);
        for (String entry : holder.preferences.getString(DEVICE_LIST_KEY, "").split(SEPARATOR)) {
            if (!entry.isEmpty()) {
                SwiperDevice device = new SwiperDevice(entry);
                if (device.name.equals(name)) {
                    return device;
                }
            }
        }
        return null;
    }

    /** Keeps a reader that a search found as the merchant's default reader and joins it. */
    public void join(NLDevice found) {
        SwiperDevice device = new SwiperDevice();
        device.name = found.getName();
        device.address = found.getAddress();
        device.selected = true;
        device.connectType = ConnectType.BLUETOOTH;
        PreferenceHolder holder = PreferenceHolder.instance;
        String list = holder.preferences.getString(DEVICE_LIST_KEY, "");
        if (!list.contains(device.toString())) {
            list = list + device + SEPARATOR;
        }
        holder.editor.putString(DEVICE_LIST_KEY, list).putString("default_name", device.name).commit();
        controller.disconnect();
        controller.connect(device.address);
    }

    @Override
    public void checkConnection(Context context) {
        if (controller.isConnected()) {
            // A page that shares the connection is told the reader is there.
            controller.changeState(SwiperProcessState.DEVICE_CONNECTED);
            return;
        }
        SwiperDevice device = defaultDevice();
        ESwiperType model = null;
        for (ESwiperType type : ESwiperType.values()) {
            if (device != null && type != ESwiperType.Bluetooth && type.name().equals(device.name)) {
                model = type;
            }
        }
        if (device == null || device.connectType == ConnectType.AUDIO && model == null) {
            // No reader chosen, or an audio one saved under a name that is no jack or WiFi model.
            controller.changeState(SwiperProcessState.NEW_DEVICE);
        } else if (device.connectType == ConnectType.AUDIO) {
            controller.detect(model);
        } else {
            controller.connect(device.address);
        }
    }

    @Override
    public void destroy() {
        controller.disconnect();
    }
}
