/*
 * Accepts file names that start with the prefix passed to the constructor, using a case-sensitive
 * match; the directory argument is ignored.
 */
package app.crashlytics.files;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class PrefixFilenameFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFilenameFilter(String str) {
        this.prefix = str;
    }

    @Override // java.io.FilenameFilter
    public boolean accept(File file, String str) {
        String str2 = this.prefix;
        Charset charset = ReportFiles.charset;
        return str.startsWith(str2);
    }
}
