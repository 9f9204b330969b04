package app.scroll

import android.view.View
import android.widget.ScrollView
import app.tutorial.target.TutorialScrollConfig

/**
 * Holds what a scroll to an intro target needs: the target, the scroll container and the last
 * seen scroll position, so a poller can tell when scrolling has stopped.
 */
class ScrollHelper(config: TutorialScrollConfig) {

    interface OnScrollCompleteListener {
        fun onScrollComplete()
    }

    val targetView: View = config.view
    val container: ScrollView = config.scrollView
    var lastScrollY: Int = 0
}
