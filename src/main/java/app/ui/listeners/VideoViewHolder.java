package app.ui.listeners;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import player.PlaybackListener;
import player.VisibilityListener;

public final class VideoViewHolder implements VisibilityListener, PlaybackListener {
    /**
     * Not final, and null until some caller assigns it.
     */
    public ExoVideoView videoView;
}
