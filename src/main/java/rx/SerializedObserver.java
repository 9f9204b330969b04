package rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Serializes calls arriving from several threads onto o. Only one thread emits at a time; others
 * queue into an AppendOnlyLinkedArrayList, and the emitting thread drains the queue.
 */
public final class SerializedObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> o;
    public Disposable s;
    public boolean emitting;
    public AppendOnlyLinkedArrayList<Object> queue;
    public volatile boolean terminated;

    public SerializedObserver(Observer<? super T> o) {
        this.o = o;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.s, d)) {
            this.s = d;
            this.o.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        // Fast unlocked read of the volatile flag; it is checked again under the lock.
        if (this.terminated) {
            return;
        }
        // A null item cancels upstream and is reported as an error instead of being delivered.
        if (t == null) {
            this.s.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            // Another thread is delivering: queue the item and leave it for that thread to drain.
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> bp0Var = this.queue;
                if (bp0Var == null) {
                    bp0Var = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = bp0Var;
                }
                bp0Var.add(t);
                return;
            }
            this.emitting = true;
        }
        this.o.onNext(t);
        // Take the whole queue under the lock and deliver outside it, repeating until none is
        // left. emitting is cleared only when the queue is found null under the lock, so no queued
        // item is stranded.
        boolean stopped;
        do {
            AppendOnlyLinkedArrayList<Object> bp0Var2;
            synchronized (this) {
                bp0Var2 = this.queue;
                stopped = false;
                if (bp0Var2 == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            // accept delivers the chunk's items in order and reports a terminal notification;
            // after one the drain stops and emitting stays true, so no later drain starts.
            stopped = bp0Var2.accept(this.o);
        } while (!stopped);
    }

    @Override
    public void onError(Throwable th) {
        // After termination, errors go to RxJavaPlugins.onError instead of o.
        if (this.terminated) {
            RxJavaPlugins.onError(th);
            return;
        }
        boolean reportOnly;
        synchronized (this) {
            if (this.terminated) {
                reportOnly = true;
            } else {
                // terminated is set at once, so onNext and onComplete calls made while the queue drains are
                // dropped.
                if (this.emitting) {
                    this.terminated = true;
                    AppendOnlyLinkedArrayList<Object> bp0Var = this.queue;
                    if (bp0Var == null) {
                        bp0Var = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = bp0Var;
                    }
                    // the error takes the first queued slot
                    bp0Var.setFirst(NotificationLite.error(th));
                    return;
                }
                // emitting stays true from here on, so no other call can deliver to o after the
                // error.
                this.terminated = true;
                this.emitting = true;
                reportOnly = false;
            }
        }
        if (reportOnly) {
            RxJavaPlugins.onError(th);
            return;
        }
        this.o.onError(th);
    }

    @Override
    public void onComplete() {
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> bp0Var = this.queue;
                if (bp0Var == null) {
                    bp0Var = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = bp0Var;
                }
                bp0Var.add(NotificationLite.complete());
                return;
            }
            this.terminated = true;
            this.emitting = true;
        }
        this.o.onComplete();
    }

    @Override
    public void dispose() {
        // s is set only in onSubscribe, so dispose and isDisposed need it to have been called first.
        this.s.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.s.isDisposed();
    }
}
