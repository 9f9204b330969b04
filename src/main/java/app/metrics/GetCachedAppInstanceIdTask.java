/*
 * Client task that asks the service for the cached app instance id and hands it the listener to
 * answer through.
 */
package app.metrics;

public final class GetCachedAppInstanceIdTask extends MeasurementClient.Task {
    public final MeasurementClient outer;
    public final ResultListener callback;

    public GetCachedAppInstanceIdTask(MeasurementClient client, ResultListener listener) {
        client.super(true);
        outer = client;
        callback = listener;
    }

    @Override
    public final void execute() {
        outer.service.getCachedAppInstanceId(callback);
    }

    @Override
    public final void onFailure() {
        // On failure the listener is still called, with null, so a waiting caller gets a result.
        callback.onResult(null);
    }
}
