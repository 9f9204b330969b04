/*
 * Holds the timeout, retry limit and backoff multiplier for a request retry policy, taken either
 * from the constructor arguments or from fixed values.
 */
package app.network;

public class BackoffRetryPolicy implements RetryPolicy {
    public final int maxRetries;
    public final float backoffMultiplier;
    public int timeoutMs;
    /**
     * No constructor sets currentRetries, so it starts at zero.
     */
    public int currentRetries;

    public BackoffRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier, int variant) {
        // Variant 1 ignores the arguments and uses the default settings.
        if (variant != 1) {
            this.timeoutMs = timeoutMs;
            this.maxRetries = maxRetries;
            this.backoffMultiplier = backoffMultiplier;
            return;
        }
        this.timeoutMs = 2500;
        this.maxRetries = 1;
        this.backoffMultiplier = 1f;
    }
}
