/*
 * Observable source that, on subscribe, posts an EmitTrueAction wrapped in ActionRunnable to a
 * Handler after delayTime milliseconds, then makes a ModelInsertRunnable built from that handler
 * and task the emitter's disposable.
 */
package app.ui;

import android.os.Handler;

import app.data.ModelInsertRunnable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class DelayedSubscriber implements ObservableOnSubscribe<Boolean> {
    public final long delayTime;
 
    public DelayedSubscriber(long delayTime) {
        this.delayTime = delayTime;
    }
 
    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        // A Handler created this way binds to the calling thread's Looper, so subscribe must run
        // on a thread that has one.
        Handler handler = new Handler();
        EmitTrueAction task = new EmitTrueAction(emitter);
        handler.postDelayed(new ActionRunnable(task, 0), this.delayTime);
        ModelInsertRunnable cancelTask = new ModelInsertRunnable(handler, task);
        Disposable disposable = Disposables.fromAction(cancelTask);
        // Disposing the subscription runs cancelTask.
        emitter.setDisposable(disposable);
    }
}
