/*
 * A controller subclass for API 24 that only forwards the context and session token up through the
 * API 23 class.
 */
package app.mediasession.compat;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.RequiresApi;

@RequiresApi(24)
public class MediaControllerImplApi24 extends MediaControllerImplApi23 {

    public MediaControllerImplApi24(Context context, MediaSessionCompat.Token sessionToken) throws RemoteException {
        super(context, sessionToken);
    }
}
