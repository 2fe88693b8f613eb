package com.fenvetix.appcomponent.photoManager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.media.session.AppHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Written for the missing picture screen that AppHelpers.takePhoto/pickImage start: "type" photo asks the camera
 * for a picture (the bitmap it returns is saved in the cache), image asks the gallery for one (copied into the
 * cache); the file goes to the waiting listener imageCallback as resLocal://path, nothing when cancelled.
 */
public class ImageActivity extends Activity {
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_IMAGE = 2;
    private File output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("output") != null) {
            output = new File(savedInstanceState.getString("output"));
            return;
        }
        output = new File(getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        if ("photo".equals(getIntent().getStringExtra("type"))) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_IMAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("output", output.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PHOTO && data != null && data.getParcelableExtra("data") != null) {
            try (OutputStream out = new FileOutputStream(output)) {
                ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                output.delete();
            }
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(output)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            } catch (Exception e) {
                output.delete();
            }
        }
        if (resultCode == RESULT_OK && output.exists() && AppHelpers.imageCallback != null) {
            AppHelpers.imageCallback.onResult("resLocal://" + output.getPath());
        }
        AppHelpers.imageCallback = null;
        finish();
    }
}
