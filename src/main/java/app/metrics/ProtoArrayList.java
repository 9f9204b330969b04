/*
 * Array-backed list with an explicit count, so slots beyond count are unused capacity. Each change
 * calls ensureMutable first and then bumps modCount. EMPTY is a shared zero-capacity instance
 * whose mutable flag is false.
 */
package app.metrics;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ProtoArrayList<E> extends MutableListBase<E> implements RandomAccess {

    public static final ProtoArrayList<Object> EMPTY;

    static {
        EMPTY = new ProtoArrayList<>(new Object[0], 0);
        EMPTY.mutable = false;
    }

    public E[] elements;
    public int count;

    public ProtoArrayList(E[] copy, int len) {
        elements = copy;
        this.count = len;
    }

    @Override
    public final boolean add(E object) {
        // ensureMutable runs before any state changes, so if it rejects the call the list is left
        // untouched.
        ensureMutable();
        if (count == elements.length) {
            // Growth is count*3/2+1: a full list of 4 grows to 7 slots, and an empty zero-length
            // array grows to 1.
            elements = Arrays.copyOf(elements, 3 * count / 2 + 1);
        }
        elements[count++] = object;
        modCount++;
        return true;
    }

    public final void checkIndex(int loc) {
        if (loc < 0 || loc >= count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(loc));
        }
    }

    public final String outOfBoundsMessage(int i) {
        return "Index:" + i + ", Size:" + count;
    }

    @Override
    public final E get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public final E remove(int i) {
        ensureMutable();
        checkIndex(i);
        E[] array = this.elements;
        E e = array[i];
        int size = this.count;
        if (i < size - 1) {
            // Shifts the tail left by one; removing the last element needs no copy.
            System.arraycopy(array, i + 1, array, i, size - i - 1);
        }
        this.count--;
        modCount++;
        return e;
    }

    @Override
    public final E set(int index, E element) {
        ensureMutable();
        checkIndex(index);
        E[] array = this.elements;
        E previous = array[index];
        array[index] = element;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final CopyableList copyWithCapacity(int length) {
        // A capacity below count would drop elements, so it throws IllegalArgumentException; the
        // copy gets its own array through Arrays.copyOf.
        if (length < count) {
            throw new IllegalArgumentException();
        }
        E[] copy = Arrays.copyOf(elements, length);
        return new ProtoArrayList<>(copy, count);
    }

    @Override
    public final void add(int loc, E newElement) {
        ensureMutable();
        // loc may equal count, which appends.
        if (loc < 0 || loc > count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(loc));
        }
        if (count < elements.length) {
            System.arraycopy(elements, loc, elements, loc + 1, count - loc);
        } else {
            // When the array is full, elements are copied into a larger array in two parts,
            // leaving a gap at loc: for count 4 and loc 1, the new array has 7 slots and elements
            // 1 to 3 move to slots 2 to 4.
            Object[] grown = new Object[count * 3 / 2 + 1];
            System.arraycopy(elements, 0, grown, 0, loc);
            System.arraycopy(elements, loc, grown, loc + 1, count - loc);
            elements = (E[]) grown;
        }
        elements[loc] = newElement;
        count++;
        modCount++;
    }

}
