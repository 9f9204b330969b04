/*
 * Accepts a file only if it is a directory whose name is not exactly the excluded name given to
 * the constructor; plain files are always rejected.
 */
package app.crashlytics.files;

import java.io.File;
import java.io.FileFilter;
import java.nio.charset.Charset;

public final class DirectoryNameFilter implements FileFilter {

    public final String excludedName;

    public DirectoryNameFilter(String str) {
        this.excludedName = str;
    }

    @Override // java.io.FileFilter
    public boolean accept(File file) {
        String str = this.excludedName;
        Charset charset = ReportFiles.charset;
        return file.isDirectory() && !file.getName().equals(str);
    }
}
