/*
 * Defines a binder interface with one call, onStatisticsUpdata, which returns a list of strings
 * from another process. The serving side extends Stub and implements the method; onTransact checks
 * the interface token, calls the method and writes the list into the reply. A client passes the
 * IBinder it receives to Stub.asInterface, which returns either the local object or a Proxy that
 * parcels the call. Proxy can fall back to one shared default implementation, registered through
 * setDefaultImpl, when the remote side does not handle the call.
 */
package com.fenvetix.advsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface OnAllShowViewKeyListener extends IInterface {
    List<String> onStatisticsUpdata() throws RemoteException;

    public abstract static class Stub extends Binder implements OnAllShowViewKeyListener {
        /**
         * Both sides must use this same string: the Proxy writes it as the interface token and
         * onTransact enforces it, so a mismatch makes the call fail.
         */
        private static final String DESCRIPTOR = "com.fenvetix.advsdk.aidl.OnAllShowViewKeyListener";
        /**
         * Code 1 carries onStatisticsUpdata, and onTransact and Proxy both use the literal 1, so
         * all three must change together.
         */
        public static final int TRANSACTION_onStatisticsUpdata = 1;

        public Stub() {
            // Registers this object under the descriptor, so that queryLocalInterface in
            // asInterface finds it when the caller is in the same process.
            this.attachInterface(this, "com.fenvetix.advsdk.aidl.OnAllShowViewKeyListener");
        }

        public static OnAllShowViewKeyListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.fenvetix.advsdk.aidl.OnAllShowViewKeyListener");
                // A caller in the same process gets the implementation itself, with no parceling;
                // any other binder, or a local object of another type, is wrapped in a Proxy.
                return iin != null && iin instanceof OnAllShowViewKeyListener ? (OnAllShowViewKeyListener) iin : new Proxy(obj);
            }
        }

        public static OnAllShowViewKeyListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(OnAllShowViewKeyListener impl) {
            // Only the first non-null implementation is kept; a null argument or any later call
            // returns false and leaves it unchanged.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Fails with a SecurityException unless the caller wrote the matching
                    // interface token first.
                    data.enforceInterface("com.fenvetix.advsdk.aidl.OnAllShowViewKeyListener");
                    List<String> _result = this.onStatisticsUpdata();
                    // The no-error header goes first because Proxy calls readException before it
                    // reads the list, so the two sequences must match.
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                // Descriptor query: replies with the descriptor string and reads no arguments.
                case 1598968902:
                    reply.writeString("com.fenvetix.advsdk.aidl.OnAllShowViewKeyListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements OnAllShowViewKeyListener {
            public static OnAllShowViewKeyListener sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.fenvetix.advsdk.aidl.OnAllShowViewKeyListener";
            }

            public List<String> onStatisticsUpdata() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List _result;
                try {
                    _data.writeInterfaceToken("com.fenvetix.advsdk.aidl.OnAllShowViewKeyListener");
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; only in
                    // that case, and only if a default was registered, does the call run locally
                    // instead.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().onStatisticsUpdata();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.createStringArrayList();
                } finally {
                    // Both parcels are recycled on every path, including the early
                    // default-implementation return and any thrown exception.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }


    /**
     * Returns null from both methods, so it has no binder to send to another process and yields no
     * list.
     */
    class Default implements OnAllShowViewKeyListener {
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public List<String> onStatisticsUpdata() throws RemoteException {
            return null;
        }

    }
}
