/*
 * View state holding whether a loader shows and which error to show; both start null until a
 * reducer sets them.
 */
package slider

import app.common.Resource

data class SliderViewState(
    val showLoader: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null
)
