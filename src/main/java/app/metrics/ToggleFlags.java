/*
 * Declares two boolean queries, isEnabled and isOverridden, with no default behavior.
 */
package app.metrics;

public interface ToggleFlags {
    boolean isEnabled();

    boolean isOverridden();
}
