/*
 * Reacts to the camera's video recording events for the given activity. When recording starts, it
 * runs a one-second ticker that feeds a counter starting at 5 to a consumer. It also shows the
 * timer text and sets the record and facing buttons to their recording state. When recording ends,
 * it hides the timer and puts both buttons back with false. When a video is taken, it processes
 * the file in a callable and hands the resulting subscription to the activity's dispatchEvents.
 */
package app.camera

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.data.UiActionRunnable
import app.base.ResultHandler as VideoTimerConsumer
import io.reactivex.Observable
import com.otaliastudios.cameraview.VideoResult
import de.selreria.app.R
import de.selreria.app.presentation.camera.CameraActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.rx.applySchedulers
import com.otaliastudios.cameraview.CameraListener as VideoCallbackAdapter

class CameraVideoCallback(private val activity: CameraActivity) : VideoCallbackAdapter() {
    override fun onVideoRecordingEnd() {
        val tvTimerVideo = activity.findViewById<AppCompatTextView>(R.id.tvTimerVideo)
        tvTimerVideo.visibility = View.GONE
        CameraActivity.updateRecordButton(activity, false)
        CameraActivity.updateFacingButton(activity, false)
    }

    override fun onVideoRecordingStart() {
        // Counter shared with the tick consumer, starting at 5
        val secondsCounter = Ref.IntRef()
        secondsCounter.element = 5
        // interval(0, 1, SECONDS) emits at once and then every second on the main thread, and the
        // subscription is kept in activity.disposable.
        activity.disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(VideoTimerConsumer(activity, secondsCounter))

        val tvTimerVideo = activity.findViewById<AppCompatTextView>(R.id.tvTimerVideo)
        tvTimerVideo.visibility = View.VISIBLE
        CameraActivity.updateRecordButton(activity, true)
        CameraActivity.updateFacingButton(activity, true)
    }

    override fun onVideoTaken(result: VideoResult) {
        val file = result.file
        // Errors pass through IdentityMapper so the final handler still gets a value.
        // CameraCommandHandler with 2 runs on subscribe and with 3 on the result, and
        // UiActionRunnable runs when the stream terminates.
        activity.dispatchEvents(
            Observable.fromCallable(VideoFileCallable(file, activity))
                .onErrorReturn(IdentityMapper)
                .applySchedulers()
                .doOnSubscribe(CameraCommandHandler(activity, 2))
                .doOnTerminate(UiActionRunnable(activity))
                .subscribe(CameraCommandHandler(activity, 3))
        )
    }
}
