/*
 * Completable source that animates a ProgressBar's progress from one integer to another with
 * ObjectAnimator, using the given duration, interpolator and start delay. It hands the emitter to
 * an AnimationEndCallback listener before starting.
 */
package app.ui;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import android.animation.ObjectAnimator;
import android.view.animation.Interpolator;
import android.widget.ProgressBar;

public final class ProgressAnimationAction implements CompletableOnSubscribe {
    public final ProgressBar $this$animateProgress;
    public final int $fromProgress;
    public final int $toProgress;
    public final long $duration;
    public final Interpolator $interpolator;
    public final long $delay;
 
    public ProgressAnimationAction(ProgressBar progressBar, int fromProgress, int toProgress, long duration, Interpolator interpolator, long delay) {
        this.$this$animateProgress = progressBar;
        this.$fromProgress = fromProgress;
        this.$toProgress = toProgress;
        this.$duration = duration;
        this.$interpolator = interpolator;
        this.$delay = delay;
    }
 
    @Override
    public final void subscribe(CompletableEmitter it) {
        // Setting the start value first makes the bar show fromProgress during the start delay
        // instead of its previous value.
        this.$this$animateProgress.setProgress(this.$fromProgress);
        // The "progress" property name is resolved to ProgressBar's setProgress, and the animator
        // steps through the int values between the two ends.
        ObjectAnimator animator = ObjectAnimator.ofInt(this.$this$animateProgress, "progress", new int[]{this.$fromProgress, this.$toProgress});
        animator.setDuration(this.$duration);
        animator.setInterpolator(this.$interpolator);
        animator.setStartDelay(this.$delay);
        animator.addListener(new AnimationEndCallback(it));
        // ObjectAnimator must be started on a thread with a Looper, because it schedules its
        // frames there.
        animator.start();
    }
}
