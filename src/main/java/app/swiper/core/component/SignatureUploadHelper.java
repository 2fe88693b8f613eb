package app.swiper.core.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belrivio.net.HttpRequest;
import com.fenvetix.lklbase.utils.AppContextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.http.callback2.ApiRequest;
import app.http.callback2.HttpResponseCallback;

/**
 * Keeps a card holder's signature until the backend has it: the bitmap the signing screen hands
 * over, and a pending upload (trade, card, attempts left, the bitmap as a file) in preferences that
 * SignatruePollingService tries again.
 */
public class SignatureUploadHelper {
    private static SignatureUploadHelper instance;

    /** The signature last drawn on the signing screen. */
    public Bitmap signatureBitmap;
    public final SharedPreferences preferences;
    public final File file;

    public interface UploadCallback {
        void onUploadFinished(boolean closeInstantly);
    }

    public static synchronized SignatureUploadHelper getInstance() {
        if (instance == null) {
            instance = new SignatureUploadHelper(AppContextUtil.INSTANCE.getContext());
        }
        return instance;
    }

    public SignatureUploadHelper(Context context) {
        preferences = context.getSharedPreferences("signature_upload", Context.MODE_PRIVATE);
        file = new File(context.getFilesDir(), "signature.png");
    }

    /** Keeps a signature to upload, with attempts tries. */
    public void savePendingUpload(String sid, String chrttCode, String pan, String mobileNo, Bitmap bitmap, int attempts) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        preferences.edit().putString("sid", sid).putString("chrtt_code", chrttCode).putString("pan", pan)
                .putString("mobile_no", mobileNo).putInt("upload_count", attempts).commit();
    }

    public void saveUploadCount(int count) {
        preferences.edit().putInt("upload_count", count).commit();
    }

    public Bitmap loadSignatureBitmap() {
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public void clearPendingUpload() {
        preferences.edit().clear().commit();
        file.delete();
    }

    /** Sends the signature of trade sid to the backend's file upload, the trade's fields with it. */
    public void uploadSignature(String sid, String chrttCode, String pan, String mobileNo, Bitmap bitmap,
                                HttpResponseCallback callback) throws IOException {
        File upload = File.createTempFile("sign", ".png", file.getParentFile());
        try (FileOutputStream out = new FileOutputStream(upload)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ApiRequest request = ApiRequest.createWithoutContext("fileUpload/", HttpRequest.RequestMethod.POST);
        request.callback = callback;
        request.params.putString("sid", sid);
        request.params.putString("chrtt_code", chrttCode);
        request.params.putString("pan", pan);
        request.params.putString("mobile_no", mobileNo);
        request.params.putFile("file", upload);
        request.send();
    }
}
