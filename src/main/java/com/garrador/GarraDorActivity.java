package com.garrador;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrador.view.RoundProgressBar;
import com.hisign.facedetectv1small.FaceDetect;

import java.util.Timer;
import java.util.TreeMap;

import app.garrador.*;
import app.liveness.FrameProcessor;
import app.liveness.GarraDorManager;
import f.l.camera.ImageUtils2;
import f.l.crash.CrashHandler;
import f.l.playback.SoundPlayer;
import sdk.livedetect.core.Config;

/**
 * Hisign liveness screen. Extra "actions" (int[], GarraDor.d_2 ordinals) names the steps, default
 * GarraDorManager.stepOrder. It returns RESULT_OK with a "result" Bundle: check_pass, mRezion (the fail code),
 * mMove, timeConsuming and pic_result. Without a valid SDK licence it returns at once with mRezion set to the
 * licence check's code.
 */
public class GarraDorActivity extends Activity implements Camera.PreviewCallback {
    public static final String TAG = GarraDorActivity.class.getSimpleName();
    public static final int MAX_IMAGES = 5;

    public RelativeLayout remindLayout;
    public TextView remindText;
    public AnimationDrawable remindAnimation;
    public boolean remindVisible;
    public ImageView frameView;
    public View animationView;
    public AnimationDrawable stepAnimation;
    public View loadingView;
    public AnimationDrawable loadingAnimation;
    public View tipLayout;
    public boolean tipShowing;
    public RoundProgressBar progressBar;
    public AnimationDrawable failFeedback;
    public boolean failFeedbackEnabled = true;
    public boolean failToggle;
    public Animation hintAnimation;
    public View hintLayout0, hintLayout1, hintLayout2, hintLayout3, hintLayout4, hintLayout7, hintLayout9;
    public Animation.AnimationListener hintListener0, hintListener1, hintListener2, hintListener3, hintListener4,
            hintListener7, hintListener9;

    public Handler handler;
    public SoundPlayer soundPlayer;
    public FaceDetect detector;
    public Camera camera;
    public CountdownTimer countdown;
    public ImageCache imageCache = new ImageCache();
    public MotionState motionState = new MotionState();
    public FaceDetect.b_2 faceFrame = new FaceDetect.b_2();

    public int[] steps;
    public int[] actionTypes;
    public int stepIndex, currentStep, timerCount, retryCount, progress;
    public long progressDelay, startTime;
    public String resultCode = "-1011", failCode, moveRecord = "", resultNote, statusText;
    public byte[] picResult;
    public boolean detecting, detectionFailed, previewMode, startConfirmed, waitingForLight, capturing,
            startRequested, hasError, processing, stepStarted, stepRunning, ignoreContinuity, stepPassed,
            completed, destroyed, stopped, prompted, promptPending, antiShakeEnabled, actionUnlocked,
            nextActionReady, progressRunning, timeoutEnabled = true, passed, stopRequested, callbackPending,
            resultReturned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageUtils2.init(this);
        CrashHandler.getInstance().init(this);
        setContentView(ImageUtils2.getResourceId("layout", "htjc_activity_garrador"));
        handler = new Handler(Looper.getMainLooper());
        remindLayout = find("htjc_remind_layout");
        remindText = find("htjc_remind_text");
        remindAnimation = (AnimationDrawable) find("htjc_remind_anim").getBackground();
        frameView = find("htjc_frame");
        failFeedback = (AnimationDrawable) find("htjc_fail_feedback").getBackground();
        animationView = find("htjc_step_anim");
        loadingView = find("htjc_loading");
        tipLayout = find("htjc_tip_layout");
        progressBar = find("htjc_progress");
        hintAnimation = new AlphaAnimation(0f, 1f);
        hintAnimation.setDuration(800);
        hintListener0 = new HintListener(hintLayout0 = find("htjc_hint_0"));
        hintListener1 = new HintListener(hintLayout1 = find("htjc_hint_1"));
        hintListener2 = new HintListener(hintLayout2 = find("htjc_hint_2"));
        hintListener3 = new HintListener(hintLayout3 = find("htjc_hint_3"));
        hintListener4 = new HintListener(hintLayout4 = find("htjc_hint_4"));
        hintListener7 = new HintListener(hintLayout7 = find("htjc_hint_7"));
        hintListener9 = new HintListener(hintLayout9 = find("htjc_hint_9"));

        steps = getIntent().getIntArrayExtra("actions");
        if (steps == null) {
            steps = GarraDorManager.stepOrder;
        }
        actionTypes = steps;
        // progress runs 0 to 1000 over timeoutSeconds for each step
        progressDelay = Config.timeoutSeconds * steps.length;
        startTime = System.currentTimeMillis();

        soundPlayer = new SoundPlayer(this);
        soundPlayer.resultCallback = new GarraDorMotionListener(this);
        soundPlayer.shakeCallback = new GarraDorCaptureListener(this);
        soundPlayer.nodCallback = new GarraDorSlowListener(this);
        soundPlayer.timeoutCallback = new GarraDorTimeoutListener(this);
        soundPlayer.promptCallback = new GarraDorAnimCallback(this);
        GarraDorManager.positionListener = new GarraDorAbortListener(this);
        GarraDorManager.colorListener = new GarraDorFrameListener(this);
        GarraDorManager.continuityListener = new GarraDorFaceListener(this);
        GarraDorManager.noFaceListener = new GarraDorErrorListener(this);
        GarraDorManager.notSingleFaceListener = new GarraDorProgressListener(this);
        GarraDorManager.failListener = new GarraDorStepListener(this);
        GarraDorManager.readyListener = new GarraDorCancelListener(this);
        GarraDorManager.movementListener = new GarraDorResultListener(this);
        GarraDorManager.startListener = new GarraDorStopListener(this);
        GarraDorManager.lightListener = new GarraDorPhotoListener(this);
        GarraDorManager.darkListener = new GarraDorStartListener(this);
        FrameProcessor processor = new FrameProcessor();
        processor.width = 480;
        processor.height = 640;
        processor.frameSize = 480 * 640 * 3 / 2;
        processor.frameBufferA = new byte[processor.frameSize + 1];
        processor.frameBufferB = new byte[processor.frameSize + 1];
        GarraDorManager.processor = processor;

        callbackPending = true;
        detector = new FaceDetect();
        int licence = detector.a(this);
        if (licence != 0) {
            detector = null;
            failCode = String.valueOf(licence);
            resultReturned = true;
            returnResult(false);
            return;
        }
        GarraDorManager.detector = detector;
        faceFrame.a = 60;
        faceFrame.b = 80;
        faceFrame.c = 420;
        faceFrame.d = 560;
        openCamera();
        restartDetection();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String id) {
        return (T) findViewById(ImageUtils2.getResourceId("id", id));
    }

    public void openCamera() {
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(640, 480);
            camera.setParameters(parameters);
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (destroyed || processing) {
            return;
        }
        processing = true;
        GarraDorManager.detectFaceInFrame(faceFrame, data, true);
        if (detecting) {
            GarraDorManager.onFrame(data);
            if (capturing && imageCache.images.size() < MAX_IMAGES) {
                imageCache.images.put(imageCache.images.size(), data.clone());
            }
        }
        if (completed) {
            completed = false;
            picResult = imageCache.images.lastEntry().getValue();
            finishDetection(true);
        } else if (detectionFailed) {
            detectionFailed = false;
            finishDetection(false);
        } else if (stepPassed) {
            // the next step: its action, sound and hint
            stepPassed = false;
            currentStep = stepIndex + 1;
            moveRecord += actionTypes[stepIndex];
            GarraDorManager.setStep(new int[]{actionTypes[stepIndex]});
            soundPlayer.play(actionTypes[stepIndex]);
        }
        processing = false;
    }

    /** Light is good: runs the steps, each with its sound, hint and the progress ring. */
    public void startDetection() {
        countdown.stop();
        detecting = true;
        stepStarted = true;
        stepRunning = true;
        hasError = false;
        resultCode = "-1011";
        stepIndex = 0;
        currentStep = 1;
        moveRecord = String.valueOf(actionTypes[0]);
        progress = 0;
        progressRunning = true;
        new GarraDorProgressThread(this).start();
        GarraDorManager.setStep(new int[]{actionTypes[0]});
        soundPlayer.play(actionTypes[0]);
        handler.post(new GarraDorAnimSwitchRunnable((GarraDorAnimCallback) soundPlayer.promptCallback));
    }

    public void stopDetection() {
        stopDetection(true);
    }

    /** Stops the steps and the timers; keepCamera false also releases the camera. */
    public void stopDetection(boolean keepCamera) {
        detecting = false;
        stepRunning = false;
        progressRunning = false;
        if (countdown != null) {
            countdown.stop();
        }
        if (!keepCamera && camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /** Plays the pass or fail prompt; a pass returns the result, a fail restarts once the prompt ends. */
    public void finishDetection(boolean pass) {
        stopDetection();
        passed = pass;
        failCode = pass ? null : resultCode;
        soundPlayer.play(pass ? 3 : 4);
        if (pass && callbackPending) {
            resultReturned = true;
            returnResult(true);
        }
    }

    /** Back to waiting for light, with a fresh countdown. */
    public void restartDetection() {
        stepIndex = 0;
        currentStep = 1;
        stepStarted = false;
        stepPassed = false;
        hasError = false;
        detectionFailed = false;
        resultCode = "-1011";
        timerCount = 0;
        imageCache.images.clear();
        waitingForLight = true;
        soundPlayer.paused = false;
        soundPlayer.pendingCommand = -1;
        if (countdown != null) {
            countdown.stop();
        }
        countdown = new CountdownTimer(this, Config.timeoutSeconds * steps.length, 1000);
        countdown.start();
        soundPlayer.play(10);
    }

    public void showTimeoutTip() {
        tipShowing = true;
        tipLayout.setVisibility(View.VISIBLE);
        statusText = getString(ImageUtils2.getResourceId("string", "htjc_guide_time_out"));
        remindText.setText(statusText);
    }

    public void onProgressEnd() {
        progressRunning = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (resultReturned && !isFinishing()) {
                    finish();
                }
            }
        });
    }

    /** Sends the result Bundle back to the caller and closes the screen. */
    public void returnResult(boolean pass) {
        callbackPending = false;
        Bundle bundle = new Bundle();
        bundle.putLong("timeConsuming", System.currentTimeMillis() - startTime);
        if (picResult != null) {
            bundle.putByteArray("pic_result", picResult);
        }
        bundle.putBoolean("check_pass", pass);
        bundle.putString("mMove", moveRecord);
        bundle.putString("mRezion", pass ? null : failCode);
        setResult(RESULT_OK, new Intent().putExtra("result", bundle));
        finish();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        stopped = true;
        stopDetection(false);
        // A later screen may have set its own listeners already; only this screen's are cleared.
        if (GarraDorManager.failListener instanceof GarraDorStepListener
                && ((GarraDorStepListener) GarraDorManager.failListener).activity == this) {
            GarraDorManager.positionListener = null;
            GarraDorManager.colorListener = null;
            GarraDorManager.continuityListener = null;
            GarraDorManager.noFaceListener = null;
            GarraDorManager.notSingleFaceListener = null;
            GarraDorManager.failListener = null;
            GarraDorManager.readyListener = null;
            GarraDorManager.movementListener = null;
            GarraDorManager.startListener = null;
            GarraDorManager.lightListener = null;
            GarraDorManager.darkListener = null;
        }
        soundPlayer.release();
        soundPlayer.handler.getLooper().quit();
        super.onDestroy();
    }

    /** Shows a step's hint while its animation runs. */
    public static class HintListener implements Animation.AnimationListener {
        public final View layout;

        public HintListener(View layout) {
            this.layout = layout;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            layout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            layout.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /** Frames kept during detection, by arrival. */
    public static class ImageCache {
        public TreeMap<Integer, byte[]> images = new TreeMap<Integer, byte[]>();
    }

    /** State of the step animation: 6 idle, 11 playing. */
    public static class MotionState {
        public int state = 6;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /** Counts remainingSeconds down by intervalMillis; at 0 the run ends with "-1001". */
    public static class CountdownTimer {
        public final GarraDorActivity activity;
        public int remainingSeconds;
        public long intervalMillis;
        public Timer timer;

        public CountdownTimer(GarraDorActivity activity, int seconds, long intervalMillis) {
            this.activity = activity;
            this.remainingSeconds = seconds;
            this.intervalMillis = intervalMillis;
        }

        public void start() {
            timer = new Timer();
            timer.schedule(new GarraDorCountdownTask(this), intervalMillis, intervalMillis);
        }

        public void stop() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }
}
