/*
 * Offset function that returns the given value unchanged, whatever the duration field.
 */
package app.offset;

import androidx.annotation.NonNull;

import timing.DurationField;

public class IdentityOffset implements OffsetFunction {

    @Override
    public long adjustLong(@NonNull DurationField durationField, long l) {
        return l;
    }
}
