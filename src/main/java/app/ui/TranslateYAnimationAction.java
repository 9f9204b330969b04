/*
 * Completable source that animates the stored view's translationY to an absolute value with the
 * given duration, start delay and interpolator, completing the emitter from the animation's end
 * action.
 */
package app.ui;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

public final class TranslateYAnimationAction implements CompletableOnSubscribe {
    public final View $this$transitionY;
    public final long $duration;
    public final long $delayMillis;
    public final Interpolator $interpolator;
    public final float $value;
 
    public TranslateYAnimationAction(View view, long duration, long delayMillis, Interpolator interpolator, float value) {
        this.$this$transitionY = view;
        this.$duration = duration;
        this.$delayMillis = delayMillis;
        this.$interpolator = interpolator;
        this.$value = value;
    }
 
    @Override
    public final void subscribe(CompletableEmitter it) {
        // translationY sets a target offset rather than adding to the current one, so a value of 0
        // returns the view to its laid-out position; for example, -100 followed by 0 slides the
        // view up and back.
        ViewCompat.animate(this.$this$transitionY).setDuration(this.$duration).setStartDelay(this.$delayMillis).setInterpolator(this.$interpolator).translationY(this.$value).withEndAction(new EndActionRunnable(it, 1));
    }
}
