/*
 * Started service that makes one attempt to upload a stored signature bitmap. It uses state kept
 * in SignatureUploadHelper's preferences: an attempt counter, sid, chrtt_code, pan and mobile_no.
 * Every outcome reports through an UploadCallback that posts a message to the handler: message 0
 * stops the service, and message 1 clears the pending upload. Each start uses up one attempt
 * before uploading, so failed attempts also count.
 */
package com.dorledex.swiper.component;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import app.http.callback2.HttpResponseCallback;
import app.swiper.core.component.SignatureCallback;
import app.swiper.core.component.SignatureUploadHelper;

public class SignatruePollingService extends Service {
    public SignatureUploadHelper uploadHelper;

    /**
     * Outcomes arrive as messages, so both actions run on this handler's looper thread. Message 1
     * clears the pending upload but leaves the service running.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int action = msg.what;
            switch (action) {
                case 0: {
                    stopSelf();
                    break;
                }
                case 1: {
                    uploadHelper.clearPendingUpload();
                    break;
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onStart, so uploadHelper is set by the time onStart reads it.
        uploadHelper = SignatureUploadHelper.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        SignatureUploadHelper helper = uploadHelper;
        SignatureUploadHelper.UploadCallback callback = new SignatureUploadHelper.UploadCallback() {
            @Override
            public void onUploadFinished(boolean closeInstantly) {
                if (closeInstantly) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        // A missing counter reads as -1 and, like 0, means no attempts are left: the pending data
        // is cleared and the service stops.
        int uploadCount = helper.preferences.getInt("upload_count", -1);
        if (uploadCount <= 0) {
            helper.clearPendingUpload();
            callback.onUploadFinished(false);
        } else {
            String sid = helper.preferences.getString("sid", "");
            String chrttCode = helper.preferences.getString("chrtt_code", "");
            String pan = helper.preferences.getString("pan", "");
            String mobileNo = helper.preferences.getString("mobile_no", "");
            // pan and mobile_no may be empty, but sid and chrtt_code must both be non-empty for an
            // upload to be attempted.
            if (sid.length() != 0 && chrttCode.length() != 0) {
                // one upload attempt is used up
                helper.saveUploadCount(uploadCount - 1);
                try {
                    Bitmap bitmap = helper.loadSignatureBitmap();
                    // If the bitmap is null, nothing is uploaded and the service is stopped.
                    if (bitmap != null) {
                        helper.uploadSignature(sid, chrttCode, pan, mobileNo, bitmap,
                                new HttpResponseCallback(new SignatureCallback(helper, callback)));
                    } else {
                        callback.onUploadFinished(false);
                    }
                } catch (Exception e) {
                    // Any exception while loading the bitmap or starting the upload stops the
                    // service without clearing the pending data. A later start can therefore retry
                    // while attempts remain.
                    callback.onUploadFinished(false);
                }
            } else {
                helper.clearPendingUpload();
                callback.onUploadFinished(false);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
