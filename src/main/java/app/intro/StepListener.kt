package app.intro

/**
 * Told when one intro step closes; viewId names the step's target.
 */
interface StepListener {
    fun onStepCompleted(success: Boolean, viewId: String)
}
