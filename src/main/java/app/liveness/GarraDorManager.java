/*
 * Connects the native face detector and FrameProcessor to the liveness screen through static
 * state. detectLiveness and cropAndSave work on single bitmaps. detectFaceInFrame checks how
 * 480x640 preview frames are framed and lit before detection starts, and onFrame turns
 * FrameProcessor results into result codes and step changes on the activity. setStep chooses which
 * action the workers check. detector and processor must be assigned before use, and each listener
 * field is cast to a specific listener class, so it must hold an instance of that class.
 */
package app.liveness;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hisign.FaceSDK.FaceGarraDor;
import com.hisign.facedetectv1small.FaceDetect;
import com.hisign.facedetectv1small.GarraDor;
import com.hisign.matching.UvcInputAPI;
import com.garrador.GarraDorActivity;

import app.garrador.GarraDorAbortListener;
import app.garrador.GarraDorCancelListener;
import app.garrador.GarraDorErrorListener;
import app.garrador.GarraDorFaceListener;
import app.garrador.GarraDorFrameListener;
import app.garrador.GarraDorPhotoListener;
import app.garrador.GarraDorProgressListener;
import app.garrador.GarraDorResultListener;
import app.garrador.GarraDorStartListener;
import app.garrador.GarraDorStepListener;
import app.garrador.GarraDorStopListener;
import f.l.camera.ImageUtils2;

import java.nio.ByteBuffer;
import java.util.TreeMap;

public class GarraDorManager {
    /**
     * Detects Liveness on a single image
     * @param   bmpImage	input bitmap
     * @return	detection result
     */
    public static int detectLiveness(Bitmap bmpImage)
    {
        byte[] grayBytes = null;
        int width = bmpImage.getWidth();
        int height = bmpImage.getHeight();
        // The buffer assumes 4 bytes per pixel; detector.c then fills a one-byte-per-pixel image
        // from it.
        ByteBuffer byteBuffer = ByteBuffer.allocate( width  * height * 4);
        bmpImage.copyPixelsToBuffer(byteBuffer);
        grayBytes = byteBuffer.array();
        byte[] imageRGB = new byte[width * height ];
        detector.c(grayBytes, imageRGB, bmpImage.getWidth(), bmpImage.getHeight());

        System.gc();
        Rect dstImgSize = new Rect();
        dstImgSize.left = 0;
        dstImgSize.top = 0;
        dstImgSize.right = width;
        dstImgSize.bottom = height;
        FaceDetect.b_2[] facesInfo ;
        facesInfo = new FaceDetect.b_2[20];
        for(int i = 0; i<20; i++){
            facesInfo[i] = new FaceDetect.b_2();
        }

        // In/out array as in FrameProcessor: slot 0 is set to 1 and slot 2 is read back as the
        // result after the native call.
        int[] garraDor = new int[34]; //检测数组
        //要求检测值
        int maxSize = 1;
        garraDor[0] = maxSize;
        garraDor[1] = 0;
        garraDor[2] = 0;
        FaceGarraDor.jniGarraDorProcess(imageRGB , garraDor);
        //返回值
        return garraDor[2];
    }


    static public FaceDetect detector;
    public static FrameProcessor processor;
    /**
     * Set by setStep to step[0] and reset to 10 when a step passes; onFrame only lets a stable
     * face pass a step without IsLive while it is 0.
     */
    public static int cooldown = 10;
    /**
     * While true, a further passing frame does not advance the step again; it is set when a step
     * passes and cleared by setStep with any value other than 6.
     */
    public static boolean inTransition;
    public static int[] stepOrder;
    /**
     * Reset to 0 whenever a step passes.
     */
    public static int frameCounter;
    static {
        stepOrder = new int[]{0, 1, 2};
    }
    public static PositionListener positionListener;
    public static ColorListener colorListener;
    public static ContinuityListener continuityListener;
    public static NoFaceListener noFaceListener;
    public static NotSingleFaceListener notSingleFaceListener;
    public static FailListener failListener;
    public static ReadyListener readyListener;
    public static MovementListener movementListener;

    /**
     * Detects a face in the frame, analyses its quality and passes the frame on to liveness detection
     * @param	faceFrame	bounding box the detected face has to lie within
     * @param       imageYUV	input image in YUV format
     * @param	is3d	false returns the face quality without checking position and brightness
     * @return	face quality, or null when no fitting face was found
     */
    public static FaceDetect.a_2 detectFaceInFrame(FaceDetect.b_2 faceFrame, byte[] imageYUV,boolean is3d)
    {

        //	Data
        byte[] grayBytes = null;
        // Frames are taken to be 480 wide and 640 tall: 4 bytes per pixel for the colour image and
        // 1 for the grey one.
        byte[] imgRGB = new byte[640*480*4];
        UvcInputAPI.UVCYuvtoRgb(480, 640, imageYUV, imgRGB);

        grayBytes = new byte[640 * 480];
        detector.c(imgRGB, grayBytes, 480, 640);

        FrameProcessor.Result2 result = new FrameProcessor.Result2();
        // The processor may drop this frame while it is busy, and result then keeps its defaults.
        // It receives the current faces array, and the faces field is replaced below before
        // detector.b fills the new one.
        processor.process(imageYUV, result, GarraDorManager.faces, GarraDorManager.points );







        Rect dstImgSize = new Rect();
        dstImgSize.left = 0;
        dstImgSize.top = 0;
        dstImgSize.right = 480;
        dstImgSize.bottom = 640;
        int[] faceNum = new int[1];
        int w1 = 480;
        // Starts at the array's capacity of 20; its value after detector.b is treated as the
        // number of faces found.
        faceNum[0] = 20;
        GarraDorManager.faces = new FaceDetect.b_2[20];
        for(int i = 0; i<20; ++i){
            GarraDorManager.faces[i] = new FaceDetect.b_2();
        }
        //检测人脸
        detector.b(1, grayBytes, 480, 640, dstImgSize, 40, w1, GarraDorManager.faces, faceNum);

        FaceDetect.a_2 faceQuality = new FaceDetect.a_2();
        int[] facePos = new int[4];
        // Only the first face's box goes into the quality analysis.
        facePos[0] = GarraDorManager.faces[0].a;
        facePos[1] = GarraDorManager.faces[0].b;
        facePos[2] = GarraDorManager.faces[0].c;
        facePos[3] = GarraDorManager.faces[0].d;
        //人脸质量分析
        detector.d(grayBytes, facePos, faceQuality, 480, 640);
        // Without is3d the quality is returned with no position or brightness check and no
        // listener calls.
        if(!is3d)
            return faceQuality;

        // With no face, or when the previous batch reported BadContinuity, the bright-frame count
        // restarts and the fail step is signalled.
        if(faceNum[0] <= 0|| GarraDor.c_2.BadContinuity==result.error){
            GarraDorManager.darkCount = 0;
            if(GarraDorManager.failListener!= null){
                ((GarraDorStepListener) GarraDorManager.failListener).onStep();
            }
            return null;
        }else if (480 - GarraDorManager.faces[0].c > faceFrame.a ||
                faceFrame.b > GarraDorManager.faces[0].b ||
                480 - GarraDorManager.faces[0].a < faceFrame.c ||
                faceFrame.d < GarraDorManager.faces[0].d) {
            //fail修改布局
            GarraDorManager.darkCount = 0;
            if(GarraDorManager.failListener!= null){
                ((GarraDorStepListener) GarraDorManager.failListener).onStep();
            }
            return null;
        }
        // A quality value above 80 counts as bright: the reminder is hidden and darkCount, which
        // counts bright frames in a row, goes up; a darker frame resets it and shows the dark
        // reminder text.
        if(faceQuality.b>80) {

            if (GarraDorManager.startListener != null) {
                //分析结果为亮
                GarraDorStopListener listener = (GarraDorStopListener) GarraDorManager.startListener;
                listener.activity.remindAnimation.stop();
                GarraDorActivity activity = listener.activity;
                RelativeLayout remindLayout = activity.remindLayout;
                if (remindLayout != null) {
                    activity.remindVisible = false;
                    remindLayout.setVisibility(View.INVISIBLE);
                }
            }
            GarraDorManager.darkCount += 1;
        }else {
            //分析结果为暗
            GarraDorManager.darkCount = 0;
            if(GarraDorManager.lightListener != null){
                GarraDorActivity activity = ((GarraDorPhotoListener)GarraDorManager.lightListener).activity;
                activity.remindVisible = true;
                RelativeLayout remindLayout = activity.remindLayout;
                if (remindLayout != null) {
                    remindLayout.setVisibility(View.VISIBLE);
                }
                TextView remindText = activity.remindText;
                if (remindText != null) {
                    remindText.setText(activity.getResources().getString(ImageUtils2.getResourceId("string", "htjc_guide_remind_dark")));
                }
            }
        }
        // Five bright, well-placed frames in a row start detection, but only if the activity is
        // neither detecting nor failed, is waiting for light, and is either out of preview mode or
        // confirmed. Example: values 85, 90, 70 reset the count at the third frame.
        if (GarraDorManager.darkCount >= 5) {
            GarraDorManager.darkCount = 0;
            if(GarraDorManager.darkListener != null){
                //检测结果为亮
                GarraDorActivity activity = ((GarraDorStartListener) GarraDorManager.darkListener).activity;
                if (!activity.detecting && !activity.detectionFailed
                        && (!activity.previewMode || activity.startConfirmed) && activity.waitingForLight) {
                    activity.waitingForLight = false;
                    RelativeLayout remindLayout = activity.remindLayout;
                    if (remindLayout != null) {
                        remindLayout.setVisibility(View.GONE);
                    }
                    ImageView frameView = activity.frameView;
                    if (frameView != null) {
                        frameView.setBackgroundResource(ImageUtils2.getResourceId("drawable", "htjc_normal"));
                    }
                    activity.capturing = true;
                    activity.startRequested = true;
                    activity.startDetection();
                }
            }
        }
        return faceQuality;
    }



    /**
     * 处理摄像头图像
     * @param	imageYUV	YUV格式位图
     */
    public static int noFaceCount= 0;
    public static int notSingleFaceCount= 0;
    /**
     * Acts on the previous batch's result. A dropped frame leaves error null and faceCount 0, so
     * no branch does anything.
     */
    public static void onFrame(byte[] imageYUV)
    {
        //	人脸检测
        FrameProcessor.Result2 result = new FrameProcessor.Result2();
        processor.process(imageYUV, result, faces, points);

        //	检测状态
        int currentCooldown = cooldown;
        if(GarraDor.c_2.NoFace == result.error){
            // The eleventh NoFace result ends detection with -1002, but only while the activity is
            // detecting and its resultCode equals "-1011"; the count then starts over. A one-face
            // result resets it.
            noFaceCount++;

            if(noFaceCount <=10){
                return;
            }
            if(noFaceListener!=null){
                GarraDorActivity activity = ((GarraDorErrorListener)noFaceListener).activity;
                if (activity.detecting && AppHelpers.equalsIgnoreCase(activity.resultCode, "-1011")) {
                    activity.capturing = false;
                    activity.stopDetection();
                    activity.timerCount = 0;
                    activity.hasError = true;
                    activity.resultCode = "-1002";
                    activity.finishDetection(false);
                    activity.processing = false;
                }
            }
            noFaceCount= 0;
        }else if(GarraDor.c_2.NotSingleFace==result.error){
            // Same pattern with a lower limit: the fourth NotSingleFace result ends detection with
            // -1003.
            notSingleFaceCount++;

            if(notSingleFaceCount<=3){
                return;
            }
            if(notSingleFaceListener!=null){
                GarraDorActivity activity = ((GarraDorProgressListener)notSingleFaceListener).activity;
                if (activity.detecting && AppHelpers.equalsIgnoreCase(activity.resultCode, "-1011")) {
                    activity.capturing = false;
                    activity.stopDetection();
                    activity.timerCount = 0;
                    activity.hasError = true;
                    activity.resultCode = "-1003";
                    activity.finishDetection(false);
                    activity.processing = false;
                }
            }
            notSingleFaceCount= 0;
        }else if (result.faceCount == 1 ) {

            noFaceCount= 0;
            notSingleFaceCount= 0;

            // The step passes on IsLive, or on any result once cooldown is 0 and faceStable is
            // set. Otherwise errors map to codes: Bad3DStructure -1008, BadColor -1009,
            // BadContinuity -1010, and the three remaining kinds -1005. Any other result, such as
            // NoError, does nothing.
            if(GarraDor.c_2.IsLive!=result.error && (currentCooldown!=0 || !faceStable)){
                if(GarraDor.c_2.Bad3DStructure==result.error){//非真人
                    if(positionListener!=null){
                        GarraDorActivity activity = ((GarraDorAbortListener)positionListener).activity;
                        if (activity.detecting && activity.stepStarted && activity.stepRunning) {
                            activity.hasError = true;
                            activity.stopDetection();
                            activity.timerCount = 0;
                            activity.resultCode = "-1008";
                        }
                    }
                }else if(GarraDor.c_2.BadColor==result.error){//颜色
                    if(colorListener!=null){
                        GarraDorActivity activity = ((GarraDorFrameListener)colorListener).activity;
                        if (activity.detecting && activity.stepStarted && activity.stepRunning) {
                            activity.hasError = true;
                            activity.stopDetection();
                            activity.timerCount = 0;
                            activity.resultCode = "-1009";
                        }
                    }
                }else if(GarraDor.c_2.BadContinuity==result.error){//异常移动
                    if(continuityListener!=null){
                        GarraDorActivity activity = ((GarraDorFaceListener)continuityListener).activity;
                        boolean detecting = activity.detecting;
                        // In preview mode before confirmation, BadContinuity clears the cached
                        // images and darkCount, so the five-bright-frame count in
                        // detectFaceInFrame starts over.
                        if (detecting || !activity.ignoreContinuity) {
                            if (!detecting && activity.previewMode && !activity.startConfirmed) {
                                TreeMap images = activity.imageCache.images;
                                if (images != null) {
                                    images.clear();
                                }
                                darkCount = 0;
                            } else if (activity.stepStarted && activity.stepRunning && detecting) {
                                activity.hasError = true;
                                activity.stopDetection();
                                activity.timerCount = 0;
                                activity.resultCode = "-1010";
                            }
                        }
                    }
                }else if(GarraDor.c_2.FaceDetectError==result.error || GarraDor.c_2.BadMovementType==result.error
                        || GarraDor.c_2.GarraDorError==result.error){//异常操作及其他
                    if(movementListener!=null){
                        GarraDorActivity activity = ((GarraDorResultListener)movementListener).activity;
                        if (activity.detecting && activity.stepStarted && activity.stepRunning) {
                            activity.hasError = true;
                            activity.stopDetection();
                            activity.timerCount = 0;
                            activity.resultCode = "-1005";
                        }
                    }
                }
            }else if(!inTransition){
                // Setting inTransition first lets each step pass only once, until setStep clears
                // it.
                inTransition = true;
                frameCounter = 0;
                cooldown=10;
                ImageUtils2.frameCounter = 0;
                if(readyListener!=null){
                    //开始检测
                    GarraDorActivity activity = ((GarraDorCancelListener)readyListener).activity;
                    if (activity.stepStarted && activity.stepRunning) {
                        activity.stepPassed = true;
                        activity.hasError = false;
                        int nextStep = ++activity.stepIndex;
                        activity.processing = false;
                        int[] steps = activity.steps;
                        // After the last step the run completes if any image was cached; otherwise
                        // it fails with -1007.
                        if (steps.length <= nextStep) {
                            activity.stepPassed = false;
                            int size = activity.imageCache.images.size();
                            if (size > 0) {
                                activity.completed = true;
                            } else {
                                activity.resultCode = "-1007";
                                activity.detectionFailed = true;
                                activity.hasError = true;
                            }
                        } else {
                            activity.timerCount = 0;
                            // Otherwise the motion state moves from 6 to 11 with the step
                            // animation, and setStep({6}) switches the processor to action ordinal
                            // 6 while keeping inTransition set.
                            if (activity.motionState.getState() == 6) {
                                activity.stepPassed = false;
                                activity.motionState.setState(11);
                                activity.animationView.setVisibility(View.VISIBLE);
                                (activity.stepAnimation = (AnimationDrawable) activity.animationView.getBackground()).start();
                            }
                            setStep(new int[]{6});
                            activity.currentStep = 6;
                        }
                    }
                }
            }
        }
    }
    public static int darkCount;
    public static PointF[] points;
    public static FaceDetect.b_2[] faces;
    /**
     * step[0] is both the cooldown and an ordinal of GarraDor.d_2, so it must be within that
     * enum's range. Example: {0} sets cooldown 0 and clears inTransition, which lets a stable face
     * pass the step. {6} sets inTransition.
     */
    public static void setStep(int[] step)
    {
        if(6 == step[0]){
            inTransition = true;
        }else {
            inTransition=false;
        }
        cooldown = step[0];

        //garraDor
        if(processor!=null){
            // With no processor only cooldown and inTransition change.
            processor.actionType = GarraDor.d_2.values()[step[0]];
        }

    }

    public static boolean faceStable;

    public static StartListener startListener;

    public static LightListener lightListener;

    public static DarkListener darkListener;
    //裁剪
    //裁剪保存头像
    public static boolean cropAndSave(Bitmap bmpImage, String saveLoc){
        byte[] grayBytes = null;
        byte[] imageRGB1 = null;
        // Same 4-bytes-per-pixel copy and conversion as in detectLiveness.
        ByteBuffer byteBuffer = ByteBuffer.allocate(4 * bmpImage.getWidth() * bmpImage.getHeight());
        bmpImage.copyPixelsToBuffer(byteBuffer);
        grayBytes = byteBuffer.array();
        imageRGB1 = new byte[bmpImage.getWidth() * bmpImage.getHeight()];
        detector.c(grayBytes, imageRGB1, bmpImage.getWidth(), bmpImage.getHeight());

        Rect dstImgSize = new Rect();
        dstImgSize.left = 0;
        dstImgSize.top = 0;
        dstImgSize.right = bmpImage.getWidth();
        dstImgSize.bottom = bmpImage.getHeight();

        //人脸检测
        int cnt = bmpImage.getWidth();
        int[] faceNum = new int[1];
        faceNum[0] = 20;
        FaceDetect.b_2[] faces = new FaceDetect.b_2[20];
        for(int i = 0; i<20; ++i){
            faces[i] = new FaceDetect.b_2();
        }
        //检测人脸
        detector.b(1, imageRGB1, bmpImage.getWidth(), bmpImage.getHeight(), dstImgSize, 40, cnt, faces, faceNum);

        int  x,y,w, h;

        // An all-zero first box means no face: nothing is saved and the bitmap is not recycled.
        if((faces[0].a==0)&&(faces[0].b==0)&&(faces[0].c==0)&&(faces[0].d==0)){
            return false;
        }

        Bitmap  bm = null;

        if (faces[0] != null) {
            x  = faces[0].a;
            y = faces[0].b;
            w = faces[0].c-x;
            h = faces[0].d-y;

            // The crop is 1.2 times the face width and 1.5 times its height, centred on the face
            // and raised 10 px. Example: face (100,200,300,400) gives left 80, top 140, right 320,
            // bottom 440, so the crop is 240x300.
            int grow = (int) (w * 1.2);
            int tall = (int) (h * 1.5);
            int sub1 = (tall - h) / 2;
            // from here on w and h hold the right and bottom edges
            y = y - sub1 - 10;
            h = faces[0].d + sub1 - 10;
            int sub2 = (grow - w) / 2;
            x = x - sub2;
            w = faces[0].c + sub2;

            // The clamps assume a 480x640 bitmap; a box pushed back from an edge keeps its grown
            // size where it fits.
            if (y < 0) {
                y = 0;
                h = tall;
            }

            if (h > 640) {
                y = 640 - tall;
                h = 640;
                if (y < 0)
                    y = 0;
            }

            if (x < 0) {
                x = 0;
                w = grow;
            }

            if (w > 480) {
                x = 480 - grow;
                if (x < 0)
                    x = 0;
                w = 480;
            }

            bm = Bitmap.createBitmap(bmpImage, x, y, w - x,
                    h - y);
        }else{
            bm = null;
        }
        // The input bitmap is recycled after saving, so callers must not use it once this returns
        // true.
        ImageUtils2.compressToSize(bm, 6, saveLoc);

        bmpImage.recycle();
        bmpImage.recycle();
        System.gc();
        return true;
    }


    /**
     * This interface and the others below declare no methods; the fields of these types are cast
     * to concrete listener classes to reach their activity.
     */
    public interface StartListener{

    }

    public interface LightListener{

    }

    public interface DarkListener{

    }

    public interface FailListener{
        /**
         * detectFaceInFrame does not call this method; it calls onStep through a cast to
         * GarraDorStepListener.
         */
        void onStep();
    }

    public interface MovementListener{
        //异常操作
    }

    public interface ReadyListener{
        //开始检测
    }

    public interface NoFaceListener{

    }

    public interface NotSingleFaceListener{

    }

    public interface ColorListener{
        //颜色
    }

    public interface ContinuityListener{
        //异常移动
    }

    public interface PositionListener{
        //非真人

    }
}
