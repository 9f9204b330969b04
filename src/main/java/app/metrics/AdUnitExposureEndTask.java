/*
 * A FrontendApi task whose execute reports the end of an ad unit's exposure to api.measurement,
 * passing the timestamp inherited from ApiTask.
 */
package app.metrics;

public final class AdUnitExposureEndTask extends FrontendApi.ApiTask {
    public final String adUnitId;
    public final FrontendApi api;

    public AdUnitExposureEndTask(FrontendApi api, String adUnitId) {
        api.super(true);
        this.api = api;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void execute() {
        this.api.measurement.endAdUnitExposure(this.adUnitId, this.timestamp);
    }
}
