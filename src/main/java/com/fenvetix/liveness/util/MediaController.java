/*
 * Plays a looping notice sound for a motion type through one shared instance, holding audio focus
 * while it plays. playNotice maps codes 0 to 3 to a raw sound and passes it to play. play tears
 * down any earlier player, requests focus on the music stream and starts a new player. release
 * gives focus back and frees the player, and it is harmless to call when nothing is playing.
 */
package com.fenvetix.liveness.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.fenvetix.koalajs.R;

/**
 * 播音器
 */
public final class MediaController {

    private MediaPlayer mMediaPlayer = null;

    private AudioManager mAudioManager = null;

    /**
     * Focus changes are ignored, so playback keeps going when focus is lost. The same listener
     * instance is passed to abandonAudioFocus so that the request it made is matched.
     */
    private final AudioManager.OnAudioFocusChangeListener mFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {

                @Override
                public void onAudioFocusChange(int focusChange) {
                    //do nothing
                }
            };

    private MediaController() {

    }

    /**
     * The holder defers creating the instance until getInstance first runs, and JVM class
     * initialisation makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final MediaController INSTANCE = new MediaController();
    }

    public static MediaController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void release() {

        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(mFocusChangeListener);
            mAudioManager = null;
        }

        if (mMediaPlayer == null) {
            return;
        }

        // The listener is cleared and the player stopped, reset and released in that order. A
        // released player cannot be reused, so the field is nulled.
        mMediaPlayer.setOnPreparedListener(null);
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;

    }

    /**
     * 播放指定的动作通知音
     *
     * @param context        上下文
     * @param motionCodeType 动作类型
     */
    public void playNotice(Context context, int motionCodeType) {

        switch (motionCodeType) {
            case 0:
                play(context, R.raw.common_notice_blink);
                break;
            case 1:
                play(context, R.raw.common_notice_mouth);
                break;
            case 2:
                play(context, R.raw.common_notice_yaw);
                break;
            case 3:
                play(context, R.raw.common_notice_nod);
                break;
            // Any other code plays nothing and leaves the current player as it was.
            default:

                break;
        }
    }

    /**
     * @param context    上下文
     * @param mediaResId 音频资源文件
     */
    private void play(Context context, int mediaResId) {

        // The earlier sound is stopped and released first, so only one notice loops at a time.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }


        AudioManager am = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager = am;
        am.requestAudioFocus(mFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // directly. Looping repeats the notice until release or the next play.
        mMediaPlayer = MediaPlayer.create(context, mediaResId);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();

    }

}
