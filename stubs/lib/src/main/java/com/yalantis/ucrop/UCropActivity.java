// Stand-in for uCrop (com.github.yalantis:ucrop), which is not served here, with only the members the app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the image at the "com.yalantis.ucrop.InputUri" extra to the centred rectangle of the
 * AspectRatioX:AspectRatioY extras (a square without them), scales it down to MaxSizeX x MaxSizeY
 * if given, writes it to the "com.yalantis.ucrop.OutputUri" extra (JPEG unless
 * CompressionFormatName says otherwise, at CompressionQuality) and finishes at once: RESULT_OK
 * with the OutputUri, ImageWidth and ImageHeight extras, or RESULT_ERROR with the "Error" extra.
 * The colour and control extras have no screen to style here.
 */
public class UCropActivity extends Activity {
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    public static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setResult(RESULT_OK, crop(getIntent()));
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_PREFIX + ".Error", e));
        }
        finish();
    }

    private Intent crop(Intent request) throws IOException {
        Uri input = request.getParcelableExtra(EXTRA_PREFIX + ".InputUri");
        Uri output = request.getParcelableExtra(EXTRA_PREFIX + ".OutputUri");
        if (input == null || output == null) throw new IllegalArgumentException("InputUri and OutputUri are required");
        float ratioX = request.getFloatExtra(EXTRA_PREFIX + ".AspectRatioX", 0f);
        float ratioY = request.getFloatExtra(EXTRA_PREFIX + ".AspectRatioY", 0f);
        float ratio = ratioX > 0f && ratioY > 0f ? ratioX / ratioY : 1f;
        int maxX = request.getIntExtra(EXTRA_PREFIX + ".MaxSizeX", 0);
        int maxY = request.getIntExtra(EXTRA_PREFIX + ".MaxSizeY", 0);
        int quality = request.getIntExtra(EXTRA_PREFIX + ".CompressionQuality", 90);
        String formatName = request.getStringExtra(EXTRA_PREFIX + ".CompressionFormatName");
        Bitmap.CompressFormat format = formatName == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(formatName);

        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            source = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (source == null) throw new IOException("Cannot decode an image from " + input);

        int width = source.getWidth();
        int height = Math.round(width / ratio);
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = Math.round(height * ratio);
        }
        width = Math.max(1, Math.min(width, source.getWidth()));
        height = Math.max(1, Math.min(height, source.getHeight()));
        int offsetX = (source.getWidth() - width) / 2;
        int offsetY = (source.getHeight() - height) / 2;
        Bitmap cropped = Bitmap.createBitmap(source, offsetX, offsetY, width, height);
        float scale = 1f;
        if (maxX > 0 && width > maxX) scale = Math.min(scale, maxX / (float) width);
        if (maxY > 0 && height > maxY) scale = Math.min(scale, maxY / (float) height);
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }

        try (OutputStream out = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            if (out == null) throw new IOException("Cannot write " + output);
            if (!cropped.compress(format, quality, out)) throw new IOException("Cannot encode the cropped image");
        }
        return new Intent()
                .putExtra(EXTRA_PREFIX + ".OutputUri", output)
                .putExtra(EXTRA_PREFIX + ".CropAspectRatio", cropped.getWidth() / (float) cropped.getHeight())
                .putExtra(EXTRA_PREFIX + ".ImageWidth", cropped.getWidth())
                .putExtra(EXTRA_PREFIX + ".ImageHeight", cropped.getHeight())
                .putExtra(EXTRA_PREFIX + ".OffsetX", offsetX)
                .putExtra(EXTRA_PREFIX + ".OffsetY", offsetY);
    }
}
