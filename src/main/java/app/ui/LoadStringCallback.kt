/*
 * Adapts transcoder callbacks to an emitter. Completion emits the preset string once and
 * completes, failure forwards the exception, and progress reports emit nothing.
 */
package app.ui

import com.otaliastudios.transcoder.TranscoderListener as ResultCallback
import io.reactivex.ObservableEmitter

class LoadStringCallback(private val emitter: ObservableEmitter<String>,
                         private val value: String) : ResultCallback {
    override fun onTranscodeCompleted(successCode: Int) {
        if (!emitter.isDisposed) {
            emitter.onNext(value)
            emitter.onComplete()
        }
    }

    override fun onTranscodeProgress(progress: Double) {}

    override fun onTranscodeFailed(exception: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(exception)
        }
    }

    /**
     * Cancellation neither emits nor terminates, so the stream stays open.
     */
    override fun onTranscodeCanceled() {}

}
