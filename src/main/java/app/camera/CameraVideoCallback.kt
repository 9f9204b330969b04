package app.camera

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.api.VideoFileCallable
import app.data.UiActionRunnable
import app.timer.VideoTimerConsumer
import bi.Observable
import com.otaliastudios.cameraview.VideoResult
import de.selreria.app.R
import de.selreria.app.presentation.camera.CameraActivity
import di.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import l0.applySchedulers
import u4.IdentityMapper
import xa.VideoCallbackAdapter

class CameraVideoCallback(private val activity: CameraActivity) : VideoCallbackAdapter() {
    override fun onVideoStop() {
        // Hides the timer and passes false to both buttons, reversing onVideoStart.
        val tvTimerVideo = activity.findViewById<AppCompatTextView>(R.id.tvTimerVideo)
        tvTimerVideo.visibility = View.GONE
        activity.updateRecordButton(false)
        activity.updateFacingButton(false)
    }

    override fun onVideoStart() {
        // Counter shared with the tick consumer, starting at 5
        val secondsCounter = Ref.IntRef()
        secondsCounter.element = 5
        // The first tick fires immediately and later ones every second, all on the main thread.
        activity.timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(VideoTimerConsumer(activity, secondsCounter))

        val tvTimerVideo = activity.findViewById<AppCompatTextView>(R.id.tvTimerVideo)
        tvTimerVideo.visibility = View.VISIBLE
        activity.updateRecordButton(true)
        activity.updateFacingButton(true)
    }

    override fun onVideoTaken(result: VideoResult) {
        val file = result.file
        // Errors become values through IdentityMapper, so handler 3 also receives failures;
        // UiActionRunnable runs after the single result.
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
