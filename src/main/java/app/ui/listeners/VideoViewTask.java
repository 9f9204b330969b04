/*
 * Defers one call on an a_2 instance: run invokes v() when action is 0 and f() for any other
 * value, such as 1.
 */
package app.ui.listeners;

import com.jarvanmo.exoplayerview.ui.a_2;

public final class VideoViewTask implements Runnable {
    public final int action;
    public final a_2 videoView;

    public VideoViewTask(a_2 videoView, int action) {
        this.action = action;
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0 -> videoView.v();
            default -> videoView.f();
        }
    }
}
