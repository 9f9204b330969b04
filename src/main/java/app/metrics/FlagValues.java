/*
 * Read access to a set of measurement feature flags and one interval.
 */
package app.metrics;

public interface FlagValues {
    boolean isEnabled();

    boolean isSampled();

    boolean isDeferred();

    boolean isBatched();

    long getIntervalMillis();
}
