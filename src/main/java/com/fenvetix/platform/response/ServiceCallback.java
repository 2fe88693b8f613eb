package com.fenvetix.platform.response;

import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

/**
 * Receiver of one old-platform request: the backend's answer, or the connection event that kept it
 * from coming.
 */
public interface ServiceCallback {
    void onSuccess(ResultServices resultServices);

    void onEvent(HttpConnectEvent httpConnectEvent);
}
