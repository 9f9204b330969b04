package app.network;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds pending requests, routes each one to the cache or network queue, and delivers responses on
 * the main thread.
 */
public class RequestQueue {
    /**
     * An interface for a listener to be notified on requests finished.
     */
    public interface RequestFinishedListener<T> {
        void onRequestFinished(Request<T> request);
    }

    /**
     * Used for generating monotonically-increasing sequence numbers for requests.
     */
    public final AtomicInteger sequenceGenerator;

    /**
     * The set of all requests added to this RequestQueue.
     */
    public final Set<Request<?>> currentRequests;

    /**
     * The queue of requests that are not cached.
     */
    public final PriorityBlockingQueue<Request<?>> networkQueue;
    /**
     * The queue of cacheable requests.
     */
    public final PriorityBlockingQueue<Request<?>> cacheQueue;
    /**
     * The list of finished listeners.
     */
    public final List<RequestFinishedListener> finishedListeners;
    /**
     * The response delivery, posting to the main thread.
     */
    public final ResponseDelivery delivery;
    /**
     * The cache dispatcher.
     */
    public CacheDispatcher cacheDispatcher;

    public final Cache cache;
    public final Network network;
    public final NetworkDispatcher[] dispatchers;


    /**
     * Creates the queue.
     *
     * @param cache   The cache
     * @param network The network
     */
    public RequestQueue(Cache cache, Network network) {
        sequenceGenerator = new AtomicInteger();
        currentRequests = new HashSet<>();
        // Both priority queues order requests by their natural ordering, not by arrival.
        networkQueue = new PriorityBlockingQueue<>();
        cacheQueue = new PriorityBlockingQueue<>();
        finishedListeners = new ArrayList<>();
        this.cache = cache;
        this.network = network;
        // Four dispatcher slots are allocated; every slot is left null here.
        dispatchers = new NetworkDispatcher[4];
        // Responses are posted through a handler bound to the main looper, so callbacks run on the
        // main thread.
        delivery = new ExecutorResponseDelivery(new Handler(Looper.getMainLooper()));

    }

    /**
     * Adds a Request to the dispatch queue.
     *
     * @param request The request to service
     * @return The passed-in request
     */
    public <T> Request<T> add(Request<T> request) {
        // Tag the request as belonging to this queue and add it to the set of current requests.
        request.setRequestQueue(this);

        // currentRequests is a plain HashSet, so every access must hold its lock.
        synchronized (currentRequests) {
            currentRequests.add(request);
        }

        // Number requests in the order they are added.
        request.setSequence(sequenceGenerator.incrementAndGet());
        request.addMarker("add-to-queue");

        // If the request is uncacheable, skip the cache queue and go directly to the network queue.
        if (!request.shouldCache()) {
            // Uncacheable requests never enter the cache queue.
            networkQueue.add(request);
            return request;
        }

        // A cacheable request is placed only in the cache queue here, never in the network queue
        // directly.
        cacheQueue.add(request);

        return request;
    }


}
