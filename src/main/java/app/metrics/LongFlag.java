/*
 * Read-only view of a single long flag value.
 */
package app.metrics;

public interface LongFlag {
    long getLongValue();
}
