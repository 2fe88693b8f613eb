// Stand-in for Luban's InputStreamProvider (image compression library, not served; the code names its
// obfuscated build, m.a.a): one image to compress, opened as a stream, with its path.
package m.a.a;

import java.io.IOException;
import java.io.InputStream;

public interface c_2 {
    InputStream open() throws IOException;

    String getPath();
}
