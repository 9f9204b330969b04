package app.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.ui.components.ProgressDialog
import app.ui.showErrorDialog
import de.selreria.app.R
import de.selreria.app.presentation.camera.CameraActivity
import io.reactivex.functions.Consumer
import java.io.File

/**
 * Kind 2 shows a progress dialog while the recorded video is prepared. Kind 3 receives the
 * outcome: a video file is returned to the caller as "video_uri" and the screen closes; an error
 * is shown in a dialog.
 */
class CameraCommandHandler(private val activity: CameraActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(item: Any) {
        when (kind) {
            2 -> activity.dialogs.add(ProgressDialog.show(activity, R.color.colorPrimary))
            else -> when (item) {
                is File -> {
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("video_uri", Uri.fromFile(item).toString()))
                    activity.finish()
                }
                is Throwable -> showErrorDialog(activity, item)
            }
        }
    }
}
