/*
 * Client task that asks the service for the GMP app id, answering through the given listener.
 */
package app.metrics;

public final class GetGmpAppIdTask extends MeasurementClient.Task {
    public final MeasurementClient outer;
    public final ResultListener callback;

    public GetGmpAppIdTask(MeasurementClient client, ResultListener listener) {
        client.super(true);
        outer = client;
        callback = listener;
    }

    @Override
    public final void execute() {
        outer.service.getGmpAppId(callback);
    }

    @Override
    public final void onFailure() {
        // On failure the listener is still called with null, so the caller gets a result.
        callback.onResult(null);
    }
}
