package app.screen

import app.common.Resource

/**
 * State whose only field is the error SetErrorReducer (kind 6) puts into it.
 */
data class ScreenViewState(
    val showError: Resource<Throwable>? = null
)
