/*
 * Declares two boolean queries, isEnabled and isOverridden, for flag implementations.
 */
package app.metrics;

public interface BooleanFlags {
    boolean isEnabled();

    boolean isOverridden();
}
