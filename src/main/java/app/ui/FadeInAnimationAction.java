/*
 * Completable source that, on subscribe, starts a ViewPropertyAnimator on the stored view with the
 * given duration, start delay and interpolator, and completes the emitter from the animation's end
 * action through EndActionRunnable. Nothing is signalled before that end action runs, so a
 * Completable chained after this one waits until the animation has finished.
 */
package app.ui;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

// type 0 fades in, type 1 fades out, any other type rotates by 360 degrees
public final class FadeInAnimationAction implements CompletableOnSubscribe {
    public final int type;
    public final View $this$fadeIn;
    public final long $duration;
    public final long $delayTime;
    public final Interpolator $interpolator;
 
    public FadeInAnimationAction(View view, long duration, long delayTime, Interpolator interpolator, int type) {
        this.type = type;
        this.$this$fadeIn = view;
        this.$duration = duration;
        this.$delayTime = delayTime;
        this.$interpolator = interpolator;
    }
 
    @Override
    public final void subscribe(CompletableEmitter it) {
        switch (type) {
            case 0:
                {
                    // Alpha animates from its current value to 1, so a visible fade needs the
                    // view's alpha set lower beforehand.
                    ViewCompat.animate(this.$this$fadeIn).setDuration(this.$duration).setStartDelay(this.$delayTime).setInterpolator(this.$interpolator).alpha(1.0F).withEndAction(new EndActionRunnable(it, 0));
                    return;
                }
            case 1:
                {
                    // Each branch passes a different type to EndActionRunnable, but every type
                    // completes the emitter the same way.
                    ViewCompat.animate(this.$this$fadeIn).setDuration(this.$duration).setStartDelay(this.$delayTime).setInterpolator(this.$interpolator).alpha(0.0F).withEndAction(new EndActionRunnable(it, 2));
                    return;
                }
            default:
                {
                    // rotationY targets an absolute 360 degrees, so a view already at 360 does not
                    // turn again on a second subscription.
                    ViewCompat.animate(this.$this$fadeIn).setDuration(this.$duration).setStartDelay(this.$delayTime).setInterpolator(this.$interpolator).rotationY(360.0F).withEndAction(new EndActionRunnable(it, 3));
                    return;
                }
        }
    }
}
