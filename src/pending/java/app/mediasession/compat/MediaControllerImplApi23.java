/*
 * A controller implementation that adds nothing to the support library's API 21 controller; its
 * constructor only forwards the context and session token.
 */
package app.mediasession.compat;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.session.MediaControllerCompat$MediaControllerImplApi21;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.RequiresApi;

/**
 * RequiresApi only drives lint checks; it does not block construction on older releases at run
 * time.
 */
@RequiresApi(23)
public class MediaControllerImplApi23 extends MediaControllerCompat$MediaControllerImplApi21 {

    public MediaControllerImplApi23(Context context, MediaSessionCompat.Token sessionToken) throws RemoteException {
        super(context, sessionToken);
    }
}
