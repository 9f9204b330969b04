package app.network;

/**
 * Implemented by BackoffRetryPolicy; nothing calls a member of it yet.
 */
public interface RetryPolicy {
}
