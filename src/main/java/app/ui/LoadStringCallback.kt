package app.ui

import app.network.callback.ResultCallback
import io.reactivex.ObservableEmitter

class LoadStringCallback(private val emitter: ObservableEmitter<String>,
                         private val value: String) : ResultCallback {
    /**
     * The first progress report emits the fixed value and completes the stream, and rate and
     * completion callbacks are ignored.
     */
    override fun onProgress(progress: Int) {
        if (!emitter.isDisposed) {
            emitter.onNext(value)
            emitter.onComplete()
        }
    }

    override fun onRate(rate: Double) {}

    override fun onError(exception: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(exception)
        }
    }

    override fun onComplete() {}

}
