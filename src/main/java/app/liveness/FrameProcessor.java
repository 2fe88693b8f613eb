/*
 * Runs native liveness detection on camera frames in two background threads, using two frame
 * buffers in turn. process copies each accepted frame into one buffer, starts a worker on the new
 * frame and a second worker on the previous one, and reports what the workers of the previous call
 * left behind. The workers write into shared fields (faceCounts, faces, state, status, errorCode,
 * liveResult, liveDetected), and the last one to finish clears busy, while process drops any frame
 * that arrives while busy is set. frameSize, width and both frame buffers must be set before
 * process runs, and each buffer needs frameSize + 1 bytes.
 */
package app.liveness;

import android.graphics.PointF;
import android.os.Build;

import com.hisign.FaceSDK.FaceGarraDor;
import com.hisign.facedetectv1small.FaceDetect;
import com.hisign.facedetectv1small.GarraDor;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class FrameProcessor {

    /**
     * Filled by process from the previous batch's results; on a dropped frame or the first call
     * both fields keep their defaults, so error stays null.
     */
    public static class Result2
    {
        public GarraDor.c_2 error;
        public int faceCount;
    };

    public int width = 0;
    public int height = 0;
    public byte[] frameBufferA = null;
    public byte[] frameBufferB = null;
    public int frameSize = 0;
    /**
     * Volatile because the caller's thread sets it and worker threads clear it.
     */
    public volatile boolean busy = false;
    /**
     * Counts the workers of the current batch that have not finished yet.
     */
    private final AtomicInteger running = new AtomicInteger();
    public DetectThread[] workers = new DetectThread[2];
    /**
     * Number of accepted frames; its parity picks which buffer receives the next frame.
     */
    public int frameIndex = 0;
    /**
     * Starts at 0 so the first call's join loop does nothing; from then on it is 2.
     */
    public int threadCount = 0;

    public GarraDor.b_2[] history;
    public GarraDor.d_2 actionType;
    public int[] faceCounts;
    public int status;
    public int errorCode;
    public int state;
    public GarraDor.c_2 liveResult;
    public int maxFaces;
    public PointF[] points;
    public FaceDetect.b_2[] faces;
    public boolean liveDetected;
    public int retryCount;

    public void process(byte[] frame, Result2 result, FaceDetect.b_2[] faces, PointF[] points)
    {
        this.faces = faces;
        this.points = points;
        // Frames that arrive while busy is set are dropped. The last worker to end its run clears
        // busy.
        if(!this.busy)
        {
            byte[][] frameBuffers = new byte[2][];
            frameBuffers[0] = this.frameBufferA;
            frameBuffers[1] = this.frameBufferB;
            this.busy = true;
            ByteBuffer bb = ByteBuffer.wrap(frame);
            for(int k = 0; k < this.threadCount; k += 1)
            {
                // busy is only cleared as a worker's last step, so a worker can still be alive
                // here; joining it makes sure no earlier worker is still reading a buffer that is
                // about to be overwritten.
                if(this.workers[k] != null && this.workers[k].isAlive())
                {
                    try {
                        this.workers[k].join();
                        this.workers[k] = null;
                    }catch(InterruptedException e){
                        e.printStackTrace();
                    }
                }
            }
            // These results come from the threads started by the previous call, so the first call
            // leaves result untouched. errorCode must be a valid GarraDor.c_2 ordinal.
            if(this.frameIndex > 0)
            {
                result.error = GarraDor.c_2.values()[this.errorCode];
                result.faceCount = this.faceCounts[0];
                this.liveResult.ordinal();
            }
            // Copies frameSize bytes of the frame into buffer frameIndex % 2, then tags the byte
            // just past them with frameIndex % 100. Example: frameIndex 137 writes into buffer B
            // and tags it 37. A frame shorter than frameSize makes get throw.
            bb.get(frameBuffers[this.frameIndex % 2], 0, this.frameSize);
            frameBuffers[this.frameIndex % 2][this.frameSize]= (byte)(this.frameIndex % 100);
            this.threadCount = 2;
            // The first call starts only one worker, so only one has to finish before busy clears.
            this.running.set(this.frameIndex == 0 ? 1 : this.threadCount);
            for(int k = 0; k < this.threadCount; k += 1)
            {
                this.workers[k] = new DetectThread();
                DetectThread worker = this.workers[k];
                // Worker 0 gets the buffer filled just now and worker 1 gets the other one, which
                // still holds the previous frame. Example: at frameIndex 3 worker 0 reads B (frame
                // 3) and worker 1 reads A (frame 2).
                byte[] frameData = frameBuffers[(this.frameIndex + k) % 2];
                // Gives worker 0 mode 1 (face boxes) and worker 1 mode 2 (liveness), so the new
                // frame is searched for faces while the previous one is checked for liveness.
                int mode = (k + this.threadCount) - 1;
                worker.frameData = frameData;
                worker.mode = mode;
                this.workers[k].start();
                // On the first frame there is no previous frame, so only the face-box worker
                // starts.
                if(this.frameIndex == 0)
                    break;
            }

            this.frameIndex += 1;


        }
    }

    public FrameProcessor() {
        // touches GarraDor so that its static state is initialised
        Object garraDorField = GarraDor.a;
        this.history = new GarraDor.b_2[20];
        this.actionType = GarraDor.d_2.KeepStill;
        this.faceCounts = new int[1];
        this.status = 0;
        this.errorCode = 0;
        this.state = 0;
        this.liveResult = GarraDor.c_2.NoError;
        this.maxFaces = 10;
        this.points = new PointF[10];
        this.faces = new FaceDetect.b_2[10];
        this.liveDetected = false;
        this.retryCount = 0;
    }


    /**
     * One native pass over one frame buffer. nativeBuffer is an in/out array: slots 0 to 2 carry
     * the mode, a request code and the action ordinal in, and the results are read back from the
     * same array.
     */
    public class DetectThread extends Thread
    {
        public int mode;
        public byte[] frameData;
        public int[] nativeBuffer;

        public DetectThread() {

            this.mode = 0;
            this.frameData = null;
            this.nativeBuffer = new int[34];
        }

        public void run() {
            int width = FrameProcessor.this.width;
            int height = FrameProcessor.this.height;
            byte[] frameData = this.frameData;
            // Even with no frame the worker must count itself as finished, or busy would stay set
            // and every later frame would be dropped.
            if (frameData == null) {
                if (FrameProcessor.this.running.decrementAndGet() <= 0)
                    FrameProcessor.this.busy = false;
                return;
            }

            int maxFaces = FrameProcessor.this.maxFaces;
            int[] faceCounts = FrameProcessor.this.faceCounts;
            FaceDetect.b_2[] faces = FrameProcessor.this.faces;
            PointF[] points = FrameProcessor.this.points;
            this.nativeBuffer[0] = this.mode;
            this.nativeBuffer[1] = 3;
            this.nativeBuffer[2] = FrameProcessor.this.actionType.ordinal();

            //生活检测
            if (FaceGarraDor.b(frameData, this.nativeBuffer)==0) {
                int mode = this.mode;
                if (mode == 0 || 1 == mode) {
                    // Slot 2 holds the face count and each face takes 6 slots from slot 3 on, with
                    // the x edges mirrored against width. Example: width 480, slot 3 = 100 and
                    // slot 5 = 300 give a = 180 and c = 380.
                    faceCounts[0] = this.nativeBuffer[2];
                    for (int k = 0; k < faceCounts[0]; ++k) {
                        if (faces != null) {
                            faces[k].a = width - this.nativeBuffer[k * 6 + 5];
                            faces[k].b = this.nativeBuffer[k * 6 + 4];
                            faces[k].c = width - this.nativeBuffer[k * 6 + 3];
                            faces[k].d = this.nativeBuffer[k * 6 + 6];
                        }
                    }
                }
                int mode2 = this.mode;
                if (mode2 == 0 || 2 == mode2) {
                    FrameProcessor.this.state = this.nativeBuffer[0];
                    FrameProcessor.this.status = this.nativeBuffer[1];
                    FrameProcessor.this.errorCode = this.nativeBuffer[2];
                    // NotLive is the default verdict; only the second native call below replaces
                    // it.
                    FrameProcessor.this.liveResult = GarraDor.c_2.NotLive;

                    // A status equal to BadColor's ordinal becomes an error with state 4, except
                    // on one device model that is matched by name with spaces removed, ignoring
                    // case.
                    if ((FrameProcessor.this.status == GarraDor.c_2.BadColor.ordinal()) && !Build.MODEL.replaceAll(" ", "").equalsIgnoreCase("Nexus5")) {
                        FrameProcessor.this.state = 4;
                        FrameProcessor.this.errorCode = FrameProcessor.this.status;
                    }

                    if (FrameProcessor.this.state == 2) {
                        // For head-shake or nod actions, every second frame in state 2 runs the
                        // extra check. Example: the first such frame raises retryCount to 1 and is
                        // skipped; the second raises it to 2, resets it and checks.
                        if ((FrameProcessor.this.actionType == GarraDor.d_2.ShakeHead || FrameProcessor.this.actionType == GarraDor.d_2.NodHead) && ++FrameProcessor.this.retryCount >= 2) {
                            FrameProcessor.this.retryCount = 0;

                            // The loop runs once, with request code 6, and reads a verdict from
                            // slot 3, which must be a valid ordinal. Any verdict other than IsLive
                            // or Bad3DStructure becomes NoError, and after a 500 ms pause the
                            // check below turns that into state 4 with Bad3DStructure, so only
                            // IsLive avoids the failure.
                            for (int k = 0; k < 1; ++k) {
                                this.nativeBuffer[0] = this.mode;
                                this.nativeBuffer[1] = 6;
                                this.nativeBuffer[2] = FrameProcessor.this.actionType.ordinal();
                                FaceGarraDor.b(frameData, this.nativeBuffer);
                                FrameProcessor.this.liveResult = GarraDor.c_2.values()[this.nativeBuffer[3]];
                                if (FrameProcessor.this.liveResult == GarraDor.c_2.Bad3DStructure) {
                                    FrameProcessor.this.state = 4;
                                    FrameProcessor.this.errorCode = GarraDor.c_2.Bad3DStructure.ordinal();
                                    break;
                                } else if (FrameProcessor.this.liveResult == GarraDor.c_2.IsLive) {
                                    break;
                                } else {
                                    FrameProcessor.this.liveResult = GarraDor.c_2.NoError;
                                    try {
                                        Thread.sleep(500L);
                                    } catch (InterruptedException igonore) {
                                        igonore.printStackTrace();
                                    }
                                }
                            }
                            if (GarraDor.c_2.NoError == FrameProcessor.this.liveResult) {
                                FrameProcessor.this.state = 4;
                                FrameProcessor.this.errorCode = GarraDor.c_2.Bad3DStructure.ordinal();
                            }
                        }
                    }
                }
            }
            int state = FrameProcessor.this.state;
            // States 2 and 11 mark the face as live; this class never clears the flag again.
            if (2 == state || 11 == state)
            {
                FrameProcessor.this.liveDetected = true;
            }

            if (FrameProcessor.this.running.decrementAndGet() <= 0)
                FrameProcessor.this.busy = false;
        }

    }

}
