/*
 * Sends media button KeyEvents to a session over binder; the session handle is resolved once from
 * the token's binder when the object is built.
 */
package app.mediasession.compat;

import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

public class MediaControllerImplBase implements MediaButtonHandler {

    public IMediaSession session;

    public MediaControllerImplBase(MediaSessionCompat.Token token) {
        // If the token's binder is null, asInterface returns null and session stays null.
        session = IMediaSession.Stub.asInterface((IBinder) token.a);
    }

    @Override
    public boolean dispatchMediaButtonEvent(KeyEvent keyEvent) {
        try {
            // A RemoteException from the session is swallowed, and false is returned, the same as
            // an unhandled button.
            return session.sendMediaButton(keyEvent);
        } catch (RemoteException e) {
        }
        return false;
    }
}
