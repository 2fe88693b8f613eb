/*
 * Plays numbered voice prompts on a private HandlerThread and reports each prompt's end through
 * PlaybackTask. play(command) records the command; with enabledFlag set and a command other than 3
 * or 4, it takes the single permit and queues a LOAD message, whose handling in loadSound builds a
 * MediaPlayer from the command's soundIds entry. It then posts a PlaybackTask after a per-command
 * delay, and that task releases the permit and the player and dispatches to one of five callbacks.
 * state holds a code: -1 created, 0 prepared, 1 started, 4 error, 5 released, 6 task done.
 */
package f.l.playback;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.media.session.AppHelpers;

import java.util.HashMap;
import java.util.concurrent.Semaphore;

import app.common.presenter.StringUtil2;
import sdk.livedetect.core.Config;

/**
 * 播放控制器
 * SoundPlayer
 *
 */
public class SoundPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    /**
     * Replaced by loadSound for each prompt and set to null by release, both on the handler
     * thread.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * One permit: play takes it before queueing a LOAD and PlaybackTask.run gives it back, so a
     * second play call waits until the earlier prompt's task has run.
     */
    public Semaphore permit;
    public PlayerHandler handler;
    public Context context = null;

    /**
     * onPrepared starts playback only if this array contains 0, which it does as set here.
     */
    public int[] playableStates = {0, 2, 3, 1};
    /**
     * release stops and frees the player only in these states; after an error (4) or an earlier
     * release (5) the player is not touched.
     */
    public int[] stopStates = {-1, 0, 1, 3, 2, 6};
    /**
     * Action prompt codes; PlaybackTask follows any of them not caught by an earlier branch with
     * play(11).
     */
    public int[] validCommands = {0, 1, 2, 3, 4, 6, 7, 9};
    /**
     * Maps each command code to the value passed to MediaPlayer.create as the resource id; stays
     * empty when enabledFlag is off.
     */
    public HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
    public int state;
    /**
     * The last command accepted by play; it stays 3 or 4 after pass or fail and is set to -1 only
     * by the retry branch of PlaybackTask.
     */
    public int pendingCommand;
    public boolean paused;
    public Thread thread;

    /**
     * Message codes handled in WeakHandler.handleMessage: LOAD carries the command in obj, STOP
     * releases the player.
     */
    public final static int LOAD = 100;
    public final static int STOP = 101;

    /**
     * Binds the message handling in WeakHandler to this player's thread; the base class casts
     * itself to this type.
     */
    public class PlayerHandler extends WeakHandler<SoundPlayer> {

        public PlayerHandler(Looper looper, SoundPlayer t) {
            super(looper, t);
        }

    }

    /**
     * PlaybackTask reads each callback for one case: result for action prompts, shake for 10, nod
     * for 4, timeout for 11, prompt for 3.
     */
    public ResultCallback resultCallback = null;
    public ShakeCallback shakeCallback = null;
    public NodCallback nodCallback = null;
    public TimeoutCallback timeoutCallback = null;
    public PromptCallback promptCallback = null;


    public SoundPlayer(Context context) {
        this.context = context;
        // With enabledFlag off no entries are added, play sends no LOAD, and prompts pass silently
        // on the shorter delay table.
        if (Config.enabledFlag) {
            StringUtil2.putLocalizedEntry("raw", "htjc_shake", soundIds, 0);
            StringUtil2.putLocalizedEntry("raw", "htjc_nod", soundIds, 1);// 2000ms——点头
            StringUtil2.putLocalizedEntry("raw", "htjc_gaze", soundIds, 2);// 2000ms——凝视
            StringUtil2.putLocalizedEntry("raw", "htjc_pass", soundIds, 3);
            StringUtil2.putLocalizedEntry("raw", "htjc_fail", soundIds, 4);
            StringUtil2.putLocalizedEntry("raw", "htjc_timeout", soundIds, 5);
            StringUtil2.putLocalizedEntry("raw", "htjc_left", soundIds, 6);
            StringUtil2.putLocalizedEntry("raw", "htjc_openmouth", soundIds, 7);// 2000ms——请张张嘴，2秒。
            StringUtil2.putLocalizedEntry("raw", "htjc_ready", soundIds, 8);// 2000ms——认证开始，2秒
            StringUtil2.putLocalizedEntry("raw", "htjc_blink", soundIds, 9);
            StringUtil2.putLocalizedEntry("raw", "htjc_facein", soundIds, 10);
            StringUtil2.putLocalizedEntry("raw", "htjc_right", soundIds, 12);
            StringUtil2.putLocalizedEntry("raw", "htjc_nextone", soundIds, 11);
        }

        if (null != thread && thread.isAlive()) {
            try {
                thread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
            thread = null;
        }
        // The thread must be started before getLooper, which waits for its looper; every LOAD,
        // STOP and PlaybackTask then runs on this one thread, one at a time.
        thread = new HandlerThread("hisign-mediaplayer");
        thread.start();
        if (null != handler) {
            handler.removeCallbacksAndMessages(this);
            handler = null;
        }

        handler = new PlayerHandler(((HandlerThread) thread).getLooper(), this);

        permit = new Semaphore(1);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 加载声音
     *
     * @param player  SoundPlayer
     * @param command int
     */
    public static void loadSound(SoundPlayer player, int command) {
        synchronized (player) {
            player.pendingCommand = command;
            if (null != player.mediaPlayer) {
                try {
                    // If reset or release throws, the null assignment is skipped, but the create
                    // below replaces the field anyway.
                    player.mediaPlayer.reset();
                    player.mediaPlayer.release();
                    player.mediaPlayer = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // A command with no soundIds entry throws on unboxing, and MediaPlayer.create
                // returns null on failure, so the next line throws; both land in the catch below
                // and leave state at its earlier value.
                player.mediaPlayer = MediaPlayer.create(player.context, player.soundIds.get(command));
                player.mediaPlayer.setOnPreparedListener(player);
                player.mediaPlayer.setOnErrorListener(player);
                player.mediaPlayer.setOnCompletionListener(player);
                // -1 marks a freshly created player, one of the states release accepts.
                player.state = -1;
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public synchronized void play(int command) {
        // 正在播放 3、4 时不再接收新的指令
        if ((4 == pendingCommand) || (3 == pendingCommand)) {
            return;
        }
        // Pass (3) and fail (4) take no permit and load no sound; their task is still posted. For
        // play(10) with sounds on: the permit is taken, LOAD 10 is queued, pendingCommand becomes
        // 10, and the task runs 3500 ms later.
        if (Config.enabledFlag && (3 != command) && (4 != command)) {
            try {
                // Waits, while holding this object's monitor, until the previous PlaybackTask
                // returns the permit; on interrupt the trace is printed and play carries on
                // without the permit.
                permit.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // LOAD goes on the same looper with no delay, ahead of the delayed task, so the player
            // exists before that task releases it.
            handler.obtainMessage(LOAD, command).sendToTarget();
        }
        pendingCommand = command;

        // Delay before the task runs. With sounds: most actions 2000 ms, 5 is 1500, 10 is 3500, 11
        // is 2500. Without sounds: actions 1000 ms, 11 still 2500. Any other code, including 3 and
        // 4, runs at once.
        long millis;
        if (Config.enabledFlag) {
            switch (command) {
                case 0:
                case 1:
                case 2:
                case 6:
                case 7:
                case 8:
                case 9:
                case 12:
                    millis = 2000;
                    break;
                case 5:
                    millis = 1500;
                    break;
                case 10:
                    millis = 3500;
                    break;
                case 11:
                    millis = 2500;
                    break;
                default:
                    millis = 0;
                    break;
            }
        } else {
            switch (command) {
                case 0:
                case 1:
                case 2:
                case 6:
                case 7:
                case 9:
                case 12:
                    millis = 1000;
                    break;
                case 11:
                    millis = 2500;
                    break;
                default:
                    millis = 0;
                    break;
            }
        }

        handler.postDelayed(new PlaybackTask(this), millis);
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // state moves to 1 once start has been attempted, even if start threw.
        this.state = 0;
        if (AppHelpers.contains(playableStates, 0)) {
            try {
                // Starts the field, not the argument; they are the same object unless loadSound
                // has since replaced it.
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            this.state = 1;
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // Returning true marks the error as handled, so the completion callback is not called;
        // state 4 later keeps release from touching this player.
        this.state = 4;
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
    }


    /**
     * Called by PlaybackTask and by the STOP message and always ends in state 5; stop, reset and
     * release each have their own catch, so one failing does not skip the next.
     */
    public final void release() {
        if (null != mediaPlayer && AppHelpers.contains(stopStates, this.state)) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mediaPlayer.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
        this.state = 5;
    }

    /**
     * Returns the state code unchanged for -1 and for 0 to 6, and 66 for any other value.
     */
    public int getState() {
        int result;
        switch (this.state) {
            case -1:
                result = -1;
                break;
            case 5:
                result = 5;
                break;
            case 0:
                result = 0;
                break;
            case 1:
                result = 1;
                break;
            case 2:
                result = 2;
                break;
            case 3:
                result = 3;
                break;
            case 6:
                result = 6;
                break;
            case 4:
                result = 4;
                break;
            default:
                result = 66;
                break;
        }
        return result;
    }

    /**
     * These callback interfaces are empty. PlaybackTask casts each one to a specific GarraDor
     * listener, so any other implementation fails with ClassCastException.
     */
    public interface ResultCallback {

    }

    public interface ShakeCallback {

    }

    public interface NodCallback {

    }

    public interface TimeoutCallback {

    }

    public interface PromptCallback {

    }

}
