/*
 * Keeps the a_2 instance passed in as view; the second constructor argument is discarded.
 */
package app.ui.listeners;

import com.jarvanmo.exoplayerview.ui.a_2;

public final class VideoViewCallback implements a_2.e_2 {
    public final a_2 view;

    public VideoViewCallback(a_2 videoView, int i) {
        this.view = videoView;
    }
}
