// Stand-in for the SenseTime liveness sample's Constants (vendor sample module, not served): the
// licence asset name, which LivenessActivity.initLicense sets.
package com.sensetime.liveness.motion;

public final class Constants {
    public static String FACE_LICENSE_FILE_NAME = "SenseID_Liveness_Interactive.lic";

    private Constants() {
    }
}
