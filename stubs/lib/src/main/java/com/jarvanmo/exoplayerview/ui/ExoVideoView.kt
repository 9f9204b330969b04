// Stand-in for ExoPlayerView (com.jarvanmo:exoplayerview), which is not served here, with only the members the app calls.
package com.jarvanmo.exoplayerview.ui

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Plays a video with ExoPlayer: the picture in a StyledPlayerView, with the controls of [l] over
 * it. The player is made by the first [load] and released when the view leaves its window.
 */
class ExoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val playerView = StyledPlayerView(context).apply { useController = false }

    /** The playback controls (named l in the app's code). */
    @JvmField
    val l = a_2(context)

    /** The player, from the first [load] until the view leaves its window. */
    var player: ExoPlayer? = null
        private set

    private var orientationListener: a_2.d_2? = null

    private val controlsUpdater = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) = l.v()
    }

    init {
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(l, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        setOnClickListener { if (l.visibility == VISIBLE) l.f() else l.show() }
    }

    /** Told SENSOR_LANDSCAPE or SENSOR_PORTRAIT whenever the configuration's orientation changes. */
    fun setOrientationListener(listener: a_2.d_2?) {
        orientationListener = listener
    }

    /** Plays [url] from [playerPosition] milliseconds on. */
    fun load(url: String, playerPosition: Long) {
        val exoPlayer = player ?: ExoPlayer.Builder(context).build().also {
            player = it
            it.addListener(controlsUpdater)
            playerView.player = it
            l.setPlayer(it)
        }
        exoPlayer.setMediaItem(MediaItem.fromUri(url), playerPosition)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        l.show()
    }

    fun pause() {
        player?.pause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientationListener?.a(
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) a_2.SENSOR_LANDSCAPE else a_2.SENSOR_PORTRAIT
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.let {
            playerView.player = null
            l.setPlayer(null)
            it.release()
        }
        player = null
    }
}
