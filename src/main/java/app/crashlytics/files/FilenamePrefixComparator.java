/*
 * Orders files by comparing only the first ReportFiles.prefixLength characters of their names, so
 * two files whose names share that prefix compare as equal.
 */
package app.crashlytics.files;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class FilenamePrefixComparator implements Comparator<File> {
    public static final FilenamePrefixComparator instance = new FilenamePrefixComparator();

    @Override // java.util.Comparator
    public int compare(File file, File file2) {
        Charset charset = ReportFiles.charset;
        // Both names must be at least prefixLength characters long, or substring throws
        // StringIndexOutOfBoundsException.
        return file.getName().substring(0, ReportFiles.prefixLength).compareTo(file2.getName().substring(0, ReportFiles.prefixLength));
    }
}
