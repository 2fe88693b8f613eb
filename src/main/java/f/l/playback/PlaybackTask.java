/*
 * Runs on the player's handler thread once the delay chosen by SoundPlayer.play has passed, ending
 * the prompt that play started and acting on the command it left in pendingCommand. It first frees
 * the load permit and the media player and marks state 6. It then picks one branch: 11 drives
 * retries, 3 and 4 pause the player and hand off pass or fail handling, 10 unlocks the next
 * action, and other action codes queue a follow-up prompt. Each branch reaches its activity
 * through a callback stored on the player, cast to one fixed listener class.
 */
package f.l.playback;

import android.os.Handler;
import android.support.v4.media.session.AppHelpers;

import com.garrador.GarraDorActivity;

import app.garrador.GarraDorSlowListener;
import app.garrador.GarraDorRestartRunnable;
import app.garrador.GarraDorAnimCallback;
import app.garrador.GarraDorHideBarRunnable;
import app.garrador.GarraDorAnimSwitchRunnable;
import app.garrador.GarraDorMotionListener;
import app.garrador.GarraDorAnimRunnable;
import app.garrador.GarraDorHideBarTask;
import app.garrador.GarraDorCaptureListener;
import app.garrador.GarraDorTimeoutListener;
import app.garrador.GarraDorMessageRunnable;

/**
 * 播放控制任务
 * PlaybackTask
 *
 */
public class PlaybackTask implements Runnable {

    public final SoundPlayer player;

    @Override
    public void run() {
        // Releasing first lets the next play call acquire the permit, including the play(11) this
        // task may make below; until then any play call waits at acquire.
        player.permit.release();
        player.release();
        player.state = 6;
        int pendingCommand = player.pendingCommand;
        // htjc_nextone
        if ((11 == pendingCommand) && !player.paused) {
            player.pendingCommand = -1;
            SoundPlayer.TimeoutCallback timeoutCallback = player.timeoutCallback;
            if (null != timeoutCallback) {
                GarraDorTimeoutListener listener = (GarraDorTimeoutListener) timeoutCallback;
                listener.activity.handler.post(new GarraDorMessageRunnable(listener));
                GarraDorActivity activity = listener.activity;
                if (!activity.stopped) {
                    // The message runnable is posted on every timeout, and the count rises while
                    // the activity runs, but detection restarts only for counts 1 through 7; from
                    // the eighth timeout on, no restart happens.
                    int retryCount = activity.retryCount + 1;
                    activity.retryCount = retryCount;
                    if (1 == retryCount || 2 == retryCount || 3 == retryCount || 4 == retryCount
                            || 5 == retryCount || 6 == retryCount || 7 == retryCount) {
                        activity.detecting = false;
                        activity.restartDetection();
                        listener.activity.handler.post(new GarraDorHideBarTask(listener));
                    }
                }
            }
        } else if (3 == pendingCommand) {
            // htjc_pass
            player.paused = true;
            // Pausing here keeps later 11 prompts out of the retry branch; pendingCommand stays 3,
            // so every later play call returns at once.
            SoundPlayer.PromptCallback promptCallback = player.promptCallback;
            if (null != promptCallback) {
                GarraDorAnimCallback listener = (GarraDorAnimCallback) promptCallback;
                listener.activity.handler.post(new GarraDorHideBarRunnable(listener));
                GarraDorActivity activity = listener.activity;
                if (!activity.stopped) {
                    activity.handler.post(new GarraDorAnimSwitchRunnable(listener));
                    GarraDorActivity current = listener.activity;
                    current.prompted = true;
                    current.promptPending = false;
                }
            }
        } else if (4 == pendingCommand) {
            // htjc_fail
            player.paused = true;
            // As with pass, the player is paused and pendingCommand is left at 4, which makes play
            // ignore new commands.
            SoundPlayer.NodCallback nodCallback = player.nodCallback;
            if (null != nodCallback) {
                GarraDorSlowListener listener = (GarraDorSlowListener) nodCallback;
                GarraDorActivity activity = listener.activity;
                if (!activity.stopped) {
                    Handler handler = activity.handler;
                    if (null != handler) {
                        handler.post(new GarraDorRestartRunnable(listener));
                    }
                }
            }
        } else if (10 == pendingCommand) {
            // htjc_facein
            SoundPlayer.ShakeCallback shakeCallback = player.shakeCallback;
            // Face-in turns off anti-shake and marks the next action ready, without pausing the
            // player or clearing pendingCommand.
            if (null != shakeCallback) {
                GarraDorActivity activity = ((GarraDorCaptureListener) shakeCallback).activity;
                if (!activity.stopped) {
                    activity.antiShakeEnabled = false;
                    activity.actionUnlocked = true;
                    activity.nextActionReady = true;
                }
            }
        } else if (AppHelpers.contains(player.validCommands, pendingCommand)) {
            // Reached by codes 0, 1, 2, 6, 7 and 9, since 3 and 4 are taken above; codes 5, 8 and
            // 12 match no branch and end after the release alone.
            SoundPlayer.ResultCallback resultCallback = player.resultCallback;
            if (null != resultCallback) {
                GarraDorMotionListener listener = (GarraDorMotionListener) resultCallback;
                GarraDorActivity activity = listener.activity;
                if (!activity.stopped && activity.detecting) {
                    // This runs on the handler thread and relies on the permit released above; it
                    // queues another task that reaches the retry branch 2500 ms later.
                    activity.soundPlayer.play(11);
                    listener.activity.handler.post(new GarraDorAnimRunnable(listener));
                }
            }
        }
    }

    public PlaybackTask(SoundPlayer player) {
        this.player = player;
    }

}
