package app.scroll

/**
 * Passes the end of a scroll on to the listener.
 */
class ScrollCallback(private val listener: ScrollHelper.OnScrollCompleteListener) {
    fun onScrollStopped() {
        listener.onScrollComplete()
    }
}
