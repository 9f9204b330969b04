package app.ui

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ProgressBar
import io.reactivex.Completable

/**
 * View animations as Completables: nothing moves until subscribed, and each completes when its
 * animation ends.
 */
fun View.fadeIn(
    duration: Long = 300L,
    startDelay: Long = 0L,
    interpolator: Interpolator = AccelerateDecelerateInterpolator()
): Completable = Completable.create(FadeInAnimationAction(this, duration, startDelay, interpolator, 0))

fun View.fadeOut(
    duration: Long = 300L,
    startDelay: Long = 0L,
    interpolator: Interpolator = AccelerateDecelerateInterpolator()
): Completable = Completable.create(FadeInAnimationAction(this, duration, startDelay, interpolator, 1))

/**
 * Moves the view to fromY at once, and on subscribe slides it to toY.
 */
fun View.slideAnimation(
    duration: Long = 300L,
    fromY: Float,
    toY: Float,
    delayMillis: Long = 0L,
    interpolator: Interpolator = AccelerateDecelerateInterpolator()
): Completable {
    translationY = fromY
    return Completable.create(TranslateYAnimationAction(this, duration, delayMillis, interpolator, toY))
}

/**
 * On subscribe the bar jumps to startProgress and runs to progress.
 */
fun ProgressBar.animateProgress(
    startProgress: Int,
    progress: Int,
    duration: Long = 300L,
    interpolator: Interpolator = AccelerateDecelerateInterpolator(),
    delay: Long = 0L
): Completable = Completable.create(ProgressAnimationAction(this, startProgress, progress, duration, interpolator, delay))

/**
 * Turns the view around its vertical axis to rotationY 360.
 */
fun View.flipY(
    duration: Long = 300L,
    startDelay: Long = 0L,
    interpolator: Interpolator = AccelerateDecelerateInterpolator()
): Completable = Completable.create(FadeInAnimationAction(this, duration, startDelay, interpolator, 2))
