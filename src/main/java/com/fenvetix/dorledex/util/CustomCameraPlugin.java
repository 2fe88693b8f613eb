package com.fenvetix.dorledex.util;

import android.content.Intent;

import com.fenvetix.platform.nativeplugin.CameraPlugin;

import java.io.File;

/**
 * The app's camera plugin: photos come from the phone's camera.
 */
public class CustomCameraPlugin extends CameraPlugin {

    @Override
    protected Intent cameraIntent(File output) {
        return systemCamera(output);
    }
}
