/*
 * Answers ScreenReportingFlags queries from two boolean screen-reporting flags. A static
 * initializer creates both once, through a FlagFactory built by
 * PrepareChatParamsUseCase.forPackage for the measurement package name, each with true as its
 * second argument. Each getter unboxes the flag's current value on every call, and isSupported
 * always returns true.
 */
package app.metrics;

public final class ScreenFlags implements ScreenReportingFlags {
    public static final MeasurementFlag<Boolean> disablingAutomaticReporting;
    public static final MeasurementFlag<Boolean> manualScreenViewLogging;

    static {
        FlagFactory factory = new FlagFactory(PrepareChatParamsUseCase.forPackage("com.google.android.gms.measurement"));
        manualScreenViewLogging = factory.createBoolean("measurement.sdk.screen.manual_screen_view_logging", true);
        disablingAutomaticReporting = factory.createBoolean("measurement.sdk.screen.disabling_automatic_reporting", true);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isManualScreenViewLoggingEnabled() {
        return manualScreenViewLogging.get().booleanValue();
    }

    @Override
    public final boolean isDisablingAutomaticReportingEnabled() {
        return disablingAutomaticReporting.get().booleanValue();
    }
}
