package app.photo

import app.common.Resource

/**
 * State whose only field is the error SetErrorReducer (kind 17) puts into it.
 */
data class PhotoViewState(
    val showError: Resource<Throwable>? = null
)
