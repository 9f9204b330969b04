/*
 * Forwarding base for Flowable operators whose downstream is a ConditionalSubscriber, so a
 * subclass's tryOnNext can report whether a value was taken. onSubscribe stores the upstream and
 * its queue view when fusion is offered, then gives downstream this object. request, cancel,
 * isEmpty and clear pass through to upstream or its queue. The done flag lets at most one terminal
 * signal through. fail turns an exception thrown inside a subclass into a cancel followed by an
 * error.
 */
package app.rx2;

import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;
import org.reactivestreams.Subscription;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import util2.CoreUtils;

public abstract class ForwardingFuseableSubscriber<T, R> implements ConditionalSubscriber<T>, QueueSubscription<R> {
    public final ConditionalSubscriber<? super R> downstream;

    public QueueSubscription<T> queueSubscription;
    public Subscription upstream;
    public int sourceMode;

    public boolean done;

    public ForwardingFuseableSubscriber(ConditionalSubscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // validate cancels a second subscription, so upstream is only set once.
        if (SubscriptionHelper.validate(upstream, s)) {
            this.upstream = s;

            // queueSubscription stays null unless upstream supports fusion, and isEmpty and clear
            // then cannot be used.
            if (s instanceof QueueSubscription) {
                @SuppressWarnings("unchecked") QueueSubscription<T> qs = (QueueSubscription<T>) s;
                this.queueSubscription = qs;
            }

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // A late error after termination is sent to the global handler rather than downstream.
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public boolean isEmpty() {
        return queueSubscription.isEmpty();
    }

    @Override
    public void clear() {
        queueSubscription.clear();
    }

    /**
     * This function calls {@link CoreUtils#rethrowFatal(Throwable)} which
     * could in turn throw an exception.
     */
    public final void fail(Throwable e) {
        // If rethrowFatal throws, upstream is not cancelled and onError is never reached.
        CoreUtils.rethrowFatal(e);
        // Upstream is cancelled before onError so that no further values arrive after the error is
        // signalled.
        upstream.cancel();
        onError(e);
    }

    public final int requestUpstreamFusion(int mode) {
        QueueFuseable qs = queueSubscription;
        // Mode flag 4 marks a boundary; a result of 0 means no fusion.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusion(mode);
            if (m != 0) {
                // The granted mode is kept in sourceMode. For example, a request for 3 answered
                // with 2 stores 2, and 0 leaves the earlier value.
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public final boolean offer(R r1) {
        // Values arrive only through onNext and tryOnNext, so offer from downstream is refused.
        throw new UnsupportedOperationException("Should not be called!");
    }
}
