/*
 * Bridges an Android animator to an RxJava Completable: the emitter completes when the animation
 * ends, while start, cancel and repeat events signal nothing.
 */
package app.ui

import android.animation.Animator
import io.reactivex.CompletableEmitter as AnimationCallback

class AnimationEndCallback(val callback: AnimationCallback) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) { }
    override fun onAnimationEnd(animator: Animator) {
        callback.onComplete()
    }
    override fun onAnimationCancel(animator: Animator) { }
    override fun onAnimationRepeat(animator: Animator) { }
}
