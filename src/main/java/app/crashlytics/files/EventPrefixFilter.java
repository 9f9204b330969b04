/*
 * Accepts any file name that starts with "event", including names ending in "_", unlike
 * EventFilenameFilter; one stateless instance is shared.
 */
package app.crashlytics.files;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventPrefixFilter implements FilenameFilter {
    public static final EventPrefixFilter instance = new EventPrefixFilter();

    @Override // java.io.FilenameFilter
    public boolean accept(File file, String str) {
        Charset charset = ReportFiles.charset;
        return str.startsWith("event");
    }
}
