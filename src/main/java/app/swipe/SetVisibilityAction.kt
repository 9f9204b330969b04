/*
 * Runnable that makes the given TutorialView VISIBLE when run.
 */
package app.swipe

import android.view.View
import app.swipe.TutorialView as SwipeView

class SetVisibilityAction
constructor(val target: SwipeView) : Runnable {

    override fun run() {
        target.visibility = View.VISIBLE
    }
}
