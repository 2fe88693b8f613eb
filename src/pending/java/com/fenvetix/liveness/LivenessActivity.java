/*
 * Runs an interactive motion-liveness check: onCreate clears old results, checks camera and
 * storage permission, reads options from the launching intent, copies model and licence assets
 * into FILES_PATH, then starts the liveness SDK, a countdown and the front camera. The SDK reports
 * back through mLivenessListener, which sets tips as the face is tracked, restarts the SDK with
 * the motion sequence once the face is aligned, and announces each motion. On success it saves the
 * images and returns a JSON result. Timeouts and four recoverable errors open a dialog whose
 * button calls rebegin to restart the whole flow; any other error finishes with a converted result
 * code.
 */
package com.fenvetix.liveness;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenvetix.koalajs.R;
import com.fenvetix.koalajs.util.ImageUtils;
import com.fenvetix.liveness.camera.SenseCamera;
import com.fenvetix.liveness.camera.SenseCameraPreview;
import com.fenvetix.liveness.type.StepBean;
import com.fenvetix.liveness.util.MediaController;
import com.fenvetix.liveness.view.AbstractOverlayView;
import com.fenvetix.liveness.view.LiveCircleTimeView;
import com.fenvetix.liveness.view.dialog.AlertDialog;
import com.fenvetix.liveness.view.dialog.DialogController;
import com.sensetime.senseid.sdk.liveness.interactive.InteractiveLivenessApi;
import com.sensetime.senseid.sdk.liveness.interactive.OnLivenessListener;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.interactive.common.util.FileUtil;
import com.sensetime.senseid.sdk.liveness.interactive.type.FaceOcclusion;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：UI逻辑
 * 活体检测----动作检测
 */
public class LivenessActivity extends AbstractCommonMotionLivingActivity {
    private static final String TAG = "LivenessActivity";
    public static final String RETURN_DATA_KEY = "live_data";
    private static final String ANTI_SPOOFING_MODEL_FILE_NAME = "M_Liveness_Antispoofing.model";

    private LiveCircleTimeView liveCircleTimeView;
    private ImageButton soundPlayBtn;
    private boolean isDialogShowing;
    /**
     * Filled only on successful detection and returned as a string under RETURN_DATA_KEY.
     */
    private JSONObject resultJSon = new JSONObject();
    /**
     * Passed to saveImages to pick which saved frame's path is returned.
     */
    private int livenessPhotoIndex = 0;
    /**
     * Target width for the returned bitmap; the intent default is 300.
     */
    private int koalaLivenessReturnWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //1.准备好目录
        File dir = new File(RESULT_PATH);
        // Deletes the result directory only when it exists as a directory with listable contents,
        // so files from an earlier run are not mixed into this run's result.
        if (dir.isDirectory() && dir.isDirectory() && dir.listFiles() != null) {
            FileUtil.deleteResultDir(RESULT_PATH);
        }

        //2.检查权限
        if (!checkPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showError(getString(R.string.common_error_no_camera_permission));
            Intent data = new Intent();
            data.putExtra("result_deal_error_inner", true);
            setResult(2, data);
            finish();
            return;
        }

        setContentView(R.layout.common_activity_liveness_motion);
        // Intent defaults: voice on, difficulty 2, photo index 0, width 300.
        mIsVoiceOn = getIntent().getBooleanExtra("extra_voice", true);
        mDifficulty = getIntent().getIntExtra("extra_difficulty", 2);
        livenessPhotoIndex = getIntent().getIntExtra("livenessPhotoIndex", 0);
        koalaLivenessReturnWidth = getIntent().getIntExtra("width", 300);
        int sequences[] = getIntent().getIntArrayExtra("extra_sequences");
        // An absent or empty array keeps the inherited mSequences.
        if (sequences != null && sequences.length > 0) {
            mSequences = sequences;
        }
        // One STEP_UNDO step per motion, in the same order as mSequences.
        for (int motion : mSequences) {
            mCurrentStepBeans.add(new StepBean(getMotionName(motion), StepBean.StepState.STEP_UNDO));
        }

        mOverlayView = (AbstractOverlayView) findViewById(R.id.overlay_interactive);
        mTipsView = (TextView) findViewById(R.id.tips);
        mCameraPreviewView = (SenseCameraPreview) findViewById(R.id.camera_preview);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.link_liveness_activity_viewstub);
        frameLayout.removeAllViews();
        // Inflated without a parent and attached to the emptied frame at the end of this block,
        // after its views are wired.
        View inflate = LayoutInflater.from(this).inflate(R.layout.linkface_liveness_activity_bottom_run, null);
        //设置底部提示文字
        TextView bottomTextView = (TextView) inflate.findViewById(R.id.linkface_bottom_textview);
        SpannableStringBuilder style = new SpannableStringBuilder(getString(R.string.liveness_bottom_reminder));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E59D51"));
        // Colours the characters from offset 28 up to, but not including, 32; the reminder string
        // must be at least 32 characters long, or setSpan throws IndexOutOfBoundsException.
        style.setSpan(foregroundColorSpan, 28, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bottomTextView.setText(style);

        liveCircleTimeView = (LiveCircleTimeView) inflate.findViewById(R.id.linkface_time_view);
        // When the countdown runs out, the dialog appears, and its button restarts detection
        // through rebegin.
        liveCircleTimeView.setCountTimeCallBack(new LiveCircleTimeView.CountTimeCallBack() {
            //结束
            @Override
            public void stop() {
                Log.d(TAG, "stop: 计时结束");
                showDialog(LivenessActivity.this, "识别时间到,请点击确认按钮重新开始识别");
            }
        });
        frameLayout.addView(inflate);

        // 准备用到的模型和License
        File filesPath = new File(FILES_PATH);
        // The directory must exist before the copies below write into it.
        if (!filesPath.exists()) {
            filesPath.mkdirs();
        }
        FileUtil.copyAssetsToFile(LivenessActivity.this, "M_Detect_Hunter_SmallFace.model", FILES_PATH + "M_Detect_Hunter_SmallFace.model");
        FileUtil.copyAssetsToFile(LivenessActivity.this, "M_Align_occlusion.model", FILES_PATH + "M_Align_occlusion.model");
        FileUtil.copyAssetsToFile(LivenessActivity.this, "M_Liveness_Cnn_half.model", FILES_PATH + "M_Liveness_Cnn_half.model");
        FileUtil.copyAssetsToFile(LivenessActivity.this, "M_Liveness_Antispoofing.model", FILES_PATH + ANTI_SPOOFING_MODEL_FILE_NAME);
        FileUtil.copyAssetsToFile(LivenessActivity.this, "SenseID_Liveness_Interactive.lic", FILES_PATH + "SenseID_Liveness_Interactive.lic");
        //3.初始化交互式活体
        InteractiveLivenessApi.init(LivenessActivity.this, FILES_PATH + "SenseID_Liveness_Interactive.lic",                  //授权文件和分别路径
                FILES_PATH + "M_Detect_Hunter_SmallFace.model",//第一重模型
                FILES_PATH + "M_Align_occlusion.model",       //第二重模型
                FILES_PATH + "M_Liveness_Cnn_half.model",      //第三重模型
                FILES_PATH + ANTI_SPOOFING_MODEL_FILE_NAME,   //第四重模型
                mLivenessListener);                                             //接口

        // Starts without a motion sequence; the real sequence is passed only when onAligned calls
        // start again.
        InteractiveLivenessApi.start(null, mDifficulty);
        liveCircleTimeView.startCountdown();
        //4.创建摄像头
        mSenseCamera = new SenseCamera.Builder(this)
                .setFacing(1)                                                        // 使用前置摄像头
                .setRequestedPreviewSize(640, 480)                                   // 设置摄像头Preview尺寸
                .build();

        // Input stays off until onInitialized or rebegin turns it on.
        mStartInputData = false;
        findViewById(R.id.link_liveness_activity_close_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the SDK run before closing; no result is set here, so the caller gets
                // Activity's default result.
                InteractiveLivenessApi.cancel();
                finish();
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
                // Turning voice off releases any playing notice. Turning it back on replays the
                // notice for the current motion, unless the index is -1, as rebegin leaves it
                // before a motion is set.
                if (mIsVoiceOn) {
                    MediaController.getInstance().release();
                    soundPlayBtn.setBackgroundResource(R.drawable.linkface_icon_novoice);
                    mIsVoiceOn = false;
                } else {
                    soundPlayBtn.setBackgroundResource(R.drawable.linkface_icon_voice);
                    mIsVoiceOn = true;
                    if (mCurrentMotionIndex != -1) {
                        MediaController.getInstance().playNotice(LivenessActivity.this,
                                mSequences[mCurrentMotionIndex]);
                    }
                }
            }
        });
    }

    private void showDialog(final LivenessActivity activity, String msg) {
        // Does nothing once the activity is finishing; an empty message falls back to the default
        // dialog text.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String string = TextUtils.isEmpty(msg) ? activity.getString(R.string.liveness_dialog_msg) : msg;
        Log.d(TAG, "showDialog: " + string);
        // Stops audio and the countdown before the dialog opens, so the timer cannot fire another
        // dialog while this one is shown.
        MediaController.getInstance().release();
        liveCircleTimeView.cancleTime();
        isDialogShowing = true;
        DialogController.getInstance().showDialog(activity, "肖像提示", string, "", "确定", new AlertDialog.Builder.AlertDialogClickListener() {
            @Override
            public void clickCallBack(AlertDialog.Builder.ButtonTypeEnum btnType, AlertDialog dialog) {
                isDialogShowing = false;
                // Every dialog, whatever its cause, restarts through rebegin with STID_E_TIMEOUT.
                rebegin(ResultCode.STID_E_TIMEOUT);
            }
        });
    }

    @Override
    void rebegin(ResultCode resultCode) {
        // Restart order: cancel the current run, reset the motion index, tips and audio, restart
        // the countdown, show the preview and overlay again, then start a new alignment pass
        // without a sequence and re-enable input.
        InteractiveLivenessApi.cancel();
        mCurrentMotionIndex = -1;
        mTipsView.setText(null);
        MediaController.getInstance().release();
        liveCircleTimeView.startCountdown();
        mCameraPreviewView.setVisibility(View.VISIBLE);
        mOverlayView.setVisibility(View.VISIBLE);
        InteractiveLivenessApi.start(null, mDifficulty);
        mStartInputData = true;
    }

    /**
     * Callbacks from the SDK drive the whole flow. Initialization enables input, alignment starts
     * the motions, and detection ends in either a result or an error.
     */
    private OnLivenessListener mLivenessListener = new OnLivenessListener() {
        /**
         * 1.初始化完成
         */
        @Override
        public void onInitialized() {
            mStartInputData = true;
        }

        /**
         * 2.实时检测过程
         */
        private long lastStatusUpdateTime;

        @Override
        public void onStatusUpdate(int detectedStatus, FaceOcclusion occlusion, int distance) {
            // Drops updates that arrive within 300 ms of the last shown one, except status 0. For
            // example, after an update at 1000 ms, a status-3 update at 1200 ms is ignored and one
            // at 1350 ms is shown.
            if (SystemClock.elapsedRealtime() - lastStatusUpdateTime < 300 && detectedStatus != 0) {
                return;
            }

            // Status 3 builds a list of every part whose occlusion state is 2, joined by "、". With
            // only the eye and mouth covered, the text is the eye string, "、", then the mouth
            // string. If no part is in state 2, the list is empty.
            if (detectedStatus == 3) {
                boolean hasPrevious = false;
                StringBuffer partDescription = new StringBuffer();
                if (occlusion.getBrowOcclusionState() == 2) {
                    partDescription.append(getString(R.string.common_covered_brow));
                    hasPrevious = true;
                }
                if (occlusion.getEyeOcclusionState() == 2) {
                    partDescription.append(hasPrevious ? "、" : "").append(getString(R.string.common_covered_eye));
                    hasPrevious = true;
                }
                if (occlusion.getNoseOcclusionState() == 2) {
                    partDescription.append(hasPrevious ? "、" : "").append(getString(R.string.common_covered_nose));
                    hasPrevious = true;
                }
                if (occlusion.getMouthOcclusionState() == 2) {
                    partDescription.append(hasPrevious ? "、" : "").append(getString(R.string.common_covered_mouth));
                }
                String description = partDescription.toString();
                mTipsView.setText(getString(R.string.common_face_covered, description));
            } else if (distance == -1) {
                mTipsView.setText(R.string.common_face_too_close);
            } else if (distance == 1) {
                mTipsView.setText(R.string.common_face_too_far);
            } else {
                // With normal distance, status 0 shows the detecting tip and any other status
                // shows tracking lost.
                mTipsView.setText(detectedStatus == 0 ? R.string.common_detecting : R.string.common_tracking_missed);
            }

            lastStatusUpdateTime = SystemClock.elapsedRealtime();
        }


        /**
         * 3.返回错误
         */
        @Override
        public void onError(ResultCode code) {
            // The four listed codes all open the restart dialog. Any other code shows an error and
            // finishes with the code converted by ActivityUtils.convertResultCode. onDetectOver
            // also routes non-OK codes here.
            String errorNotice = getErrorNotice(code);
            switch (code) {
                case STID_E_NOFACE_DETECTED://检测没有人脸
                    showDialog(LivenessActivity.this, errorNotice);
                    break;
                case STID_E_DETECT_FAIL:
                    showDialog(LivenessActivity.this, errorNotice);
                    break;
                case STID_E_HACK://攻击行为被检测到
                    showDialog(LivenessActivity.this, errorNotice);
                    break;
                case STID_E_TIMEOUT://超时
                    showDialog(LivenessActivity.this, errorNotice);
                    break;
                default:
                    Intent data = new Intent();
                    showError(getErrorNotice(code));
                    data.putExtra("result_deal_error_inner", true);
                    setResult(ActivityUtils.convertResultCode(code), data);
                    finish();
                    break;
            }

        }

        /**
         * 4.结束
         */
        @Override
        public void onDetectOver(ResultCode code, byte[] imagesData, List livenessDetectList) {
            // Input stops, and the raw image data is saved even when detection failed.
            mStartInputData = false;
            if (imagesData != null && imagesData.length > 0) {
                FileUtil.saveDataToFile(imagesData, RESULT_PATH + "motionLivenessResult");
            }
            if (ResultCode.OK == code) {
                // On success, returns the saved image path that is used below for both filepath
                // and the bitmap.
                String imagespath = saveImages(livenessDetectList, RESULT_PATH, livenessPhotoIndex);//保存多张图
                Intent data = new Intent();
                data.putExtra("result_deal_error_inner", false);
                //解析返回值
                try {
                    resultJSon.put("filepath", imagespath);
                    // The image is scaled toward koalaLivenessReturnWidth. If decoding gives null,
                    // the JSON holds only filepath and flag.
                    Bitmap bitmap = ImageUtils.getRightSizeOfBitmap2(new File(imagespath), koalaLivenessReturnWidth);
                    if (bitmap != null) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        resultJSon.put("width", width);
                        resultJSon.put("height", height);
                        // Encodes the bitmap with ImageUtils.base64 and prefixes it as a PNG data
                        // URI.
                        String imageData = "data:image/png;base64," + ImageUtils.base64(bitmap);
                        resultJSon.put("data", imageData);
                    }
                    resultJSon.put("flag", 1);
                } catch (JSONException e) {

                }
                // If a put throws JSONException, the keys added before it are still returned with
                // RESULT_OK.
                data.putExtra(RETURN_DATA_KEY, resultJSon.toString());
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                onError(code);
            }
        }

        /**
         * 5.人脸已对准，开始动作检测
         */
        @Override
        public void onAligned() {
            // Recolours the mask, clears tips, and restarts the SDK, this time with the full
            // motion sequence.
            mOverlayView.setMaskPathColor(mOverlayView.getResources().getColor(R.color.common_interaction_ginger_yellow));
            mTipsView.setText(null);
            InteractiveLivenessApi.start(mSequences, mDifficulty);
        }

//      6.语音提醒用户下个动作
        @Override
        public void onMotionSet(int index, int motion) {
            // Storing the index lets the voice button replay the current motion. The tip and the
            // voice read mSequences at this index rather than the motion argument.
            mCurrentMotionIndex = index;
            mTipsView.setText(getMotionDescription(mSequences[mCurrentMotionIndex]));
            if (mIsVoiceOn) {
                MediaController.getInstance().playNotice(LivenessActivity.this,
                        mSequences[mCurrentMotionIndex]);
            }
        }
    };
}
