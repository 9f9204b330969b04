package app.swipe

import android.view.View
import x.d_2

class SetVisibilityAction
constructor(val target: SwipeView) : d_2 {

    // Only ever makes the target visible; it never hides it.
    override fun a() {
        target.visibility = View.VISIBLE
    }
}
