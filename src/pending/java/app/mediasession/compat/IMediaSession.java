/*
 * A binder interface for a media session with two remote calls: delivering a media button KeyEvent
 * and registering a controller callback. Stub.asInterface turns a raw IBinder into an
 * IMediaSession. It returns the local object when the binder lives in this process, and otherwise
 * wraps the binder in Proxy. Proxy marshals each call into a Parcel under a fixed interface
 * descriptor and blocks on transact until the reply arrives.
 */
package app.mediasession.compat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.KeyEvent;

public interface IMediaSession extends IInterface {
    boolean sendMediaButton(KeyEvent keyEvent) throws RemoteException;

    void registerCallback(IMediaControllerCallback callback)
            throws RemoteException;

    static abstract class Stub extends android.os.Binder implements IMediaSession {

        /**
         * A null binder yields null rather than a proxy, so callers must handle a null session.
         */
        public static IMediaSession asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface only returns an object when this descriptor matches the one the
            // binder was registered with; a same-process session is then called directly, with no
            // parceling.
            IInterface iin = obj.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if (((iin != null) && (iin instanceof IMediaSession))) {
                return ((IMediaSession) iin);
            }
            // A binder from another process falls through to here, and every call then goes
            // through transact.
            return new IMediaSession.Stub.Proxy(obj);
        }


        public static class Proxy implements IMediaSession {
            /**
             * The remote binder that all transactions are sent to; asBinder returns it unchanged.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }


            public void registerCallback(IMediaControllerCallback callback)
                    throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The receiving side checks this token first, so it must be the same
                    // descriptor string used in asInterface.
                    _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // The callback is cast to IMediaControllerCallback.Stub, so passing any other
                    // implementation fails with ClassCastException before any transaction is sent.
                    _data.writeStrongBinder((IMediaControllerCallback.Stub) callback);
                    // The transaction code and argument order must match what the session side
                    // reads; flag 0 makes this a blocking two-way call.
                    remote.transact(3, _data, _reply, 0);
                    // Rethrows an exception the remote side wrote into the reply, so remote
                    // failures surface here and not as a silent no-op.
                    _reply.readException();
                } finally {
                    // Both parcels come from the shared pool and go back to it in finally, so an
                    // exception still returns them.
                    _reply.recycle();
                    _data.recycle();
                }
            }


            public boolean sendMediaButton(KeyEvent mediaButton)
                    throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // Under the AIDL convention, a leading 1 marks a present parcelable; the
                    // KeyEvent's fields follow it.
                    _data.writeInt(1);
                    mediaButton.writeToParcel(_data, 0);
                    remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // The remote side writes the handled flag as an int; any nonzero value counts
                    // as true.
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;

            }
        }
    }
}
