/*
 * Declares three boolean queries; ServiceLimitsFlags implements them.
 */
package app.metrics;

public interface FeatureFlags {
    boolean isClientLimitsEnabled();

    boolean isServiceLimitsEnabled();

    boolean isSupported();
}
