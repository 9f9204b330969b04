/*
 * Read-only view of a single boolean flag value.
 */
package app.metrics;

public interface BooleanFlag {
    boolean getBooleanValue();
}
