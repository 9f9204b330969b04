/*
 * Concrete iterator that yields, for each slot, the entry of g when kind is 0 and the entry of h
 * for any other kind.
 */
package app.metrics;

public final class ArrayValueIterator extends ArrayIterator {
    public final int kind;
    public final com.google.android.gms.internal.measurement.s0_2 array;

    public ArrayValueIterator(com.google.android.gms.internal.measurement.s0_2 map, int k) {
        super(map, null);
        kind = k;
        array = map;
    }

    @Override
    public final Object valueAt(int k) {
        switch (kind) {
            case 0:
                return array.g[k];
            default:
                return array.h[k];
        }
    }
}
