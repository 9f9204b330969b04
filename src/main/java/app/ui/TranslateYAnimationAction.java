package app.ui;

import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

public final class TranslateYAnimationAction implements bi.e_2 {
    public final ViewGroup $this$transitionY;
    public final long $duration;
    public final long $delayMillis;
    public final Interpolator $interpolator;
    public final float $value;
 
    public TranslateYAnimationAction(ViewGroup view, long duration, long delayMillis, Interpolator interpolator, float value) {
        this.$this$transitionY = view;
        this.$duration = duration;
        this.$delayMillis = delayMillis;
        this.$interpolator = interpolator;
        this.$value = value;
    }
 
    @Override
    public final void a(bi.c_2 it) {
        // value is an absolute translationY, not an offset. The stream completes from the end
        // action, which does not run if the animation is cancelled.
        ViewCompat.animate(this.$this$transitionY).setDuration(this.$duration).setStartDelay(this.$delayMillis).setInterpolator(this.$interpolator).translationY(this.$value).withEndAction(new EndActionRunnable(it, 1));
    }
}
