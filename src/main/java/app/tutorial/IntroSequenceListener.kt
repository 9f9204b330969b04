/*
 * Declares a per-step callback carrying position and total, plus createInitialState.
 */
package app.tutorial

interface IntroSequenceListener {
    fun onStepCompleted(success: Boolean, viewId: String, counter: Int, total: Int)

    fun createInitialState()
}
