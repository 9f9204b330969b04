// Stand-in for ExoPlayerView (com.jarvanmo:exoplayerview), which is not served here, with only the members the app calls.
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

import java.util.Locale;

/**
 * The playback controls over an ExoVideoView (the library's ExoVideoPlaybackControlView, named
 * a_2 as the app's code names it): a play/pause button and the position. Shown by a tap on the
 * video, hidden again after three seconds.
 */
public class a_2 extends LinearLayout {
    public static final int SENSOR_PORTRAIT = 0;
    public static final int SENSOR_LANDSCAPE = 1;
    private static final long SHOW_TIMEOUT_MS = 3000;

    /** Told of the screen's orientation: SENSOR_PORTRAIT or SENSOR_LANDSCAPE. */
    public interface d_2 {
        void a(int orientation);
    }

    /** Implemented by the app with no methods of its own. */
    public interface e_2 {
    }

    private final TextView playPause;
    private final TextView position;
    private final Runnable updateProgressAction = this::v;
    private final Runnable hideAction = this::f;
    private Player player;

    public a_2(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        playPause = new TextView(context);
        playPause.setTextColor(Color.WHITE);
        playPause.setPadding(0, 0, padding, 0);
        playPause.setOnClickListener(view -> {
            if (player == null) return;
            if (player.isPlaying()) player.pause(); else player.play();
            show();
        });
        position = new TextView(context);
        position.setTextColor(Color.WHITE);
        addView(playPause);
        addView(position);
        setVisibility(GONE);
    }

    void setPlayer(Player player) {
        this.player = player;
        v();
    }

    /** Shows the controls and hides them again after a while. */
    void show() {
        setVisibility(VISIBLE);
        v();
        removeCallbacks(hideAction);
        postDelayed(hideAction, SHOW_TIMEOUT_MS);
    }

    /** Brings the button and the position up to date, again each second while shown. */
    public void v() {
        removeCallbacks(updateProgressAction);
        if (player == null) return;
        playPause.setText(player.isPlaying() ? "\u275A\u275A" : "\u25B6");
        long duration = player.getDuration();
        position.setText(time(player.getCurrentPosition()) + " / " + (duration == C.TIME_UNSET ? "--:--" : time(duration)));
        if (getVisibility() == VISIBLE && isAttachedToWindow()) postDelayed(updateProgressAction, 1000);
    }

    /** Hides the controls. */
    public void f() {
        setVisibility(GONE);
        removeCallbacks(updateProgressAction);
        removeCallbacks(hideAction);
    }

    private static String time(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(updateProgressAction);
        removeCallbacks(hideAction);
    }
}
