package app.camera

import com.otaliastudios.cameraview.CameraView
import de.selreria.app.R
import de.selreria.app.presentation.camera.CameraActivity
import io.reactivex.functions.Consumer
import java.io.File

/**
 * Button 0 switches between the front and back camera; button 1 starts a video, or stops the one
 * being recorded.
 */
class CameraClickAction(private val activity: CameraActivity, private val button: Int) : Consumer<Any> {
    override fun accept(click: Any) {
        val camera = activity.findViewById<CameraView>(R.id.camera)
        when (button) {
            0 -> camera.toggleFacing()
            else -> if (camera.isTakingVideo) {
                camera.stopVideo()
            } else {
                camera.takeVideo(File(activity.filesDir, "video_${System.currentTimeMillis()}.mp4"))
            }
        }
    }
}
