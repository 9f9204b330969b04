/*
 * Accepts file names that start with "event" but do not end in "_": "event1" passes, while
 * "event1_" and "log1" do not. One stateless instance is shared.
 */
package app.crashlytics.files;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFilenameFilter implements FilenameFilter {
    public static final EventFilenameFilter instance = new EventFilenameFilter();

    @Override // java.io.FilenameFilter
    public boolean accept(File file, String str) {
        Charset charset = ReportFiles.charset;
        return str.startsWith("event") && !str.endsWith("_");
    }
}
