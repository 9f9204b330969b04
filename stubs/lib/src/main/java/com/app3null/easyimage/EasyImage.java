// Stand-in for EasyImage (com.app3null:easyimage), which is not served here, with only the members the app calls.
package com.app3null.easyimage;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the gallery or the camera through startActivityForResult and turns the
 * answer into a file in the app's cache. The caller's request code (0 to 255) travels inside the
 * picker's own request code and comes back to the callback, so handleActivityResult can be handed
 * every result: it leaves alone the ones that are not its own.
 */
public final class EasyImage {
    private static final int GALLERY_REQUEST = 0x3A00;
    private static final int CAMERA_REQUEST = 0x3B00;

    private final boolean copyTakenPhotosToPublicGallery;
    private final String folderName;

    private EasyImage(boolean copyTakenPhotosToPublicGallery, String folderName) {
        this.copyTakenPhotosToPublicGallery = copyTakenPhotosToPublicGallery;
        this.folderName = folderName;
    }

    public static final class Builder {
        private boolean copyTakenPhotosToPublicGallery;
        private String folderName = "EasyImage";

        public Builder(Context context) {
        }

        /** Camera photos are also copied to Pictures/folderName of the public gallery. */
        public Builder setCopyTakenPhotosToPublicGalleryAppFolder(boolean copy) {
            copyTakenPhotosToPublicGallery = copy;
            return this;
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(copyTakenPhotosToPublicGallery, folderName);
        }
    }

    /** Told the outcome of a pick; type is the request code given to openGallery/openCamera. */
    public interface ImagePickerCallback {
        void onMediaPicked(MediaFile[] imageFiles, ImageSource source, int type);

        void onError(Throwable throwable, ImageSource source);

        void onCanceled(ImageSource source);
    }

    public void openGallery(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, GALLERY_REQUEST | checked(requestCode));
    }

    /** The camera app answers with a small picture in the result's "data" extra, or a Uri. */
    public void openCamera(Fragment fragment, int requestCode) {
        // Unlike EasyImage, which gives the camera a file Uri as EXTRA_OUTPUT and so receives the
        // full-size photo, this stub passes no output target, so a camera pick normally yields
        // only the small picture, saved as a JPEG at quality 95.
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST | checked(requestCode));
    }

    private static int checked(int requestCode) {
        if (requestCode < 0 || requestCode > 0xFF) throw new IllegalArgumentException("requestCode must be 0 to 255: " + requestCode);
        return requestCode;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, ImagePickerCallback callback) {
        int kind = requestCode & ~0xFF;
        if (kind != GALLERY_REQUEST && kind != CAMERA_REQUEST) return;
        ImageSource source = kind == GALLERY_REQUEST ? ImageSource.GALLERY : ImageSource.CAMERA;
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(source);
            return;
        }
        File file;
        try {
            Uri uri = data == null ? null : data.getData();
            Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
            if (uri != null) {
                file = copyToCache(activity, uri);
            } else if (source == ImageSource.CAMERA && thumbnail instanceof Bitmap) {
                file = newCacheFile(activity, "jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
            } else {
                throw new IOException("The picker answered without an image");
            }
        } catch (Exception e) {
            callback.onError(e, source);
            return;
        }
        if (source == ImageSource.CAMERA && copyTakenPhotosToPublicGallery) copyToGallery(activity, file);
        callback.onMediaPicked(new MediaFile[]{new MediaFile(file)}, source, requestCode & 0xFF);
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        if (extension == null) extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        File file = newCacheFile(context, extension == null || extension.isEmpty() ? "jpg" : extension);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            copy(in, out);
        }
        return file;
    }

    private static File newCacheFile(Context context, String extension) throws IOException {
        File dir = new File(context.getCacheDir(), "EasyImage");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        return new File(dir, "image_" + System.nanoTime() + "." + extension);
    }

    /** Best effort: a photo that can't be copied to the gallery is still handed to the app. */
    private void copyToGallery(Context context, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folderName);
        }
        try {
            Uri target = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (target == null) throw new IOException("The media store refused the photo");
            try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(target)) {
                if (out == null) throw new IOException("Cannot open " + target);
                copy(in, out);
            }
        } catch (Exception e) {
            Log.w("EasyImage", "The photo was not copied to the gallery", e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
    }
}
