/*
 * Action that emits a single true and completes the emitter, unless it is already disposed.
 */
package app.ui

import io.reactivex.ObservableEmitter

class EmitTrueAction(val emitter: ObservableEmitter<Boolean>) : () -> Unit {
    override fun invoke() {
        if (!emitter.isDisposed) {
            emitter.onNext(true)
            emitter.onComplete()
        }
    }
}
