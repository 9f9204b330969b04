/*
 * Base for Flowable operators that sit between an upstream Subscription and a downstream
 * Subscriber, and that also act as the downstream's subscription. onSubscribe stores the upstream
 * and, when it supports queue fusion, its queue view. request and cancel go straight upstream,
 * while isEmpty and clear use the fused queue. The done flag lets at most one terminal signal
 * reach downstream. onNext, poll and requestFusion are left to subclasses, which negotiate fusion
 * through requestUpstreamFusion.
 */
package app.rx2;

import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public abstract class ForwardingFuseableObserver<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {
    public final Subscriber<? super R> downstream;

    public QueueSubscription<T> queueSubscription;
    public Subscription upstream;
    public int sourceMode;

    public boolean done;

    public ForwardingFuseableObserver(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // validate cancels a second subscription, so upstream is only set once.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;

            if (s instanceof QueueSubscription) {
                @SuppressWarnings("unchecked") QueueSubscription<T> qs = (QueueSubscription<T>) s;
                this.queueSubscription = qs;
            }

            // Downstream receives this object rather than the upstream, so its requests and
            // cancels pass through here.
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
            // An error that arrives after termination goes to the global RxJava handler instead of
            // downstream.
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void request(final long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public boolean isEmpty() {
        // This is only usable when upstream supports fusion, because queueSubscription stays null
        // otherwise.
        return queueSubscription.isEmpty();
    }

    @Override
    public void clear() {
        queueSubscription.clear();
    }

    public final int requestUpstreamFusion(int mode) {
        QueueFuseable qs = queueSubscription;
        // Mode flag 4 marks a boundary; a result of 0 means no fusion.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusion(mode);
            if (m != 0) {
                // The granted mode is stored in sourceMode. For example, asking for 3 and being
                // granted 1 stores 1, and a refusal leaves the earlier value.
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public final boolean offer(R r1) {
        // Values enter only through onNext, so offer from downstream is refused.
        throw new UnsupportedOperationException("Should not be called!");
    }
}
