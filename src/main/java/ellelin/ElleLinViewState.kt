/*
 * Immutable screen state of three optional Resource values, each staying null until a copy sets
 * it.
 */
package ellelin

import resource.Resource

data class ElleLinViewState(
        val showLoader: Resource<Boolean>? = null,
        val showError: Resource<Throwable>? = null,
        val goToWelcomeScreen: Resource<Boolean>? = null
)
