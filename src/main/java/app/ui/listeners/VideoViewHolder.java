/*
 * Implements both a_2.e_2 and Player.Listener and holds one mutable ExoVideoView reference, which
 * stays null until it is assigned.
 */
package app.ui.listeners;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import com.google.android.exoplayer2.Player;
import com.jarvanmo.exoplayerview.ui.a_2;

public final class VideoViewHolder implements a_2.e_2, Player.Listener {
    public ExoVideoView videoView;
}
