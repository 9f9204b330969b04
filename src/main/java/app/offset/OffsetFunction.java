/*
 * Contract for adjusting a long value with respect to a duration field.
 */
package app.offset;

import androidx.annotation.NonNull;

import timing.DurationField;

public interface OffsetFunction {

    long adjustLong(@NonNull DurationField durationField, long l);
}
