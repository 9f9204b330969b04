package app.base

import app.events.UiEvent

/**
 * Receives login outcomes and loading-state changes.
 */
interface LoginCallbacks {
    /**
     * @param uiEvent - the UI event
     */
    fun onResult(uiEvent: UiEvent?)

    /**
     * @param loading - a boolean indicating the loading state
     */
    fun onLoadingChanged(loading: Boolean)
}
