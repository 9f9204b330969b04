/*
 * Range-bar listener that emits each left and right value as a Pair while the emitter is live, for
 * user and programmatic changes alike. Touch start and stop are ignored, and the stream never
 * completes.
 */
package app.ui

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import io.reactivex.ObservableEmitter

class RangeChangeListener(private val emitter: ObservableEmitter<Pair<Float, Float>>) : OnRangeChangedListener {
    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
    }

    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
    }

    override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
        if (!emitter.isDisposed) {
            emitter.onNext(Pair(leftValue, rightValue))
        }
    }
}
