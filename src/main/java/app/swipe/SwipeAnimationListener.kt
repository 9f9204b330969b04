/*
 * Keeps a swipe hint cycling: at animation start host.swipeView becomes opaque, and at the end it
 * turns transparent and the stored AnimationSet is started on it again, which loops when that set
 * uses this listener.
 */
package app.swipe

import android.view.animation.Animation
import android.view.animation.AnimationSet
import app.swipe.TutorialView as SwipeView

class SwipeAnimationListener
constructor(val host: SwipeView,
            val animationSet: AnimationSet) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        host.swipeView.alpha = 0f
        host.swipeView.startAnimation(animationSet)
    }

    override fun onAnimationStart(animation: Animation?) {
        host.swipeView.alpha = 1f
    }
}
