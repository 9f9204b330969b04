/*
 * Screen state for the YouGiver dialog; every nullable Resource field defaults to null.
 */
package clipboard

import app.common.Resource

data class YouGiverViewState(
    val showLoader: Resource<Unit>? = null,
    val showError: Resource<Throwable>? = null,
    val successYouGiverUrlCopied: Resource<Unit>? = null
)
