/*
 * IllegalArgumentException whose message gives the unpaired surrogate's index and the sequence
 * length; encodeUtf8 throws it.
 */
package app.metrics;

import messages.Concat;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(Concat.join(54, "Unpaired surrogate at index ", index, " of ", length));
    }
}
