// Stand-in for the card-reader vendor's SDK class (not published): runs device commands through the owner's
// executor, blocking or with a listener, and turns failed answers into the SDK's exceptions.
package com.newland.lakala.mtypex;

import android.os.Handler;

import com.newland.lakala.mtype.DeviceRTException;
import com.newland.lakala.mtype.ProcessTimeoutException;
import com.newland.lakala.mtype.event.DeviceEvent;
import com.newland.lakala.mtype.event.DeviceEventListener;
import com.newland.lakala.mtypex.cmd.DeviceCommand;
import com.newland.lakala.mtypex.cmd.DeviceResponse;

import java.util.concurrent.TimeUnit;

public abstract class AbstractCommandInvoker {
    public interface EventMaker<T extends DeviceEvent> {
        T makeEvent(DeviceResponse response);
    }

    protected abstract AbstractDevice getInvokeDevice();

    @SuppressWarnings("unchecked")
    public <T extends DeviceResponse> T invoke(DeviceCommand cmd) {
        return (T) dealDevResp(getInvokeDevice().getDeviceExecutor().invoke(cmd));
    }

    @SuppressWarnings("unchecked")
    public <T extends DeviceResponse> T invoke(DeviceCommand cmd, long timeout, TimeUnit unit) {
        return (T) dealDevResp(getInvokeDevice().getDeviceExecutor().invoke(cmd, timeout, unit));
    }

    /** Runs cmd on its own thread and hands the event that maker builds from the answer to listener. */
    public <T extends DeviceEvent> void invoke(final DeviceCommand cmd, final long timeout, final TimeUnit unit,
                                               final DeviceEventListener<T> listener, final EventMaker<T> maker) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DeviceResponse resp;
                try {
                    resp = getInvokeDevice().getDeviceExecutor().invoke(cmd, timeout, unit);
                } catch (final Exception e) {
                    resp = new FailedResponse(e);
                }
                final T event = maker.makeEvent(resp);
                Handler h = listener.getUIHandler();
                if (h == null) {
                    listener.onEvent(event, null);
                } else {
                    h.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onEvent(event, h);
                        }
                    });
                }
            }
        }, "invoke-" + cmd.getClass().getSimpleName()).start();
    }

    /** The answer when it succeeded, null when the user cancelled on the device, else its exception. */
    public DeviceResponse dealDevResp(DeviceResponse resp) {
        if (resp == null) {
            throw new ProcessTimeoutException("device no response!");
        }
        if (resp.isSuccess()) {
            return resp;
        }
        if (resp.isUserCanceled()) {
            return null;
        }
        Throwable t = resp.getException();
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        throw new DeviceRTException(-100, "device invoke failed!", t);
    }

    static class FailedResponse implements DeviceResponse {
        private final Throwable exception;

        FailedResponse(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public Throwable getException() {
            return exception;
        }

        @Override
        public com.newland.lakala.mtypex.cmd.CommandInvokeRslt getProcessRslt() {
            return com.newland.lakala.mtypex.cmd.CommandInvokeRslt.FAILED;
        }

        @Override
        public boolean isSuccess() {
            return false;
        }

        @Override
        public boolean isUserCanceled() {
            return false;
        }
    }
}
