package encoding;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

import java.util.List;

import transcoder.TranscodeStatus;

/**
 * Derives one encoder output format from one or more source formats.
 */
public interface FormatAdjuster {

    /**
     * Fills the output {@link MediaFormat} from the source formats
     * and returns the resulting status.
     */
    @NonNull
    TranscodeStatus configure(
            @NonNull List<MediaFormat> inputs,
            @NonNull MediaFormat output);
}
