/*
 * Generic marker interface over MessageType that declares no methods.
 */
package app.metrics;

public interface MessageTyped<MessageType> {
}
