package registration

import resource.Resource

/**
 * Both navigation fields default to null when no value is given.
 */
data class SecondStepViewState(
    val goToPreviousStepScreen: Resource? = null,
    val goToThirdStepScreen: Resource? = null
)
