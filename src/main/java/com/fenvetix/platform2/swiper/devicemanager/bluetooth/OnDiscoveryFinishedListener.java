package com.fenvetix.platform2.swiper.devicemanager.bluetooth;

import java.util.Set;

public interface OnDiscoveryFinishedListener {
    void onFinished(Set<NLDevice> finalResults);

    void onTargetDeviceFound(NLDevice targetDevice);
}
