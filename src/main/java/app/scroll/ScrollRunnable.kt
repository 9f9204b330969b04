package app.scroll

/**
 * Polls the container every intervalMs. Once the scroll position is the same on two polls in a
 * row, the scroll counts as finished and the callback runs; otherwise it polls again.
 */
class ScrollRunnable(
    private val helper: ScrollHelper,
    private val callback: ScrollCallback,
    private val intervalMs: Int
) : Runnable {
    override fun run() {
        val scrollY = helper.container.scrollY
        if (scrollY == helper.lastScrollY) {
            callback.onScrollStopped()
        } else {
            helper.lastScrollY = scrollY
            helper.container.postDelayed(this, intervalMs.toLong())
        }
    }
}
