/*
 * ArrayIterator over an s0_2 source whose valueAt builds a new v0_2 from the source and index on
 * each call, instead of returning a stored element.
 */
package app.metrics;

public final class ProtoIteratorAdapter extends ArrayIterator {
    public final com.google.android.gms.internal.measurement.s0_2 source;

    public ProtoIteratorAdapter(com.google.android.gms.internal.measurement.s0_2 source) {
        super(source, null);
        this.source = source;
    }

    @Override
    public final Object valueAt(int i) {
        return new com.google.android.gms.internal.measurement.v0_2(this.source, i);
    }
}
