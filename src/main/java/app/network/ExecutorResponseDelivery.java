package app.network;

import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.Executor;

public class ExecutorResponseDelivery implements ResponseDelivery {


    public final Executor executor;

    public ExecutorResponseDelivery(final Handler handler) {
        // Every delivery is posted to the handler, so callbacks run on that handler's looper
        // thread.
        executor = handler::post;
    }

    public void postResponse(Request<?> request, Response<?> response) {
        // The request is marked delivered before posting, so the flag is set even if it is
        // cancelled before the runnable runs.
        request.markDelivered();
        request.addMarker("post-response");
        executor.execute(new DeliveryRunnable(request, response, null));
    }

    @SuppressWarnings("rawtypes")
    public static class DeliveryRunnable implements Runnable {
        public final Request request;
        public final Response response;
        public final Runnable afterDelivery;

        public DeliveryRunnable(Request request, Response response, Runnable runnable) {
            this.request = request;
            this.response = response;
            afterDelivery = runnable;
        }

        @Override
        public void run() {
            /* If this request has canceled, finish it and don't deliver. */
            if (request.isCanceled()) {
                // A request cancelled before delivery gets neither callback, and afterDelivery is
                // skipped too.
                request.finish("canceled-at-delivery");
                return;
            }

            // Deliver a normal response or error, depending.
            VolleyError error = response.error;
            if (error == null) {
                request.deliverResponse(response.result);
            } else {
                request.deliverError(error);
            }

            // If this is an intermediate response, add a marker, otherwise we're done
            // and the request can be finished.
            if (response.intermediate) {
                request.addMarker("intermediate-response");
            } else {
                // Only a final response finishes the request; an intermediate one leaves it open
                // for a later delivery.
                request.finish("done");
            }

            // If we have been provided a post-delivery runnable, run it.
            if (afterDelivery != null) {
                // Runs after the request has been finished or marked as intermediate.
                afterDelivery.run();
            }
        }
    }
}
