/*
 * Records the connection manager's current reader in shared preferences and marks it as the
 * default by name. For the QV30E type it first replaces the current device with a new address-less
 * device named from a fixed prefix plus a configured suffix. The stored value is a
 * separator-joined list of device strings. It is split and each entry is parsed; a match updates
 * only the default name. Otherwise the device is appended to the list and both keys are committed.
 * owner.currentDevice must be non-null when run executes.
 */
package app.swipe.transaction;

import app.common.presenter.StringUtil2;
import app.device.info.AppConfig;
import com.dorledex.swiper.swip.MultiConnectionManager;
import com.fenvetix.core2.swiper.ESwiperType;

import java.util.Objects;

public class DefaultDeviceSaver implements Runnable {

    public final MultiConnectionManager owner;

    public DefaultDeviceSaver(MultiConnectionManager swiperManager) {
        owner = swiperManager;
    }

    @Override
    public void run() {
        // An audio reader has no address, so only its name is set; address stays null and the
        // name-only match below applies.
        if (owner.getSwiperType() == ESwiperType.QV30E) {
            SwiperDevice device = new SwiperDevice();
            device.name = StringUtil2.newStringBuilderStr("音频").append(AppConfig.audioDeviceSuffix).toString();
            owner.currentDevice = device;
        }
        PreferenceHolder holder = PreferenceHolder.instance;
        SwiperDevice device2Bd = owner.currentDevice;
        // Throws NullPointerException if the holder singleton was never set.
        Objects.requireNonNull(holder);
        String tkey = "key" + AppConfig.deviceKeySuffix;
        String tval = holder.preferences.getString(tkey, "");
        boolean allHasThis = false;

        // An empty stored value means there is no list yet, so the scan is skipped and the device
        // is appended.
        if (!"".equals(tval)) {
            /* 分割出LIST */
            String[] tlist = tval.split("KCUF");

            // Empty pieces are expected: the list is built with a leading separator, so "" plus
            // one entry splits into "" and that entry.
            for (int i = 0; i < tlist.length; i++) {
                if (!"".equals(tlist[i])) {
                    // A stored entry with fewer than four fields throws IllegalArgumentException
                    // out of run.
                    SwiperDevice tmp = new SwiperDevice(tlist[i]);
                    if (tmp.equals(device2Bd) || (device2Bd.address == null
                            && Objects.equals(tmp.name, device2Bd.name))) {
                        // 保存设备名
                        holder.editor.putString("default_name", device2Bd.name);
                        // A match needs the same name and address (the same name for a reader
                        // kept without one). The list is left as it is and only the default name
                        // is updated.
                        holder.editor.commit();
                        allHasThis = true;
                        break;
                    }
                }
            }
        }

        if (!allHasThis) {
            // Appends the separator before each entry, so the stored list always starts with a
            // separator.
            String tStr = StringUtil2.buildConcat(tval, "KCUF")
                    .append(device2Bd.toString()).toString();
            holder.editor.putString(tkey, tStr);
            holder.editor.commit();
            // 保存设备名
            holder.editor.putString("default_name", device2Bd.name);
            holder.editor.commit();
        }
    }
}
