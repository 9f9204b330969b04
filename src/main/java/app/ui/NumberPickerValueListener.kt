/*
 * Value-change listener that forwards each new picker value to the emitter while it is live,
 * without ever completing it.
 */
package app.ui

import com.shawnlin.numberpicker.NumberPicker
import io.reactivex.ObservableEmitter

class NumberPickerValueListener(val emitter: ObservableEmitter<Int>) : (NumberPicker, Int, Int) -> Unit {
    override fun invoke(picker: NumberPicker, oldVal: Int, newVal: Int) {
        if (!emitter.isDisposed) {
            emitter.onNext(newVal)
        }
    }
}
