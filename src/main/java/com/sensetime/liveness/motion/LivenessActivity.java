/*
 * Runs an interactive liveness check and hands the caller a JSON result. On create it copies the
 * license and model assets into the cache directory in parallel and waits for them. It then builds
 * the detector on the main thread's next idle pass and starts it with the motion sequence and the
 * overlay's mask rectangle. The listener turns detector statuses into hint text, shows a retry
 * dialog for some failures, and finishes with an error code for the rest. On success it saves one
 * chosen JPEG and returns its path, size and base64 data. The static initLicense must run before
 * launch to set the file paths, and startLiveness parses a JSON parameter string, requests
 * permissions and starts the activity with matching extras.
 */
package com.sensetime.liveness.motion;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.sensetime.liveness.motion.permissions.AfterPermissionGranted;
import com.sensetime.liveness.motion.permissions.EasyPermissions;
import com.sensetime.liveness.motion.permissions.SimplePermissionsRequest;
import com.sensetime.liveness.motion.type.StepBean;
import com.sensetime.liveness.motion.ui.camera.SenseCamera;
import com.sensetime.liveness.motion.ui.camera.SenseCameraPreview;
import com.sensetime.liveness.motion.util.FileUtil;
import com.sensetime.liveness.motion.util.ImageUtils;
import com.fenvetix.liveness.util.MediaController;
import com.sensetime.liveness.motion.view.AbstractOverlayView;
import com.sensetime.liveness.motion.view.LiveCircleTimeView;
import com.sensetime.liveness.motion.view.dialog.AlertDialog;
import com.sensetime.liveness.motion.view.dialog.DialogController;
import com.sensetime.sample.common.R;
import com.sensetime.ssidmobile.sdk.liveness.interactive.OnInteractiveLivenessListener;
import com.sensetime.ssidmobile.sdk.liveness.interactive.STException;
import com.sensetime.ssidmobile.sdk.liveness.interactive.STInteractiveLivenessDetector;
import com.sensetime.ssidmobile.sdk.liveness.interactive.model.InteractiveResult;
import com.sensetime.ssidmobile.sdk.liveness.interactive.model.Location;
import com.sensetime.ssidmobile.sdk.liveness.interactive.model.ResultCode;
import com.sensetime.ssidmobile.sdk.liveness.interactive.model.config.InteractiveConfig;
import com.sensetime.ssidmobile.sdk.liveness.interactive.model.config.ModelsConfig;
import com.sensetime.ssidmobile.sdk.liveness.interactive.model.config.ThresholdConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on fields and helpers of AbstractCommonMotionLivingActivity (mDetector, mSequences,
 * mOverlayView, mCameraPreviewView, checkPermission and others) that are read and written here.
 */
public class LivenessActivity extends AbstractCommonMotionLivingActivity {

    private static final String TAG = "LivenessActivity";


    private static final String ANTI_SPOOFING_MODEL_FILE_NAME = "M_Liveness_Antispoofing.model";
    /**
     * Extra key under which onSuccess puts the result JSON string in the returned intent.
     */
    public static final String RETURN_DATA_KEY = "live_data";


     /**
      * Motion codes that rebegin hands to the detector on a retry, in place of the sequence read
      * from the intent.
      */
     public static final int[] DEFAULT_MOTIONS = {1, 2, 3, 4};
    /**
     * Static and shared by every instance; set by initLicense, and onCreate finishes at once while
     * it is still empty.
     */
    private static String FILES_PATH;
    /**
     * Folder that saveImages writes result JPEGs into; onCreate deletes its files before a new
     * run.
     */
    public static String RESULT_PATH;
    /**
     * Filled by onSuccess with the keys filepath, width, height, data and flag.
     */
    private JSONObject resultJSon = new JSONObject();
    /**
     * Position in the collected best-frame JPEG list of the image to save and return; read from
     * the intent, default 0.
     */
    private int livenessPhotoIndex = 0;
    /**
     * Target width passed to ImageUtils.getRightSizeOfBitmap2 for the returned image; read from
     * the intent, default 600.
     */
    private int koalaLivenessReturnWidth = 0;
    /**
     * Quality value passed to ImageUtils.base64; read from the intent, default 80.
     */
    private int quality;

    private TextView bottomTextView;

    private LiveCircleTimeView liveCircleTimeView;
    private ImageButton soundPlayBtn;


    /**
     * Builds an unstarted task that copies one asset into the cache's assets folder and yields its
     * path. The latch is counted down only after the copy returns, so a thread waiting on it sees
     * every path already produced.
     */
    private FutureTask<String> copyFutureTask(final String fileName) {
        return new FutureTask(new Callable<String>() {
            @Override
            public String call() {
                String path = FileUtil.copyAssetsToFile(getApplicationContext(),
                        fileName, getCacheDir().getAbsolutePath() + "/assets/");
                countDownLatch.countDown();
                return path;
            }
        });
    }

    /**
     * Holds one count per asset task; it must be created before any task is submitted, because
     * each task counts it down.
     */
    private CountDownLatch countDownLatch;

    /**
     * Runs on the UI thread from onCreate and blocks it until every asset copy has finished; the
     * detector itself is built later, when the looper is idle.
     */
    private void init() {
        changeHint(R.string.common_loading);
        // copy assets放入子线程中，所需要的assets数据并行copy到缓存目录
        FutureTask<String> licenseFutureTask = copyFutureTask(Constants.FACE_LICENSE_FILE_NAME);
        FutureTask<String> alignModelFutureTask = copyFutureTask("KM_Align_occlusion_106_1.19.6.model");
        FutureTask<String> augustModelFutureTask = copyFutureTask("KM_August_Face_Gray_PPL_2.6.3_half_compression_v2_origin.model");
        FutureTask<String> eyeStateModelFutureTask = copyFutureTask("KM_eyestate_ppl_3.6.1_half_compression_v2_origin.model");
        FutureTask<String> headPoseModelFutureTask = copyFutureTask("KM_Headpose_106_ppl_2.3.0_half_compression_v2_origin.model");
        FutureTask<String> hunterModelFutureTask = copyFutureTask("KM_Hunter_SmallFace_Gray_ppl_9.6.1_half_compression_v1_weak.model");
        FutureTask<String> pageantModelFutureTask = copyFutureTask("KM_Pageant_88id_Fcfp32_ppl_1.0.7_half_compression_v2_origin.model");
        FutureTask<String> livenessModelFutureTask = copyFutureTask("KM_RGB_Liveness_General_Face_FP32_12.1.44_half_compression_v2_origin.model");
        FutureTask<String> trackCheckModelFutureTask = copyFutureTask("KM_Verify_Mobilenetv2Pruned_Gray_Track_Checker_5.0.0_half_compression_v2_weak.model");

        // The array order is the contract with queueIdle, which reads results by position: 0 is
        // the license, 1 to 8 are the model paths in the order the config builder consumes them.
        final FutureTask[] assetsCopyFutureTasks = {licenseFutureTask, alignModelFutureTask, augustModelFutureTask,
                eyeStateModelFutureTask, headPoseModelFutureTask, hunterModelFutureTask, pageantModelFutureTask,
                livenessModelFutureTask, trackCheckModelFutureTask};

        // The count equals the task count, nine here, so await returns only after all nine copies
        // have counted down.
        countDownLatch = new CountDownLatch(assetsCopyFutureTasks.length);
        // A cached pool starts a thread for each task when none is idle, so the nine copies run
        // side by side.
        ExecutorService executorService = Executors.newCachedThreadPool();

        for (FutureTask futureTask : assetsCopyFutureTasks) {
            executorService.submit(futureTask);
        }

        // 等待assets全部copy完成
        try {
            // An interrupt is swallowed and init goes on; the get calls later still wait on any
            // task that has not finished.
            countDownLatch.await();
        } catch (InterruptedException e) {
        }

        // 将初始化sdk放入主线程空闲队列
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {

            @Override
            public boolean queueIdle() {
                // All nine get calls return at once after a normal await, since each task has
                // completed; an ExecutionException from a failed copy lands in the catch blocks
                // below.
                try {
                    mDetector = new STInteractiveLivenessDetector();
                    mDetector.initWithConfig(LivenessActivity.this, new InteractiveConfig.Builder()
                            .withLicensePath((String) assetsCopyFutureTasks[0].get())
                            .withModelsConfig(new ModelsConfig.Builder()
                                    .withAlignModelPath((String) assetsCopyFutureTasks[1].get())
                                    .withAugustModelPath((String) assetsCopyFutureTasks[2].get())
                                    .withEyeStateModelPath((String) assetsCopyFutureTasks[3].get())
                                    .withHeadPoseModelPath((String) assetsCopyFutureTasks[4].get())
                                    .withHunterModelPath((String) assetsCopyFutureTasks[5].get())
                                    .withPageantModelPath((String) assetsCopyFutureTasks[6].get())
                                    .withLivenessModelPath((String) assetsCopyFutureTasks[7].get())
                                    .withCheckModelPath((String) assetsCopyFutureTasks[8].get())
                                    .build())
                            .withThresholdConfig(new ThresholdConfig.Builder().build())
                            .build(), mLivenessListener);

                    // Posted to the overlay so that reading the mask bounds and converting them
                    // runs as a later UI-thread message rather than inside the idle callback.
                    mOverlayView.post(new Runnable() {
                        @Override
                        public void run() {
                            Rect targetRect;

                            // The detector field may have been cleared before this message runs;
                            // nothing is started then.
                            if (mDetector == null) {
                                return;
                            }
                            mDetector.setOrientation(mFaceOrientation);
                            // The overlay mask in view coordinates is mapped into camera-preview
                            // coordinates; a null result leaves the detector unstarted and shows
                            // the load-error hint.
                            targetRect = mCameraPreviewView.convertViewRectToCameraPreview(
                                    mOverlayView.getMaskBounds());
                            if (targetRect == null) {
                                changeHint(R.string.common_load_error);
                                return;
                            }
                            mDetector.setTargetRect(targetRect);
                            // mSequences holds the intent's sequence when one was given, otherwise
                            // the value set by the superclass.
                            mDetector.setDetectMotionTypes(mSequences);
                            mDetector.start();
                            changeHint(R.string.common_ready);
                        }
                    });

                } catch (STException e) {
                    // Every failure path here reacts the same way: it logs, shows the load-error
                    // hint and a long toast with the exception message, and leaves the detector
                    // unstarted.
                    e.printStackTrace();
                    changeHint(R.string.common_load_error);
                    Toast.makeText(LivenessActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    changeHint(R.string.common_load_error);
                    Toast.makeText(LivenessActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    changeHint(R.string.common_load_error);
                    Toast.makeText(LivenessActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    changeHint(R.string.common_load_error);
                    Toast.makeText(LivenessActivity.this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
                // Returning false removes this idle handler, so detector setup runs once per init
                // call.
                return false;
            }

        });
        // Stops the pool from taking new work; the submitted copies are already finished because
        // of the await above.
        executorService.shutdown();
    }

    private OnInteractiveLivenessListener mLivenessListener = new OnInteractiveLivenessListener() {

        // Last face count from onFaceCount; status 33 formats it into the hint text.
        private long mFaceCount;

        @Override
        public void onMotionSet(int motion, final int motionIndex) {
            // Stored so the voice toggle in onCreate can replay the notice for the current motion.
            mCurrentMotionIndex = motionIndex;
            mTipsView.setText(getDescription(motionIndex));
            if (mIsVoiceOn) {
                MediaController.getInstance().playNotice(LivenessActivity.this, motionIndex);
            }
        }

        @Override
        public void onFaceLocation(Location location) {
        }

        @Override
        public void onFaceCount(int count) {
            // Counts above one are checked against the time of the last posted update, so repeated
            // calls inside 50 ms return early.
            mFaceCount = count;
            if (count > 1) {
                // 50毫秒内不重复更新
                if (System.currentTimeMillis() - viewUpdateMillis < 50) {
                    return;
                }
                mTipsView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The timestamp is written on the tips view's thread through post, so it
                        // changes a little after the check that let this call through.
                        viewUpdateMillis = System.currentTimeMillis();
                    }
                });
            }
        }

        @Override
        public void onStatusUpdate(int status) {

            if (status == 2006) {
                changeHint(R.string.error_status_occlusion_brow);

            } else if (status == 2003) {
                changeHint(R.string.error_status_occlusion_eye);

            } else if (status == 2007) {
                changeHint(R.string.error_status_eye_closed);

            } else if (status == 2004) {
                changeHint(R.string.error_status_occlusion_nose);

            } else if (status == 2005) {
                changeHint(R.string.error_status_occlusion_mouth);

            } else if (status == 2010) {
                changeHint(R.string.error_status_too_close);

            } else if (status == 2009) {
                changeHint(R.string.error_status_too_far);

            } else if (status == 2008) {
                changeHint(R.string.error_status_out_bound);

            } else if (status == 22) {
                changeHint(R.string.error_face_angle_error);
            } else if (status == 24
                    || status == 25) {
                changeHint(R.string.error_light_to_dim);
            } else if (status == 23) {
                changeHint(R.string.error_pageant_blur);
            } else if (status == 3002) {
                changeHint(R.string.common_ready);
            } else if (status == 33) {
                // Unlike the other branches this sets the text directly on the calling thread,
                // using the stored face count as the format argument.
                layout_motions_hint.setText(getString(R.string.error_face_count_cheek, mFaceCount));
            } else {
                try {
                    changeHint(R.string.txt_hint_null);
                } catch (Exception e) {
                    changeHint(R.string.common_ready);
                }
            }
        }

        @Override
        public void onFailure(@ResultCode int code, InteractiveResult[] results) {
            String errStr = getErrorNotice(code);
            Intent intent;
            switch (code) {
                case 100:
                    return;
                case 30:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106: {
                    showDialog(LivenessActivity.this, errStr);
                    break;
                }
                default: {
                    intent = new Intent();
                    showError(getErrorNotice(code));
                    intent.putExtra("result_deal_error_inner", true);
                    setResult(ActivityUtils.convertResultCode(code), intent);
                    finish();
                    break;
                }
            }
        }

        @Override
        public void onSuccess(InteractiveResult[] bestFrame) {
            // Input stops first; the activity finishes only when at least one frame came back,
            // otherwise it stays open with input stopped.
            mStartInputData = false;
            if (bestFrame != null && bestFrame.length > 0) {
                List<byte[]> jpgDatas = new ArrayList<>();
                // Null entries are skipped, so a later frame moves up one position and
                // livenessPhotoIndex counts within the non-null frames.
                for (InteractiveResult interactiveResult : bestFrame) {
                    if (interactiveResult != null) {
                        jpgDatas.add(interactiveResult.resultJPEGImage);
                    }
                }
                // Returns an empty string when the list is empty or the index is at or past its
                // end, and filepath is then stored empty.
                String filepath = saveImages(jpgDatas, RESULT_PATH, livenessPhotoIndex);

                Intent intent = new Intent();
                intent.putExtra("result_deal_error_inner", false);
                try {
                    resultJSon.put("filepath", filepath);
                    // The index must fall in 0 to size minus one; outside that range the JSON
                    // carries no image, width or height.
                    if (livenessPhotoIndex < jpgDatas.size() && livenessPhotoIndex >= 0) {
                        byte[] returnPhotoData = jpgDatas.get(livenessPhotoIndex);
                        // A null bitmap also leaves width, height and data out of the JSON.
                        Bitmap returnBitmap = ImageUtils.getRightSizeOfBitmap2(returnPhotoData, koalaLivenessReturnWidth);
                        if (returnBitmap != null) {
                            int width = returnBitmap.getWidth();
                            int height = returnBitmap.getHeight();
                            resultJSon.put("width", width);
                            resultJSon.put("height", height);
                            String base64graph = "data:image/png;base64," + ImageUtils.base64(returnBitmap, quality);
                            resultJSon.put("data", base64graph);
                        }
                    }
                    // A JSONException skips the remaining puts, but the keys already set are still
                    // returned with RESULT_OK.
                    resultJSon.put("flag", 1);
                } catch (JSONException e) {
                }
                intent.putExtra(RETURN_DATA_KEY, resultJSon.toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    };

    /**
     * Must be called before startLiveness: onCreate checks FILES_PATH, and init copies the license
     * named here. For a pictures directory D the paths become D/liveness/ and
     * D/liveness/liveness_result/; only the first is created here.
     */
    public static void initLicense(Context context, String licensePath) {
        FILES_PATH = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/liveness/";
        RESULT_PATH = FILES_PATH + "liveness_result/";
        File f = new File(FILES_PATH);
        if (!f.exists()) {
            f.mkdirs();
        }
        Constants.FACE_LICENSE_FILE_NAME = licensePath;
    }

    /**
     * Set to true while the retry dialog is up and back to false as soon as either button is
     * clicked.
     */
    private boolean isDialogShowing;

    /**
     * Does nothing once the activity is finishing. Before showing, it stops audio and the
     * countdown so neither runs behind the dialog; the left button cancels the detector and closes
     * the activity, and the right button restarts through rebegin(105).
     */
    private void showDialog(final LivenessActivity activity, String msg) {
        if (activity != null && !activity.isFinishing()) {
            if (TextUtils.isEmpty(msg)) {
                msg = activity.getString(R.string.liveness_dialog_msg);
            }
            MediaController.getInstance().release();
            liveCircleTimeView.cancleTime();
            isDialogShowing = true;
            DialogController.getInstance().showDialog(activity, "提示",
                    msg,
                    "取消", "重试", new AlertDialog.Builder.AlertDialogClickListener() {
                        @Override
                        public void clickCallBack(AlertDialog.Builder.ButtonTypeEnum bte, AlertDialog ad) {
                            isDialogShowing = false;
                            ad.dismiss();

                            if (bte == AlertDialog.Builder.ButtonTypeEnum.LEFT_BUTTON) {
                                if (mDetector != null) {
                                    try {
                                        mDetector.cancel();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                LivenessActivity.this.finish();
                            } else if (bte == AlertDialog.Builder.ButtonTypeEnum.RIGHT_BUTTON) {
                                rebegin(105);
                            }
                        }
                    });
        }
    }

    /**
     * Same as the four-argument form with no negative-button listener for the permission dialog.
     */
    public static void startLiveness(Activity context, String params, int activityRequestCode) {
        startLiveness(context, params, activityRequestCode, null);
    }

    @Override
    public void changeHint(@StringRes final int resId) {
        // Posted to the hint view so callers off the UI thread can use it; a resource whose string
        // is empty leaves the current text in place.
        layout_motions_hint.post(new Runnable() {
            @Override
            public void run() {
                String text = getString(resId);
                if (text != null && text.length() > 0) {
                    layout_motions_hint.setText(resId);
                }
            }
        });
    }

    /**
     * Before the idle handler has built the detector this returns the fixed fallback text instead
     * of a version.
     */
    public String getFaceVersion() {
        if (mDetector != null)
            return mDetector.getVersion();
        return "获取失败";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty FILES_PATH means initLicense was never called; the activity shows a toast and
        // finishes with no result set.
        if (TextUtils.isEmpty(FILES_PATH)) {
            Toast.makeText(this, "请先调用initLicense初始化授权", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        String[] manifestPermission = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Android 6.0*+动态权限检查
        boolean perCheck = checkPermission(manifestPermission);
        if (!perCheck) {
            // Result code 2 tells the caller the permissions were missing.
            setResult(2);
            finish();
            return;
        }

        if (mDetector != null) {
            mDetector.getVersion();
        }

        // Files from an earlier run are removed only when the folder exists as a directory and can
        // be listed.
        File fileDir = new File(RESULT_PATH);
        if (fileDir.isDirectory() && fileDir.isDirectory()) {
            if (fileDir.listFiles() != null) {
                FileUtil.deleteFiles(RESULT_PATH);
            }
        }

        // Android 6.0*+动态权限检查
        if (!checkPermission(manifestPermission)) {

            showError(getString(R.string.common_error_no_camera_permission));
            Intent intent = new Intent();
            intent.putExtra("result_deal_error_inner", true);
            // This path also sets result code 2, adding result_deal_error_inner true and a visible
            // error message.
            setResult(2, intent);
            finish();
            return;
        }

        setContentView(R.layout.common_activity_liveness_motion);
        // The defaults here, voice on, width 600 and quality 80, match the defaults startLiveness
        // applies when building these extras.
        mIsVoiceOn = getIntent().getBooleanExtra("extra_voice", true);

        livenessPhotoIndex = getIntent().getIntExtra("livenessPhotoIndex", 0);

        koalaLivenessReturnWidth = getIntent().getIntExtra("width", 600);
        quality = getIntent().getIntExtra("quality", 80);

        int[] sequences = getIntent().getIntArrayExtra("extra_sequences");

        // A null or empty array keeps the superclass's mSequences.
        if (sequences != null && sequences.length > 0) {
            mSequences = sequences;
        }

        // One step entry per motion code, each starting as STEP_UNDO, with its label from
        // getDescription.
        for (int step : mSequences) {
            mCurrentStepBeans.add(new StepBean(getDescription(step), StepBean.StepState.STEP_UNDO));
        }

        mOverlayView = (AbstractOverlayView) findViewById(R.id.overlay_interactive);

        mTipsView = (TextView) findViewById(R.id.tips);
        layout_motions_hint = (TextView) findViewById(R.id.layout_motions_hint);
        mCameraPreviewView = (SenseCameraPreview) findViewById(R.id.camera_preview);

        bottomTextView = (TextView) findViewById(R.id.linkface_bottom_textview);

        liveCircleTimeView = findViewById(R.id.linkface_time_view);
        // When the countdown runs out the retry dialog opens, so a timeout can be retried like
        // codes 102 to 106.
        liveCircleTimeView.setCountTimeCallBack(new LiveCircleTimeView.CountTimeCallBack() {
            @Override
            public void stop() {
                showDialog(LivenessActivity.this, "识别时间到,请点击确认按钮重新开始识别");
            }
        });
        liveCircleTimeView.setVisibility(View.VISIBLE);

        // init returns only after the asset copies are done, so the countdown below starts after
        // copying and does not include that time.
        init();

        liveCircleTimeView.startCountdown();

        mSenseCamera = new SenseCamera.Builder(this)
                .setFacing(1)
                .setRequestedPreviewSize(640, 480)
                .build();

        // Stays false here; rebegin sets it to true and onSuccess clears it again.
        mStartInputData = false;

        findViewById(R.id.link_liveness_activity_close_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detector is cancelled before finishing; an exception from cancel is logged
                // and does not block closing.
                if (mDetector != null) {
                    try {
                        mDetector.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LivenessActivity.this.finish();
            }
        });


        soundPlayBtn = (ImageButton) findViewById(R.id.linkface_sound_play_btn);

        if (mIsVoiceOn) {
            soundPlayBtn.setBackgroundResource(R.drawable.linkface_icon_voice);
        } else {
            soundPlayBtn.setBackgroundResource(R.drawable.linkface_icon_novoice);
        }

        soundPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning voice off also releases the player; turning it on replays the notice for
                // the current motion unless none is set yet, which is marked by -1.
                if (mIsVoiceOn) {
                    MediaController.getInstance().release();
                    soundPlayBtn.setBackgroundResource(R.drawable.linkface_icon_novoice);
                    mIsVoiceOn = false;
                } else {
                    soundPlayBtn.setBackgroundResource(R.drawable.linkface_icon_voice);
                    mIsVoiceOn = true;
                    if (mCurrentMotionIndex != -1) {
                        MediaController.getInstance().playNotice(LivenessActivity.this, mCurrentMotionIndex);
                    }
                }
            }
        });

    }

    @Override
    public void rebegin(int errorCode) {

        if (mDetector != null) {
            try {
                mDetector.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mCurrentMotionIndex = -1;
        mTipsView.setText(null);
        MediaController.getInstance().release();
        liveCircleTimeView.startCountdown();
        mCameraPreviewView.setVisibility(View.VISIBLE);
        mOverlayView.setVisibility(View.VISIBLE);

        if (mDetector != null) {
            mDetector.setOrientation(mFaceOrientation);
            Rect area = mCameraPreviewView.convertViewRectToCameraPreview(mOverlayView.getMaskBounds());

            mDetector.setTargetRect(area);
            mDetector.setDetectMotionTypes(LivenessActivity.DEFAULT_MOTIONS);
            mDetector.start();
            changeHint(R.string.common_ready);
        }
        mStartInputData = true;
    }


    /**
     * @param resultData 回调数据
     * @param dir        图片文件所在文件夹
     * @param index      保存第几张图
     * @return 结果图片的地址
     */
    public String saveImages(List<byte[]> resultData, String dir, int index) {
        // Writes at most one file, the entry at index. The name is the current millisecond time
        // with its first five digits dropped: a time of 1234567890123 gives dir plus 67890123.jpg.
        String saveFileUrl = "";

        if (resultData == null || resultData.isEmpty()) {

            // A null or empty list returns the empty string without creating the folder.
            return saveFileUrl;
        }

        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        // An index at or past the list size saves nothing and returns the empty string.
        if (index < resultData.size()) {
            Date date = new Date();
            String name = date.getTime() + "";
            name = dir + name.substring(5) + ".jpg";

            FileUtil.saveBytes(resultData.get(index), name);
            saveFileUrl = name;

        }


        return saveFileUrl;
    }

    /**
     * Time of the last update posted by onFaceCount; the 50 ms check there reads it.
     */
    private long viewUpdateMillis;

    public static void startLiveness(final Activity context, final String params, final int activityRequestCode,
                                     @Nullable final DialogInterface.OnClickListener negativeButtonOnClickListener) {
        // An empty params string returns at once, with no permission request and no launch.
        if (TextUtils.isEmpty(params))
            return;

        // Camera and both storage permissions are requested under code 16; on a denial with that
        // code, a dialog is shown that can send the user to settings, using the given negative
        // listener.
        SimplePermissionsRequest.newBuilder().rationale("活检需要获取您的相机权限")
                .requestCode(16)
                .callback(new SimplePermissionsRequest.Callback() {
                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> perms) {
                        if (requestCode == 16) {
                            EasyPermissions.checkDeniedPermissionsNeverAskAgain(context, "活检需要获取您的相机权限", "确定", "取消",
                                    negativeButtonOnClickListener, perms);
                        }
                    }

                    // 权限获取后启动活体检测页面
                    @AfterPermissionGranted(16)
                    private void result() {
                        JSONObject jsonObject;
                        try {
                            // A malformed params string falls back to an empty object, so every
                            // option below takes its default.
                            jsonObject = new JSONObject(params);

                        } catch (Exception e) {
                            jsonObject = new JSONObject();
                        }
                        JSONArray actionArray = jsonObject.optJSONArray("actionArray");
                        if (actionArray == null) {
                            actionArray = new JSONArray();
                        }
                        // livenessPhoto defaults to 0, which the mapping below keeps at 0.
                        int livenessPhotoIndex = jsonObject.optInt("livenessPhoto");
                        int soundNotice = jsonObject.optInt("soundNotice", 1);
                        // Voice is on only for soundNotice 1, which is also the default.
                        boolean voiceSwitch = soundNotice == 1;
                        int width = jsonObject.optInt("width", 600);
                        int quality = jsonObject.optInt("quality", 80);
                        // Values outside 1 to 100 fall back to 80; for example 150 becomes 80.
                        if (quality <= 0 || quality > 100) {
                            quality = 80;
                        }

                        // Widths under 600 are raised to 600, so 320 becomes 600 while 800 stays.
                        if (width < 600) {
                            width = 600;
                        }

                        // Only action values 1 to 4 are copied; any other entry stays 0. For
                        // example [1, 7, 3] becomes [1, 0, 3].
                        int[] motionCodes = new int[actionArray.length()];
                        for (int i = 0; i < actionArray.length(); i++) {
                            int action = actionArray.optInt(i, 0);
                            if (action == 1) {
                                motionCodes[i] = 1;
                            } else if (action == 2) {
                                motionCodes[i] = 2;
                            } else if (action == 3) {
                                motionCodes[i] = 3;
                            } else if (action == 4) {
                                motionCodes[i] = 4;
                            }
                        }
                        // A livenessPhoto value from 1 to 4 takes the motion code at that
                        // position. For example, actionArray [2, 4, 1, 3] with livenessPhoto 2
                        // gives index 4. Any other value, or a position past the actions, gives 0.
                        if (livenessPhotoIndex > 0 && livenessPhotoIndex < 5 && livenessPhotoIndex <= motionCodes.length) {
                            livenessPhotoIndex = motionCodes[livenessPhotoIndex - 1];
                        } else {
                            livenessPhotoIndex = 0;
                        }

                        String.valueOf(motionCodes);

                        // The extra keys set below are the ones onCreate reads back.
                        Intent intent = new Intent(context, LivenessActivity.class);

                        intent.putExtra("extra_voice", voiceSwitch);
                        intent.putExtra("extra_sequences", motionCodes);
                        intent.putExtra("livenessPhotoIndex", livenessPhotoIndex);
                        intent.putExtra("width", width);
                        intent.putExtra("quality", quality);

                        // The caller receives the outcome in onActivityResult under
                        // activityRequestCode, with RETURN_DATA_KEY set on success.
                        context.startActivityForResult(intent, activityRequestCode);
                    }

                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> perms) {

                    }
                }).permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .build()
                .requestPermissions(context);
    }


    /**
     * Returns a fixed message instead of a version; getFaceVersion asks the detector directly.
     */
    @Deprecated
    public static String getLibraryVersion() {
        return "该方法已获取不到版本";
    }

    /**
     * Returns a fixed version string for this wrapper, not the detector's version.
     */
    public static String getVersion() {
        return "1.0.4";
    }
}
