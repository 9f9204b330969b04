/*
 * Walks the slots of an s0_2 map by index and lets subclasses choose, through valueAt, which value
 * each slot yields. It saves the map's i field at construction and throws
 * ConcurrentModificationException whenever the two differ. It also keeps the last returned slot,
 * so that remove() can delete that entry.
 */
package app.metrics;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ArrayIterator<T> implements Iterator<T> {
    public final com.google.android.gms.internal.measurement.s0_2 array;
    public int expectedModCount;
    public int nextIndex;
    public int lastIndex;

    public ArrayIterator(com.google.android.gms.internal.measurement.s0_2 map, ArrayValueIterator unused) {
        array = map;
        this.expectedModCount = array.i;
        // An empty map starts with nextIndex -1, so hasNext() is false from the start.
        nextIndex = map.isEmpty() ? -1 : 0;
        lastIndex = -1;
    }

    @Override
    public boolean hasNext() {
        return nextIndex >= 0;
    }

    @Override
    public T next() {

        if (array.i != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastIndex = nextIndex;
        T r = valueAt(nextIndex);
        com.google.android.gms.internal.measurement.s0_2 array = this.array;
        int next = nextIndex + 1;
        // -1 marks the end: if j is 3, reading index 2 gives next 3, which is not below 3, so
        // nextIndex becomes -1.
        nextIndex = next < array.j ? next : -1;
        return r;
    }

    @Override
    public void remove() {
        if (array.i != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        com.google.android.gms.internal.measurement.l0_2.e(lastIndex >= 0, "no calls to next() since the last call to remove()");
        expectedModCount += 32;
        com.google.android.gms.internal.measurement.s0_2 array = this.array;
        array.remove(array.g[lastIndex]);
        // Steps the cursor back one slot; if it was already at the end, -1 becomes -2 and
        // hasNext() stays false.
        nextIndex--;
        // Reset so that a second remove() with no next() in between fails the lastIndex check.
        lastIndex = -1;
    }

    public abstract T valueAt(int k);
}
