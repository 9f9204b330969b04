// Stand-in for EasyImage (com.app3null:easyimage), which is not served here, with only the members the app calls.
package com.app3null.easyimage;

import java.io.File;

/** A picked image, copied into the app's cache. */
public final class MediaFile {
    private final File file;

    MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
