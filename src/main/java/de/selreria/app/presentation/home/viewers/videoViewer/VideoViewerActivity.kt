/*
 * Plays one video from storage. The activity resolves the video_path extra to a URL and loads it
 * from position zero. Playback pauses whenever the activity pauses, and the player is stopped when
 * it is destroyed.
 */
package de.selreria.app.presentation.home.viewers.videoViewer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.selreria.app.R
import kotlinx.android.synthetic.main.activity_video_viewer.*
import app.matching.MatchingActions
import app.ui.buildStorageUrl

class VideoViewerActivity : AppCompatActivity() {

    private var videoPath : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_viewer)
        // When this yields null, the let below skips loading and the view stays empty.
        videoPath = buildStorageUrl(this, intent.getStringExtra("video_path"))
        videoView.setOrientationListener( MatchingActions(this))
        videoPath?.let{ url ->
            videoView.load(
                url = url,
                playerPosition = defaultPosition.toLong())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is nullable, so stop is skipped when there is none.
        videoView.player?.stop()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    companion object {
        const val defaultPosition = 0
    }
}
