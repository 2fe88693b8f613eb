/*
 * Binder interface with one call, sendBundle, whose proxy marshals a Bundle into a transaction on
 * a remote binder.
 */
package sdk.mcs.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface McsSdkService extends IInterface {

    abstract class McsSdkServiceStub extends Binder implements McsSdkService {

        public static final int FALLBACK_CODE;

        static {
            FALLBACK_CODE = 0;
        }

        public static class McsSdkServiceProxy implements McsSdkService {
            public IBinder remote;

            @Override
            public void sendBundle(Bundle message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the receiving side checks. The 1 marks
                    // the bundle as present; a null bundle throws at writeToParcel, and the
                    // finally block still recycles both parcels.
                    data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                    data.writeInt(1);
                    message.writeToParcel(data, 0);

                    if (!remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0)) {
                        int fallbackCode = McsSdkServiceStub.FALLBACK_CODE;
                    }
                    // Rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public McsSdkServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }

    public void sendBundle(Bundle message) throws RemoteException;
}
