// Stand-in for Luban's provider of an image given as a file (image compression library, not served;
// obfuscated build m.a.a).
package m.a.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class e_2 implements c_2 {
    private final File file;

    public e_2(h_2.a_2 builder, File file) {
        this.file = file;
    }

    @Override
    public InputStream open() throws IOException {
        return new FileInputStream(file);
    }

    @Override
    public String getPath() {
        return file.getAbsolutePath();
    }
}
