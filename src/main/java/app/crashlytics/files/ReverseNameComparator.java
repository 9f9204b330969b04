/*
 * Sorts files in descending name order by comparing the second name to the first, so with names
 * "a" and "b", "b" comes first.
 */
package app.crashlytics.files;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class ReverseNameComparator implements Comparator<File> {
    public static final ReverseNameComparator instance = new ReverseNameComparator();

    @Override // java.util.Comparator
    public int compare(File file, File file2) {
        Charset charset = ReportFiles.charset;
        return file2.getName().compareTo(file.getName());
    }
}
