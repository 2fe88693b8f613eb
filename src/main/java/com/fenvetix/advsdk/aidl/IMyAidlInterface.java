package com.fenvetix.advsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvetix.advsdk.bean.AdClickBean;
import com.fenvetix.advsdk.bean.AdShowData;

import java.util.List;

/**
 * Binder interface of the ad service (AdvManagerService): listener registration, display
 * statistics, click urls and ad data of a slot key.
 */
public interface IMyAidlInterface extends IInterface {
    void setOnAllShowViewKeyListener(OnAllShowViewKeyListener listener) throws RemoteException;

    void setOnStartAdDataUpdateListener(OnAdDataUpdataListener listener) throws RemoteException;

    void setOnAdDataUpdateForCacheListener(OnAdDataUpdataListener listener) throws RemoteException;

    void statisticsAdForKey(String key) throws RemoteException;

    AdClickBean getClickUrl(String key) throws RemoteException;

    List<AdShowData> getAdBeans(String key) throws RemoteException;

    public abstract static class Stub extends Binder implements IMyAidlInterface {
        private static final String DESCRIPTOR = "com.fenvetix.advsdk.aidl.IMyAidlInterface";
        static final int TRANSACTION_setOnAllShowViewKeyListener = 1;
        static final int TRANSACTION_setOnStartAdDataUpdateListener = 2;
        static final int TRANSACTION_setOnAdDataUpdateForCacheListener = 3;
        static final int TRANSACTION_statisticsAdForKey = 4;
        static final int TRANSACTION_getClickUrl = 5;
        static final int TRANSACTION_getAdBeans = 6;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMyAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IMyAidlInterface ? (IMyAidlInterface) iin : new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_setOnAllShowViewKeyListener || code > TRANSACTION_getAdBeans) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_setOnAllShowViewKeyListener:
                    setOnAllShowViewKeyListener(OnAllShowViewKeyListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_setOnStartAdDataUpdateListener:
                    setOnStartAdDataUpdateListener(OnAdDataUpdataListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_setOnAdDataUpdateForCacheListener:
                    setOnAdDataUpdateForCacheListener(OnAdDataUpdataListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_statisticsAdForKey:
                    statisticsAdForKey(data.readString());
                    reply.writeNoException();
                    break;
                case TRANSACTION_getClickUrl:
                    AdClickBean bean = getClickUrl(data.readString());
                    reply.writeNoException();
                    if (bean != null) {
                        reply.writeInt(1);
                        bean.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    break;
                default:
                    List<AdShowData> beans = getAdBeans(data.readString());
                    reply.writeNoException();
                    reply.writeTypedList(beans);
                    break;
            }
            return true;
        }

        public static class Proxy implements IMyAidlInterface {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            private Parcel call(int code, IInterface binder, String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (code <= TRANSACTION_setOnAdDataUpdateForCacheListener) {
                        _data.writeStrongBinder(binder != null ? binder.asBinder() : null);
                    } else {
                        _data.writeString(key);
                    }
                    this.mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                    return _reply;
                } catch (RemoteException | RuntimeException e) {
                    _reply.recycle();
                    throw e;
                } finally {
                    _data.recycle();
                }
            }

            public void setOnAllShowViewKeyListener(OnAllShowViewKeyListener listener) throws RemoteException {
                call(TRANSACTION_setOnAllShowViewKeyListener, listener, null).recycle();
            }

            public void setOnStartAdDataUpdateListener(OnAdDataUpdataListener listener) throws RemoteException {
                call(TRANSACTION_setOnStartAdDataUpdateListener, listener, null).recycle();
            }

            public void setOnAdDataUpdateForCacheListener(OnAdDataUpdataListener listener) throws RemoteException {
                call(TRANSACTION_setOnAdDataUpdateForCacheListener, listener, null).recycle();
            }

            public void statisticsAdForKey(String key) throws RemoteException {
                call(TRANSACTION_statisticsAdForKey, null, key).recycle();
            }

            public AdClickBean getClickUrl(String key) throws RemoteException {
                Parcel reply = call(TRANSACTION_getClickUrl, null, key);
                try {
                    return reply.readInt() != 0 ? AdClickBean.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                }
            }

            public List<AdShowData> getAdBeans(String key) throws RemoteException {
                Parcel reply = call(TRANSACTION_getAdBeans, null, key);
                try {
                    return reply.createTypedArrayList(AdShowData.CREATOR);
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
