/*
 * Forwards each finished step with the sequence's counter and item count, then clears running. It
 * then either calls createInitialState once counter has reached configs.size, or asks the sequence
 * for the next step.
 */
package app.tutorial

import app.intro.StepListener

class IntroStepListener(private val sequence: IntroSequence) : StepListener {
    override fun onStepCompleted(success: Boolean, viewId: String) {
        sequence.listener?.onStepCompleted(success, viewId, sequence.counter, sequence.configs.size)
        sequence.running = false

        if (sequence.counter == sequence.configs.size) {
            sequence.listener?.createInitialState()
            return
        }

        sequence.postNextStep()
    }
}
