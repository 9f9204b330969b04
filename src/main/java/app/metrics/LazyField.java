/*
 * Holds a message as a parsed value, as serialized bytes in delayed, or both, and fills in the
 * missing form on demand. Both fields are volatile and are filled with double-checked locking on
 * this, so concurrent callers agree on one result. equals chooses which form to compare by which
 * fields are set.
 */
package app.metrics;

import com.google.android.gms.internal.measurement.zzij;

public class LazyField {

    public volatile ByteSequence delayed;
    public volatile ProtoMessage value;

    public LazyField() {
    }

    static {
        com.google.android.gms.internal.measurement.n1_2.a();
    }

    /**
     * Prefers the byte count of delayed when it is present; with neither form set the size is 0.
     */
    public final int size() {

        if (delayed != null) {
            return delayed.size();
        }
        if (value != null) {
            return value.getSize();
        }
        return 0;
    }

    /**
     * Only the first call made while value is null stores message, and that call also sets delayed
     * to EMPTY. Later calls return the stored value and ignore their argument.
     */
    public final ProtoMessage getValueOrSet(ProtoMessage message) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    try {
                        if (false) {
                            throw (zzij) null;
                        }
                        value = message;
                        delayed = ByteSequence.EMPTY;
                    } catch (zzij e) {
                        value = message;
                        delayed = ByteSequence.EMPTY;
                    }
                }
            }
        }
        return value;
    }

    public final ByteSequence getDelayed() {
        if (delayed != null) {
            return delayed;
        }
        synchronized (this) {
            if (delayed != null) {
                return delayed;
            }
            // With no value the bytes become EMPTY; otherwise the value is serialized once and
            // kept.
            if (value == null) {
                delayed = ByteSequence.EMPTY;
            } else {
                delayed = value.toBytes();
            }
            return delayed;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyField)) {
            return false;
        }
        LazyField other = (LazyField) obj;
        ProtoMessageBase thisValue = value;
        ProtoMessageBase otherValue = other.value;
        // When neither side is parsed, the serialized bytes are compared.
        if (thisValue == null && otherValue == null) {
            return getDelayed().equals(other.getDelayed());
        } else if (thisValue != null && otherValue != null) {
            return thisValue.equals(otherValue);
        } else if (thisValue != null) {
            // When only this side is parsed, the other side takes this value's default instance
            // through getValueOrSet before the comparison.
            return thisValue.equals(other.getValueOrSet(thisValue.getDefaultInstance()));
        } else {
            return getValueOrSet(otherValue.getDefaultInstance()).equals(otherValue);
        }
    }

    public int hashCode() {
        // The hash is constant, so equal fields hash alike whichever form they hold.
        return 1;
    }

}
