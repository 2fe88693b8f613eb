package com.fenvetix.platform.nativeplugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvetix.ocr.LKLFileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Takes a photo for a screen: opens the camera with a file to write, and tells the listener the
 * file's path once the camera returns (or that it was closed). Extras put before takePicture are
 * there to read in the listener.
 */
public abstract class CameraPlugin {

    public interface CameraListener {
        void onSuccess(String path);

        /** The camera closed with no picture; screens that name it onCancel hear it there. */
        default void onCameraClosed() {
            onCancel();
        }

        default void onCancel() {
        }
    }

    private static final String TAG = "camera-plugin";
    private static final int REQUEST = 0x7A1;
    protected FragmentActivity activity;
    protected CameraListener listener;
    private final Map<String, Object> extras = new HashMap<>();

    public void init(FragmentActivity activity, CameraListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    /** The camera screen to open, writing the photo to the given file. */
    protected abstract Intent cameraIntent(File output);

    public void takePicture() {
        File output = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        ResultFragment fragment = (ResultFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.plugin = this;
        fragment.output = output.getAbsolutePath();
        fragment.startActivityForResult(cameraIntent(output), REQUEST);
    }

    /** Receives the camera's answer for the plugin. */
    public static class ResultFragment extends Fragment {
        CameraPlugin plugin;
        String output;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST || plugin == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && new File(output).exists()) {
                plugin.listener.onSuccess(output);
            } else {
                plugin.listener.onCameraClosed();
            }
        }
    }

    /** The system camera, asked to write the photo to the file (shared through the app's file provider). */
    protected Intent systemCamera(File output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, LKLFileProvider.LKLGetUriForFile(activity, output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
