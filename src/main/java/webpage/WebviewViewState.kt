package webpage

import app.common.Resource

/**
 * State of the web view screens. goBack asks the screen to close.
 */
data class WebviewViewState(
    val showLoader: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val goBack: Resource<Boolean>? = null
)
