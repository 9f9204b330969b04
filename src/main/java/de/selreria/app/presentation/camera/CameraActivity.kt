/*
 * Shows a video camera screen whose two buttons both send their clicks to one shared click action,
 * while a video callback listens to the camera view. The camera view is tied to the activity
 * lifecycle. The companion helpers take the activity as a parameter so outside code can animate
 * the buttons: they show the record or stop icon and hide the facing button while recording.
 * formatTimer turns seconds into the mm:ss text shown in the timer label.
 */
package de.selreria.app.presentation.camera

import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import annotations.TypeValue
import app.camera.CameraClickAction
import app.camera.CameraDefaultSettings
import app.camera.CameraVideoCallback
import app.camera.CameraViewState
import app.ui.fadeIn
import app.ui.fadeOut
import com.jakewharton.rxbinding3.view.clicks
import de.selreria.app.R
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_camera.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit
import ui.dialog.BaseDialogScreen

@TypeValue(R.layout.activity_camera)
class CameraActivity : BaseDialogScreen<CameraViewState, CameraDefaultSettings>() {

    lateinit var disposable: Disposable

    private val viewModel: CameraDefaultSettings by viewModel()

    override fun renderState(viewState: CameraViewState) {
        viewState as CameraViewState
    }

    override fun setUp(savedInstanceState: Bundle?) {

        // Sets the label's starting text; five seconds formats as "00:05".
        tvTimerVideo.text = formatTimer(5)

        // The index tells the shared click action which button was pressed
        dispatchEvents(
                btnChangeFacing.clicks().subscribe(CameraClickAction(this, 0)),
                btnTakeVideo.clicks().subscribe(CameraClickAction(this, 1))
        )

        // The activity is set as the lifecycle owner so the camera view follows the activity's
        // lifecycle.
        camera.setLifecycleOwner(this)
        camera.addCameraListener(CameraVideoCallback(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Always fades the record button back in after a 300 ms delay, and picks the stop icon
         * while recording or the record icon otherwise.
         */
        fun updateRecordButton(activity: CameraActivity, isRecording: Boolean) {
            activity.btnTakeVideo.fadeIn(startDelay = 300L).subscribe()
            if (isRecording) {
                activity.btnTakeVideo.setImageResource(R.drawable.ic_stop_record_video)
            } else {
                activity.btnTakeVideo.setImageResource(R.drawable.ic_record_video)
            }
        }

        /**
         * Fades the facing button out over 300 ms with no delay while recording, and fades it back
         * in after a 300 ms delay once recording stops.
         */
        fun updateFacingButton(activity: CameraActivity, isRecording: Boolean) {
            if (isRecording) {
                activity.btnChangeFacing.fadeOut(300L, 0L, AccelerateDecelerateInterpolator()).subscribe()
            } else {
                activity.btnChangeFacing.fadeIn(startDelay = 300L).subscribe()
            }
        }
    }

    fun formatTimer(timeInSecond: Int): String {
        // Zero and negative inputs both give "00:00".
        return if (timeInSecond <= DEFAULT_VALUE) {
            "00:00"
        } else {
            // Both parts are taken modulo 60. For 125 seconds, the minutes part is 2 and the
            // seconds part is 5, which gives "02:05".
            val min = TimeUnit.SECONDS.toMinutes(timeInSecond.toLong()) % 60
            val sec = TimeUnit.SECONDS.toSeconds(timeInSecond.toLong()) % 60
            String.format("%02d:%02d", min, sec)
        }
    }

    override fun createViewModel() = viewModel
}
