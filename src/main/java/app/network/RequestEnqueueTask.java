/*
 * Runnable that puts one request on the network queue held by a CacheDispatcher.
 */
package app.network;

import com.android.volley.CacheDispatcher;
import com.android.volley.Request;

public class RequestEnqueueTask implements Runnable {

    public final Request request;
    public final CacheDispatcher queue;

    public RequestEnqueueTask(CacheDispatcher queue, Request request) {
        this.queue = queue;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            queue.mNetworkQueue.put(request);
        } catch (InterruptedException e) {
            // If put is interrupted, the request is not queued, and the interrupt flag is set
            // again so that code further up still sees it.
            Thread.currentThread().interrupt();
        }
    }
}
