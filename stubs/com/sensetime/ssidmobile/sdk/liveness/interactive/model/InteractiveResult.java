// Stand-in for SenseTime's model.InteractiveResult (face SDK, not served): one best frame as JPEG.
package com.sensetime.ssidmobile.sdk.liveness.interactive.model;

public class InteractiveResult {
    public byte[] resultJPEGImage;
}
