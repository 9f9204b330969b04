/*
 * Fills an audio output format from the input formats. Each setting comes from the config unless
 * it holds its unset marker, which is -1 for channel count and sample rate and Long.MIN_VALUE for
 * bitrate. The result always reports COMPRESSING.
 */
package encoding;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import java.util.List;

import transcoder.TranscodeStatus;

public class AacFormatConfigurator implements FormatAdjuster {

    public static final int MODE_DEFAULT = 0;
    public Config config;

    public static class Config {

        public int channelCount;
        public int sampleRate;
        public String mimeType;
        public long bitrate;
    }

    public AacFormatConfigurator(@NonNull Config config) {
        this.config = config;
    }

    @NonNull
    @Override
    public TranscodeStatus configure(
            @NonNull final List<MediaFormat> inputs,
            @NonNull final MediaFormat output) {

        // Use the highest input channel count.
        int channelCount = config.channelCount;
        // With an empty input list this stays at 0.
        if (channelCount == -1) {
            channelCount = 0;
            for (final MediaFormat inputFormat : inputs) {
                channelCount = Math.max(channelCount, inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            }
        }

        // Use the lowest input sample rate.
        int sampleRate = config.sampleRate;
        // With an empty input list this stays at Integer.MAX_VALUE.
        if (sampleRate == -1) {
            sampleRate = Integer.MAX_VALUE;
            for (final MediaFormat inputFormat : inputs) {
                sampleRate = Math.min(sampleRate, inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
            }
        }

        // A single input with no overrides keeps its own bitrate; otherwise the
        // bitrate is derived from the sample rate and channel count.
        final long bitrate;
        // The source bitrate is kept only when nothing else changes: there is exactly one input,
        // no override is set, and the input carries a bitrate.
        if (inputs.size() == 1
                && config.channelCount == -1
                && config.sampleRate == -1
                && config.bitrate == Long.MIN_VALUE
                && inputs.get(0).containsKey(MediaFormat.KEY_BIT_RATE)) {
            bitrate = inputs.get(0).getInteger(MediaFormat.KEY_BIT_RATE);
        } else {
            // Derived as 0.75 × 16 × sample rate × channels, so 44100 Hz stereo gives 0.75 × 16 ×
            // 44100 × 2 = 1,058,400.
            bitrate = config.bitrate == Long.MIN_VALUE ? (long) (0.75 * 16 * sampleRate * channelCount) : config.bitrate;
        }

        output.setString(MediaFormat.KEY_MIME, config.mimeType);
        output.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        output.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
        // MediaFormat stores the bitrate as an int, so the narrowing keeps only the low 32 bits of
        // a larger long.
        output.setInteger(MediaFormat.KEY_BIT_RATE, (int) bitrate);

        // AAC output uses the LC profile.
        if (MediaFormat.MIMETYPE_AUDIO_AAC.equalsIgnoreCase(config.mimeType)) {
            output.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        }

        return TranscodeStatus.COMPRESSING;
    }
}
