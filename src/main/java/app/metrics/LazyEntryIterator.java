/*
 * Iterator over map entries that returns each entry unchanged, except an entry whose value is a
 * LazyValueField, which it returns wrapped in a new LazyFieldEntry. hasNext and remove go straight
 * to the wrapped iterator.
 */
package app.metrics;

import java.util.Iterator;
import java.util.Map;

public final class LazyEntryIterator<K> implements java.util.Iterator {
    public Iterator<Map.Entry<K, Object>> delegate;

    public LazyEntryIterator(Iterator<Map.Entry<K, Object>> it) {
        delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = delegate.next();
        if (entry.getValue() instanceof LazyValueField) {
            return new LazyFieldEntry(entry, null);
        }
        return entry;
    }

    @Override
    public final void remove() {
        delegate.remove();
    }
}
