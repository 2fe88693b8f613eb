package com.dorledex.swiper.swip;

import android.content.Context;

import com.fenvetix.core2.swiper.ESwiperType;
import com.fenvetix.platform2.swiper.devicemanager.bluetooth.NLDevice;

import app.device.info.AppConfig;
import app.swipe.transaction.DefaultDeviceSaver;
import app.swipe.transaction.PreferenceHolder;
import app.swipe.transaction.SwiperDevice;
import app.swipe.transaction.SwiperHost;
import app.swipe.transaction.swiper.SwiperController;

/**
 * Keeps the payment screen's reader connected: on checkConnection it joins the merchant's default reader
 * (the saved device whose name is "default_name"), or reports NEW_DEVICE when none was chosen yet. A Bluetooth
 * reader is joined at its address; an audio-jack or WiFi reader (AUDIO) is saved under its model's name
 * (ESwiperType; the QV30E under "音频" + AppConfig.audioDeviceSuffix) and waited for until its detector finds it
 * (one saved under another name counts as none). The reader the merchant chooses (join: one a search found;
 * choose: a jack or WiFi model) is kept by DefaultDeviceSaver once it is connected.
 */
public class MultiConnectionManager extends SwiperHost {
    /** The saved readers, as SwiperDevice strings joined by this separator. */
    public static final String DEVICE_LIST_KEY = "key";
    public static final String SEPARATOR = "KCUF";

    public final SwiperController controller;
    /** The reader being joined, and its model; DefaultDeviceSaver keeps it. */
    public SwiperDevice currentDevice;
    private ESwiperType swiperType;
    /** The merchant chose the reader being joined: it is kept once connected. */
    private boolean chosen;

    public MultiConnectionManager(Context context, SwiperController controller) {
        super(context, controller);
        this.controller = controller;
    }

    /** The saved reader named as the default one, or null. */
    public static SwiperDevice defaultDevice() {
        PreferenceHolder holder = PreferenceHolder.instance;
        String name = holder.preferences.getString("default_name", null);
        for (String entry : holder.preferences.getString(DEVICE_LIST_KEY + AppConfig.deviceKeySuffix, "").split(SEPARATOR)) {
            if (!entry.isEmpty()) {
                SwiperDevice device = new SwiperDevice(entry);
                if (device.name.equals(name)) {
                    return device;
                }
            }
        }
        return null;
    }

    public ESwiperType getSwiperType() {
        return swiperType;
    }

    /** Joins a reader that a search found; once connected it is the merchant's default reader. */
    public void join(NLDevice found) {
        currentDevice = new SwiperDevice();
        currentDevice.name = found.getName();
        currentDevice.address = found.getAddress();
        currentDevice.selected = true;
        currentDevice.connectType = ConnectType.BLUETOOTH;
        swiperType = ESwiperType.Bluetooth;
        chosen = true;
        controller.disconnect();
        controller.connect(currentDevice.address);
    }

    /** Waits for the audio-jack or WiFi reader of the model; once connected it is the merchant's default reader. */
    public void choose(ESwiperType model) {
        currentDevice = new SwiperDevice();
        currentDevice.name = model.name();
        currentDevice.connectType = ConnectType.AUDIO;
        swiperType = model;
        chosen = true;
        controller.detect(model);
    }

    /** The reader is connected: the one the merchant chose is kept. */
    public void onConnected() {
        if (chosen) {
            chosen = false;
            new DefaultDeviceSaver(this).run();
        }
    }

    @Override
    public void checkConnection(Context context) {
        if (controller.isConnected()) {
            // A page that shares the connection is told the reader is there.
            controller.changeState(SwiperProcessState.DEVICE_CONNECTED);
            return;
        }
        chosen = false; // the saved reader is joined, not one being chosen
        SwiperDevice device = defaultDevice();
        ESwiperType model = null;
        for (ESwiperType type : ESwiperType.values()) {
            if (device != null && type != ESwiperType.Bluetooth && type.name().equals(device.name)) {
                model = type;
            }
        }
        if (device != null && device.name.equals("音频" + AppConfig.audioDeviceSuffix)) {
            model = ESwiperType.QV30E;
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
