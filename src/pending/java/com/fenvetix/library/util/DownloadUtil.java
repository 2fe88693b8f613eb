/*
 * Downloads a URL into a local file through one shared OkHttp client and reports start, percentage
 * progress, success or failure to a listener supplied by the caller. getInstance creates the
 * single instance lazily. download builds a GET request, signals onStart, then enqueues the call
 * through Firebase Performance's OkHttp wrapper so that the request is traced. The asynchronous
 * callback streams the response body to the target file, and each outcome after the start arrives
 * through onSuccess or onFailure2.
 */
package com.fenvetix.library.util;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    /**
     * 请使用单例模式
     */
    private static DownloadUtil instance;
    private final OkHttpClient okHttpClient;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so all
     * downloads share one OkHttpClient.
     */
    public static DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Returns at once while the transfer runs in the background; an existing targetFile is
     * truncated, because FileOutputStream is opened without append.
     */
    public void download(final String url, final File targetFile, final OnDownloadListener listener) {

        Request request = new Request.Builder()
                .url(url).build();
        // onStart runs on the caller's thread before the request is queued. The other callbacks
        // run later on OkHttp's background thread.
        listener.onStart();
       FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), new Callback() {

            @Override
            public void onFailure(Call call,final IOException e) {
                // Network errors and errors while writing the file both go to onFailure2.
                listener.onFailure2(e);

            }

            @Override
            public void onResponse(Call call,Response response) throws IOException
            {
                long total = 0;
                InputStream inputStream = null;
                FileOutputStream fileOuputStream = null;
                try
                {
                    // Copies in 2048-byte chunks and reports progress after each chunk.
                    byte[] buf = new byte[2048];
                    int len = 0;
                    // A status outside 2xx, such as 404, becomes an IOException so that it reaches
                    // onFailure2 through the catch below and no error page is written to the file.
                    if (!response.isSuccessful())
                    {
                        throw new IOException("Unexpected response code " + response.code());
                    }
                    inputStream = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and the fileSize check
                    // below then skips progress reporting entirely.
                    long fileSize = response.body().contentLength();
                    fileOuputStream = new FileOutputStream(targetFile);
                    while ((len = inputStream.read(buf)) != -1)
                    {
                        fileOuputStream.write(buf, 0, len);
                        total += len;
                        // Percentage of bytes written, truncated toward zero. For example, 1024 of
                        // 4096 bytes gives 25.
                        if (fileSize > 0)
                        {
                            int progress = (int) (total * 1.0f / fileSize * 100);
                            listener.onProgress(progress);
                        }
                    }
                    fileOuputStream.flush();
                    // Called only after every byte is written and flushed.
                    listener.onSuccess(targetFile);
                }
                catch (final Exception e) {
                    // Catching Exception also routes runtime errors into onFailure2, including
                    // ones thrown by the listener's own onProgress or onSuccess.
                    listener.onFailure2(e);
                }
                finally
                {
                    // Each stream is closed in its own try, and close errors are ignored, so a
                    // failure closing the input still releases the output file.
                    if (inputStream != null)
                    {
                        try
                        {
                            inputStream.close();
                        }
                        catch (IOException e)
                        {

                        }
                    }
                    if (fileOuputStream != null)
                    {
                        try
                        {
                            fileOuputStream.close();
                        }
                        catch (IOException e)
                        {

                        }
                    }

                }


            }

        });

    }


    public interface OnDownloadListener {

        void onSuccess(File file);

        /**
         * Receives values from 0 to 100, and consecutive chunks can report the same value.
         */
        void onProgress(int progress);

        void onFailure2(Exception e);

        void onStart();

    }
}
