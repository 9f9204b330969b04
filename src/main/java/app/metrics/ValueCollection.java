/*
 * Collection view of the values of an s0_2 map; clear and size go straight to the map, so the view
 * reflects the map as it changes.
 */
package app.metrics;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class ValueCollection extends AbstractCollection {
    public final com.google.android.gms.internal.measurement.s0_2 array;

    public ValueCollection(com.google.android.gms.internal.measurement.s0_2 map) {
        super();
        array = map;
    }

    @Override
    public final void clear() {
        array.clear();
    }

    @Override
    public final Iterator iterator() {
        com.google.android.gms.internal.measurement.s0_2 map = array;
        // When g() returns a map, iteration uses that map's values; otherwise an
        // ArrayValueIterator of kind 1 walks the h array slot by slot.
        Map delegate = map.g();
        return delegate != null ? delegate.values().iterator() : new ArrayValueIterator(map, 1);
    }

    @Override
    public final int size() {
        return array.size();
    }
}
