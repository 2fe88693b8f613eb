/*
 * Builds one of two callback forms for a media controller, choosing by API level in the
 * constructor: from Lollipop a CallbackProxy wrapping an ApiCallback goes into callbackObj, below
 * it a binder stub goes into callbackStub. Each inner callback refers back to its owner only
 * through a weak reference. The owner can therefore be collected while the callback object is
 * still held elsewhere.
 */
package app.mediasession.compat;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Controller-side callback. Binder death is ignored.
 */
public abstract class ControllerCallback implements IBinder.DeathRecipient {

    public IMediaControllerCallback callbackStub;

    /**
     * Holds the CallbackProxy from Lollipop on; below that level it stays null, so exactly one of
     * the two fields is set.
     */
    public Object callbackObj;

    public ControllerCallback() {
        // From Lollipop on, callbackStub stays null and is only assigned below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The owner is passed in before the proxy exists, and ApiCallback keeps it only
            // weakly.
            ApiCallback callbackImpl = new ApiCallback(this);
            callbackObj = new CallbackProxy<>(callbackImpl);
        } else {
            // Below Lollipop the binder stub form is used in place of the proxy.
            callbackStub = new StubCallback(this);
        }
    }

    @Override
    public void binderDied() {
    }

    /**
     * Holds its owner weakly, so this binder does not keep the ControllerCallback from being
     * collected. Each callback resolves the owner first, and it may be null by then.
     */
    public static class StubCallback extends IMediaControllerCallback.Stub {

        public final WeakReference<ControllerCallback> ownerRef;


        public StubCallback(ControllerCallback callback) {
            // Only a weak reference is stored, so this stub never extends the owner's lifetime.
            ownerRef = new WeakReference<>(callback);
        }

        @Override
        public void onExtrasChanged(Bundle extras) throws RemoteException {
            // get() returns null once the owner has been collected, so any use of callback here
            // must allow for null.
            ControllerCallback callback = ownerRef.get();
        }


        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) throws RemoteException {
            ControllerCallback callback = ownerRef.get();
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) throws RemoteException {
            ControllerCallback callback = ownerRef.get();
        }

        @Override
        public void onSessionDestroyed() throws RemoteException {
            ControllerCallback callback = ownerRef.get();
        }


        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) throws RemoteException {
            ControllerCallback callback = ownerRef.get();
        }

        @Override
        public void onVolumeInfoChanged(ParcelableVolumeInfo info) throws RemoteException {
            ControllerCallback callback = ownerRef.get();
        }
    }

    /**
     * Same weak ownership as StubCallback.
     */
    public static class ApiCallback implements CallbackListener {
        public final WeakReference<ControllerCallback> ownerRef;

        public ApiCallback(ControllerCallback callback) {
            // Set once in the constructor and never reassigned, since the field is final.
            ownerRef = new WeakReference<>(callback);
        }



    }

}
