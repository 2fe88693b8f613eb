package com.fenvetix.advsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Binder interface through which the ad service hands the latest ad data (slot key → AdShowData)
 * to the client.
 */
public interface OnAdDataUpdataListener extends IInterface {
    void onUpdata(Map showDate) throws RemoteException;

    public abstract static class Stub extends Binder implements OnAdDataUpdataListener {
        private static final String DESCRIPTOR = "com.fenvetix.advsdk.aidl.OnAdDataUpdataListener";
        public static final int TRANSACTION_onUpdata = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OnAdDataUpdataListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof OnAdDataUpdataListener ? (OnAdDataUpdataListener) iin : new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onUpdata:
                    data.enforceInterface(DESCRIPTOR);
                    this.onUpdata(data.readHashMap(getClass().getClassLoader()));
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements OnAdDataUpdataListener {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void onUpdata(Map showDate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(showDate);
                    this.mRemote.transact(TRANSACTION_onUpdata, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
