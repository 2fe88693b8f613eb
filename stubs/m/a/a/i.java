// Stand-in for Luban's OnCompressListener (image compression library, not served; obfuscated build
// m.a.a): start, result file or error of one image.
package m.a.a;

import java.io.File;

public interface i {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
