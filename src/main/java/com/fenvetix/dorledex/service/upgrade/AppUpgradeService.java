/*
 * Downloads an app package from a URL passed to the service's start intent, then shows or starts
 * its installation. onStartCommand hands the URL to startDownload. That method recreates the
 * target file in a fenvetix folder on SD card or inner storage and enqueues an OkHttp request
 * whose DownloadCallback reports back through the callback field. Each stage records its state in
 * status. It is routed to listener when one is set, otherwise to one notification with id 99 that
 * is rebuilt in place. Without a listener the service stops itself after a download succeeds or
 * fails; with one, onFinished is called instead.
 */
package com.fenvetix.dorledex.service.upgrade;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.fenvetix.core2.util.FileUtil;
import com.fenvetix.dorledex.R;
import com.fenvetix.ocr.LKLFileProvider;

import app.common.DownloadCallback;
import app.common.HttpClientHolder;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;

/**
 * app升级服务
 */
public class AppUpgradeService extends Service {
    /**
     * 自定义的下载状态的enum：开始下载 下载中 下载成功 下载失败
     */
    public enum UpgradeStatus {
        start,
        progress,
        success,
        fail
    }
    /**
     * Created lazily by whichever notification path runs first, then reused so every stage posts
     * through the same manager.
     */
    public NotificationManager notificationManager;
    /**
     * One builder is shared by all stages, and each stage overwrites only the fields it sets.
     * Settings a stage does not reset, such as the content intent set on success, stay on the
     * builder for later notifications.
     */
    public NotificationCompat.Builder notificationBuilder;
    /**更新回调的接口*/
    public interface UpgradeListener {
        /**
         * Used instead of notifications whenever listener is non-null. onFailure comes from
         * showFailure, and onFinished replaces stopSelf after a completed or failed download.
         */
        void onStart();
        void onProgress(int progress);
        void onComplete(File file);
        void onFailure();
        void onFinished();
    }
    /**下载回调的接口（DownloadCallback调用）*/
    public interface DownloadListener extends HttpClientHolder.UpgradeListener {
        void onDownloadFailed(Exception e);
        void onProgress(int progress);
        void onDownloadComplete(File file);
    }

    /**下载状态 默认null*/
    public UpgradeStatus status = null;
    /**接口实例*/
    public UpgradeListener listener;
    /**
     * Returned from onBind; it declares no members, so a bound client receives only the binder
     * itself.
     */
    public LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
    public class LocalBinder extends Binder {
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url) ) {
            // A start request that arrives while a download is at start or progress is ignored;
            // null, success or fail allow a new download.
            if (status != UpgradeStatus.start&& status != UpgradeStatus.progress) {
                this.startDownload(url);
                // Asks the system to restart the service with the same intent if it is killed
                // mid-download; ignored or empty requests return START_NOT_STICKY instead.
                return START_REDELIVER_INTENT;
            }
        }
        return START_NOT_STICKY;
    }
    public void startDownload(String url) {
        String filename = "fenvetix";
        //创建文件保存路径
        String path = (FileUtil.sdCardAvailable() ? FileUtil.getSDCardPath() : FileUtil.getInnerPath(getApplicationContext())) + File.separator + filename;
        File saveFile=null;
        if (FileUtil.createDirectory(path)) {
            //获取下载文件名称
            filename = url.substring(url.lastIndexOf("/"));
            //创建下载文件
            File f = new File(path + File.separator + filename);
            try {
                //先删除之前的重新创建
                FileUtil.deleteFile(f);
                //再创建
                if (f.createNewFile()) {
                    // Only a freshly created file is used. An IOException or a false return leaves
                    // saveFile null and leads to the failure branch.
                    saveFile=f;
                }
            } catch (IOException e) {
            }
        }
        // On this early failure status is left unchanged, and stopSelf runs even when a listener
        // is set, so a listener gets onFailure without onFinished.
        if (saveFile==null) {
            this.showFailure();
            this.stopSelf();
        } else {
            // The shared client holder is created on first use and reused by later downloads.
            if (HttpClientHolder.instance == null) {
                HttpClientHolder.instance = new HttpClientHolder();
            }
            HttpClientHolder holder = HttpClientHolder.instance;
            HttpClientHolder.UpgradeListener downloadListener = this.callback;
            Request request = new Request.Builder().url(url).build();
            //通知下载开始
            status = UpgradeStatus.start;
            if (listener != null) {
                listener.onStart();
            } else {
                if (notificationBuilder == null) {
                    notificationBuilder = new NotificationCompat.Builder(AppUpgradeService.this);
                }
                // Shows an ongoing, non-cancellable notification with an indeterminate bar (max
                // 100, progress 0) while the download has not reported progress.
                notificationBuilder.setOngoing(true).setAutoCancel(false)
                        .setTicker(getString(R.string.notification_startdownload)).setSmallIcon(R.drawable.bg_notification_logo)
                        .setContentTitle(getString(R.string.notification_download_prepare)).setContentText("")
                        .setOnlyAlertOnce(true).setProgress(100, 0, true);
                if (notificationManager == null) {
                    notificationManager = (NotificationManager) AppUpgradeService.this.getSystemService(Context.NOTIFICATION_SERVICE);
                }
                // From Android O a notification needs a channel, and the package name serves as
                // its id. Re-creating an existing channel with the same values does nothing, so
                // repeating this in every stage adds no second channel.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder.setChannelId(AppUpgradeService.this.getPackageName());
                    NotificationChannel channel = new NotificationChannel(AppUpgradeService.this.getPackageName(), "会话消息(掌嗨)", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }
                // The fixed id 99 makes every stage replace the same notification instead of
                // stacking new ones.
                notificationManager.notify(99, notificationBuilder.build());
            }
            //异步下载到保存文件
            holder.client.newCall(request).enqueue(new DownloadCallback(holder, downloadListener, saveFile));
        }
    }
    /**http下载回调*/
    public HttpClientHolder.UpgradeListener callback = new DownloadListener() {
        @Override
        public void onDownloadFailed(Exception e) {
            // Failure is recorded first so a later start command can retry; showFailure then
            // reports it to the listener or posts the error notification.
            status = UpgradeStatus.fail;
            showFailure();
            if (listener != null) {
                listener.onFinished();
            } else {
                stopSelf();
            }
        }

        @Override
        public void onDownloadComplete(File file) {
            status = UpgradeStatus.success;
            if (listener != null) {
                listener.onComplete(file);
            } else {
                // Without a listener, the success notification carries a tap-to-install intent,
                // and installApk also opens the installer at once.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setAction(Intent.ACTION_VIEW);
                // From Android N the URI comes from LKLFileProvider with read permission granted;
                // older versions get a plain file URI.
                intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? LKLFileProvider.LKLGetUriForFile(AppUpgradeService.this, file) : Uri.fromFile(file), "application/vnd.android.package-archive");
                // With request code 0, FLAG_UPDATE_CURRENT makes a later success update an
                // existing pending intent to point at the new file.
                PendingIntent pendingIntent = PendingIntent.getActivity(AppUpgradeService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (notificationBuilder == null) {
                    notificationBuilder = new NotificationCompat.Builder(AppUpgradeService.this);
                }
                // Clears ongoing and enables auto cancel, so the user can dismiss the notification
                // or have it removed on tap; the bar is drawn full at 100 of 100.
                notificationBuilder.setDefaults(Notification.DEFAULT_SOUND)
                        .setOngoing(false).setAutoCancel(true)
                        .setTicker(getString(R.string.notification_download_completed))
                        .setOnlyAlertOnce(false).setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setContentTitle(getString(R.string.notification_download_completed))
                        .setContentText(getString(R.string.notification_tap_install))
                        .setProgress(100, 100, false).setContentInfo("100%")
                        .setContentIntent(pendingIntent);
                if (notificationManager == null) {
                    notificationManager = (NotificationManager) AppUpgradeService.this.getSystemService(Context.NOTIFICATION_SERVICE);
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder.setChannelId(AppUpgradeService.this.getPackageName());
                    NotificationChannel channel = new NotificationChannel(AppUpgradeService.this.getPackageName(), "会话消息(掌嗨)", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }
                notificationManager.notify(99, notificationBuilder.build());
                installApk(file);
            }
            if (listener != null) {
                listener.onFinished();
            } else {
                stopSelf();
            }

        }

        @Override
        public void onProgress(int progress) {
            // progress is treated as a percentage: for 42 the bar shows 42 of 100 and the content
            // info reads "42%".
            status = UpgradeStatus.progress;
            if (listener != null) {
                listener.onProgress(progress);
            } else {
                if (notificationBuilder == null) {
                    notificationBuilder = new NotificationCompat.Builder(AppUpgradeService.this);
                }
                // setDefaults(0) clears the sound that an earlier success or failure left on the
                // shared builder, and setOnlyAlertOnce keeps repeated updates silent.
                notificationBuilder.setDefaults(0).setOngoing(true).setAutoCancel(false)
                        .setOnlyAlertOnce(true).setTicker(getString(R.string.notification_startdownload)).setSmallIcon(R.drawable.bg_notification_logo)
                        .setContentTitle(getString(R.string.notification_waiting_downloading))
                        .setContentText(String.format(getString(R.string.notification_downloading_progress), progress) + "%")
                        .setProgress(100, progress, false).setContentInfo(progress + "%");
                if (notificationManager == null) {
                    notificationManager = (NotificationManager) AppUpgradeService.this.getSystemService(Context.NOTIFICATION_SERVICE);
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder.setChannelId(AppUpgradeService.this.getPackageName());
                    NotificationChannel channel = new NotificationChannel(AppUpgradeService.this.getPackageName(), "会话消息(掌嗨)", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }
                notificationManager.notify(99, notificationBuilder.build());
            }
        }
    };
    /**
     * Opens the package installer directly. FLAG_ACTIVITY_NEW_TASK is needed because the activity
     * is started from a service context.
     */
    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? LKLFileProvider.LKLGetUriForFile(this, file) : Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Called both on early file-creation failure and from onDownloadFailed. With a listener it
     * only calls onFailure; otherwise it posts a dismissable error notification with sound.
     */
    public final void showFailure() {
        if (listener != null) {
            listener.onFailure();
        } else {
            if (notificationBuilder == null) {
                notificationBuilder = new NotificationCompat.Builder(AppUpgradeService.this);
            }
            notificationBuilder.setDefaults(Notification.DEFAULT_SOUND).setOngoing(false).setAutoCancel(true)
                    .setTicker(getString(R.string.notification_download_failure))
                    .setSmallIcon(android.R.drawable.stat_notify_error)
                    .setContentTitle(getString(R.string.notification_download_failure))
                    .setContentText(getString(R.string.notification_download_failure))
                    .setProgress(100, 0, true).setContentInfo("0%");
            if (notificationManager == null) {
                notificationManager = (NotificationManager) AppUpgradeService.this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setChannelId(AppUpgradeService.this.getPackageName());
                NotificationChannel channel = new NotificationChannel(AppUpgradeService.this.getPackageName(), "会话消息(掌嗨)", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            notificationManager.notify(99, notificationBuilder.build());
        }
    }
}
