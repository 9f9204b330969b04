/*
 * Answers FeatureFlags queries from two boolean flags on configurable service limits, one for the
 * service side and one for the client side. A static initializer creates them once through a
 * FlagFactory for the measurement package name. Each getter unboxes the current flag value on
 * every call, and isSupported always returns true.
 */
package app.metrics;

public final class ServiceLimitsFlags implements FeatureFlags {
    public static final MeasurementFlag<Boolean> clientLimitsFlag;
    public static final MeasurementFlag<Boolean> serviceLimitsFlag;

    static {
        FlagFactory factory = new FlagFactory(PrepareChatParamsUseCase.forPackage("com.google.android.gms.measurement"));
        serviceLimitsFlag = factory.createBoolean("measurement.service.configurable_service_limits", true);
        clientLimitsFlag = factory.createBoolean("measurement.client.configurable_service_limits", true);
        factory.createLong("measurement.id.service.configurable_service_limits", 0L);
    }

    @Override
    public final boolean isServiceLimitsEnabled() {
        return serviceLimitsFlag.get().booleanValue();
    }

    @Override
    public final boolean isClientLimitsEnabled() {
        return clientLimitsFlag.get().booleanValue();
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
