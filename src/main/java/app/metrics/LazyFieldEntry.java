/*
 * Map entry that reads its key from the wrapped entry and whose setValue replaces the message held
 * in the entry's LazyValueField.
 */
package app.metrics;

import app.customtabs.CustomTabsHelper;
import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyValueField> entry;

    public LazyFieldEntry(Map.Entry<K, LazyValueField> mapEntry, CustomTabsHelper customTabsHelper) {
        this.entry = mapEntry;
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        LazyValueField value = this.entry.getValue();
        // A missing field yields null.
        if (value == null) {
            return null;
        }
        int c = LazyValueField.marker;
        throw new NoSuchMethodError();
    }

    @Override
    public final Object setValue(Object obj) {
        if (!(obj instanceof ProtoMessage)) {
            // Only ProtoMessage values are accepted; anything else throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        LazyValueField value = this.entry.getValue();
        ProtoMessage newMessage = (ProtoMessage) obj;
        ProtoMessage oldMessage = value.value;
        // delayed is nulled before value is replaced, and the previous value, which may be null,
        // is returned.
        value.delayed = null;
        value.value = newMessage;
        return oldMessage;
    }
}
