/*
 * Builds the default video encoding config. It has one 720 by 1280 input spec, 30 frames per
 * second, a 2,000,000 bit rate, a key-frame interval of 3 and AVC (H.264) output, all passed to
 * VideoConfig through its builder.
 */
package encoding;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

import java.util.List;

import codec.CodecProfile;
import resize.VideoInputSpec;

public class VideoConfigFactory {

    @NonNull
    public static VideoConfig create() {
        CodecProfile codecProfile = VideoConfig.DEFAULT_PROFILE;

        VideoInputSpec hdSpec = new VideoInputSpec(720, 1280);
        VideoInputSpec videoInputSpec = new VideoInputSpec();
        ((List) videoInputSpec.specs).add(hdSpec);

        VideoConfig.VideoConfigBuilder videoConfigBuilder = new VideoConfig.VideoConfigBuilder(null);
        videoConfigBuilder.inputSpec = videoInputSpec;
        videoConfigBuilder.frameRate = 30;
        videoConfigBuilder.bitRate = 2_000_000L;
        videoConfigBuilder.keyFrameInterval = 3.0F;
        videoConfigBuilder.mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;

        return new VideoConfig(videoConfigBuilder);
    }

}
