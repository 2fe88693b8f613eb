/*
 * Handler that keeps only a weak reference to its owner and drops messages once the owner has been
 * garbage collected.
 */
package f.l.playback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {

    public WeakReference<T> reference;

    public WeakHandler(Looper looper, T t) {
        super(looper);

        reference = new WeakReference<T>(t);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (null == reference.get()) {
            return;
        }
        T t = reference.get();
        // Casting itself and its owner to the player types means only a PlayerHandler works here;
        // unknown message codes fall out of the switch and are ignored.
        SoundPlayer.PlayerHandler playerHandler = (SoundPlayer.PlayerHandler) this;
        SoundPlayer player = (SoundPlayer) t;
        synchronized (playerHandler) {
            switch (message.what) {
                case SoundPlayer.LOAD:
                    SoundPlayer.loadSound(player, (Integer) message.obj);
                    return;
                case SoundPlayer.STOP:
                    player.release();
                    return;
            }
        }
    }

}
