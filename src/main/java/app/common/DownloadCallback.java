/*
 * Streams an OkHttp response body into a file and reports progress, completion or failure to the
 * upgrade listener. OkHttp calls onFailure when the request itself fails and onResponse otherwise.
 * onResponse copies the body in 2048-byte chunks and reports percent progress when the length is
 * known. Any exception inside it becomes an onDownloadFailed call, and whichever streams were
 * opened are closed in finally.
 */
package app.common;

import com.fenvetix.dorledex.service.upgrade.AppUpgradeService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadCallback implements Callback {
    public final HttpClientHolder.UpgradeListener listener;
    public final File outputFile;

    public DownloadCallback(HttpClientHolder httpClientHolder, HttpClientHolder.UpgradeListener upgradeListener, File file) {
        this.listener = upgradeListener;
        this.outputFile = file;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((AppUpgradeService.DownloadListener) this.listener).onDownloadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        byte[] buffer = new byte[2048];
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = response.body().byteStream();
            // The body stream is opened before the status check, so for a non-success status the
            // stream is still closed in finally, and the thrown IOException reaches the catch as a
            // download failure.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected HTTP status " + response.code());
            }
            long contentLength = response.body().contentLength();
            fileOutputStream = new FileOutputStream(this.outputFile);
            long written = 0;
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                written += (long) read;
                // contentLength is -1 when the server sends no length, and this guard then skips
                // progress. Example: 1024 of 4096 bytes written gives 1024 * 1.0f / 4096 * 100 =
                // 25.
                if (contentLength > 0) {
                    ((AppUpgradeService.DownloadListener) this.listener).onProgress((int) (written * 1.0f / contentLength * 100.0f));
                }
            }
            // Completion is reported only after the whole body has been written and flushed. An
            // exception before this point goes to onDownloadFailed instead.
            fileOutputStream.flush();
            ((AppUpgradeService.DownloadListener) this.listener).onDownloadComplete(this.outputFile);
        } catch (Exception e) {
            ((AppUpgradeService.DownloadListener) this.listener).onDownloadFailed(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
