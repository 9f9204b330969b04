/*
 * Queued client task that, when run, passes the stored ad unit id and the task's inherited
 * timestamp to the client's service.
 */
package app.metrics;

public final class BeginAdUnitExposureTask extends MeasurementClient.Task {
    public final MeasurementClient outer;
    public final String adUnitId;

    public BeginAdUnitExposureTask(MeasurementClient client, String str) {
        client.super(true);
        outer = client;
        adUnitId = str;
    }

    @Override
    public final void execute() {
        outer.service.beginAdUnitExposure(adUnitId, timestamp);
    }
}
