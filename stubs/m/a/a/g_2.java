// Stand-in for Luban's provider of an image given by content Uri (image compression library, not
// served; obfuscated build m.a.a).
package m.a.a;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class g_2 implements c_2 {
    private final h_2.a_2 builder;
    private final Uri uri;

    public g_2(h_2.a_2 builder, Uri uri) {
        this.builder = builder;
        this.uri = uri;
    }

    @Override
    public InputStream open() throws IOException {
        return builder.a.getContentResolver().openInputStream(uri);
    }

    @Override
    public String getPath() {
        return uri.getPath();
    }
}
