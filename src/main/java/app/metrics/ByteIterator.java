/*
 * Iterates the bytes of a ByteSequence from index 0 and reads the size only once, at construction.
 * next() boxes the result of nextByte(), and remove() is unsupported.
 */
package app.metrics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteIterator implements Iterator {

    public int position;
    public final int size;
    public final ByteSequence bytes;

    public ByteIterator(ByteSequence sequence) {
        bytes = sequence;
        position = 0;
        size = bytes.size();
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        return nextByte();
    }

    @Override
    public final void remove() {

        throw new UnsupportedOperationException();
    }

    public final byte nextByte() {
        int i = position;
        // Reading past the end throws NoSuchElementException instead of calling byteAt out of
        // range.
        if (i >= size) {
            throw new NoSuchElementException();
        }
        position = i + 1;
        return bytes.byteAt(i);
    }
}
