// Stand-in for lib.zip.core.ZipArchive (a repackaged zip4j ZipFile that can't be had): zip4j's ZipFile with the
// public password field its caller sets before extractAll.
package lib.zip.core;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;

public class ZipArchive extends ZipFile {
    public char[] password;

    public ZipArchive(File zipFile, char[] password) {
        super(zipFile, password);
        this.password = password;
    }

    @Override
    public void extractAll(String destinationPath) throws ZipException {
        setPassword(password);
        super.extractAll(destinationPath);
    }
}
