// Stand-in for Hisign's com.hisign.facedetectv1small.GarraDor (face liveness SDK, not served): the result
// and action types its detector reports, by ordinal, and the frame-history record.
package com.hisign.facedetectv1small;

public class GarraDor {
    /** Frames per second the detector expects from the camera. */
    public static int a = 15;

    /** One entry of the detector's frame history. */
    public static class b_2 {
        public int frame;
        public int state;
    }

    /** Detection results, by ordinal, as the native detector writes them. */
    public enum c_2 {
        NoError, NotLive, BadColor, Bad3DStructure, IsLive, NoFace, NotSingleFace, BadContinuity,
        FaceDetectError, BadMovementType, GarraDorError
    }

    /** Actions asked of the user, by ordinal; the ordinals are the voice prompts' command numbers. */
    public enum d_2 {
        ShakeHead, NodHead, KeepStill, Pass, Fail, Timeout, TurnLeft, OpenMouth, Ready, Blink, FaceIn, NextOne,
        TurnRight
    }
}
