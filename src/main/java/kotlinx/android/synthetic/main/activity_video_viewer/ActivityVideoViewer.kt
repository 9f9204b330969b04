// Stand-in for the kotlinx.android.synthetic package of layout activity_video_viewer: views looked up by id.
package kotlinx.android.synthetic.main.activity_video_viewer

import android.app.Activity
import androidx.fragment.app.Fragment
import com.jarvanmo.exoplayerview.ui.ExoVideoView
import de.selreria.app.R

val Activity.videoView: ExoVideoView get() = findViewById(R.id.videoView)

val Fragment.videoView: ExoVideoView get() = requireView().findViewById(R.id.videoView)
