package app.kit.core.compress.listener;

import java.io.File;

/**
 * Hears one image compression: its start, the compressed file, or the error.
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
