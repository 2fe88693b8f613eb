// Stand-in for Luban's provider of an image given by path (image compression library, not served;
// obfuscated build m.a.a).
package m.a.a;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class f_2 implements c_2 {
    private final String path;

    public f_2(h_2.a_2 builder, String path) {
        this.path = path;
    }

    @Override
    public InputStream open() throws IOException {
        return new FileInputStream(path);
    }

    @Override
    public String getPath() {
        return path;
    }
}
