package com.fenvetix.platform2.swiper.devicemanager;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import com.fenvetix.lormeza7.bluetooth.LormeZaController;
import com.fenvetix.platform2.swiper.devicemanager.connection.base.BaseConnectionManager;
import com.fenvetix.platform2.swiper.devicemanager.controller.TransFactor;

/**
 * Runs payments on the reader through one connection manager of the given kind: connection check,
 * card read, PIN, and the answer to a chip card. Every handler shares the one connection to the reader
 * (the payment and the device pages). It is closed when a handler releases it and no other handler on an
 * open page holds it; a handler made when none does (or for another kind) closes it and opens a new one.
 */
public class SwiperManagerHandler {
    private static BaseConnectionManager shared;
    /** The handlers that hold the shared connection. */
    private static final Set<SwiperManagerHandler> holders = new HashSet<>();
    private final Context context;
    private final BaseConnectionManager connectionManager;
    private boolean onlineHappen;
    private boolean forceQpboc;

    public SwiperManagerHandler(Context context, Class<? extends BaseConnectionManager> managerClass) {
        this.context = context;
        synchronized (SwiperManagerHandler.class) {
            if (!managerClass.isInstance(shared) || !held()) {
                if (shared != null) {
                    shared.destroy();
                }
                holders.clear();
                try {
                    shared = managerClass.getConstructor(Context.class).newInstance(context);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            holders.add(this);
            connectionManager = shared;
        }
    }

    /** Whether a handler on a page that is still open holds the shared connection. */
    private static boolean held() {
        for (SwiperManagerHandler holder : holders) {
            if (!((Activity) holder.context).isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    public BaseConnectionManager getConnectionManager() {
        return connectionManager;
    }

    public void setSwiperManagerCallback(SwiperManagerCallback callback) {
        connectionManager.callback = callback;
    }

    public void checkConnection(Context context) {
        connectionManager.checkConnection(context);
    }

    public void setOnlineHappen(boolean onlineHappen) {
        this.onlineHappen = onlineHappen;
    }

    /** Kept for the page; the app's reader controller always sends a contactless card online. */
    public void setForceQpboc(boolean forceQpboc) {
        this.forceQpboc = forceQpboc;
    }

    public void startPboc(String transTypeName, String amount) {
        connectionManager.controller.startTransaction(amount);
    }

    public void startMsc(String transTypeName, String amount) {
        connectionManager.controller.startTransaction(amount);
    }

    public void startCommonTrans(TransFactor transFactor) {
        connectionManager.controller.startTransaction(transFactor.getAmount());
    }

    /** Starts a PIN entry on the reader unless one is already under way. */
    public void startInputPin() {
        LormeZaController reader = connectionManager.controller.reader;
        if (reader != null && !Boolean.TRUE.equals(reader.pinPending)) {
            reader.new PinInputThread().start();
        }
    }

    /** Gives the issuer's answer back to the chip card after an online request. */
    public void doSecondIssuance(boolean transRslt, String icc55, String authCode) {
        if (onlineHappen) {
            onlineHappen = false;
            connectionManager.controller.secondIssuance(transRslt ? "00" : "05");
        }
    }

    public void reset() {
        LormeZaController reader = connectionManager.controller.reader;
        if (reader != null) reader.cancelCurrentOperation();
    }

    public void resetScreen() {
        reset();
    }

    public void release() {
        destroy();
    }

    /** Lets go of the connection; it is closed unless another handler on an open page still holds it. */
    public void destroy() {
        synchronized (SwiperManagerHandler.class) {
            holders.remove(this);
            if (shared != connectionManager || held()) {
                return;
            }
            shared = null;
            holders.clear();
        }
        connectionManager.destroy();
    }
}
