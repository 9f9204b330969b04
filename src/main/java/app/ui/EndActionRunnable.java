/*
 * Runnable handed to view animators as an end action: when run it completes the stored
 * CompletableEmitter, which finishes the Completable wrapping that animation.
 * FadeInAnimationAction and TranslateYAnimationAction pass different type values, but every type
 * completes the emitter in the same way.
 */
package app.ui;

import io.reactivex.CompletableEmitter;

public final class EndActionRunnable implements Runnable {
    public final int type;
    public final CompletableEmitter $it;
 
    public EndActionRunnable(CompletableEmitter it, int type) {
        this.type = type;
        this.$it = it;
    }
 
    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    this.$it.onComplete();
                    return;
                }
            case 1:
                {
                    this.$it.onComplete();
                    return;
                }
            case 2:
                {
                    this.$it.onComplete();
                    return;
                }
            default:
                {
                    this.$it.onComplete();
                    return;
                }
        }
    }
}
