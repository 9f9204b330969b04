/*
 * Switch listener that forwards every checked state to the emitter while it is live, without
 * completing it.
 */
package app.ui

import de.selreria.app.other.custom.views.SwitchButton
import io.reactivex.ObservableEmitter

class SwitchCheckedEmitter(private val emitter: ObservableEmitter<Boolean>) : (SwitchButton, Boolean) -> Unit {
    override fun invoke(button: SwitchButton, isChecked: Boolean) {
        if (!emitter.isDisposed) {
            emitter.onNext(isChecked)
        }
    }
}
