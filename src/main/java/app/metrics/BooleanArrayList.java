/*
 * Keeps a growable list of primitive booleans in an array plus a live-element count, and exposes
 * them as Boolean objects through the List methods of AbstractProtoList. Only slots 0 to size-1
 * hold list contents, and later slots are spare capacity. Every mutator calls ensureMutable before
 * touching state. Growing and shifting are done with System.arraycopy. Positional add, addAll,
 * remove and removeRange increment modCount.
 */
package app.metrics;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

import messages.Concat;
import sizing.Growth;

public final class BooleanArrayList extends AbstractProtoList implements PrimitiveList, RandomAccess {
    /**
     * Backing store owned by the list; its length is the capacity and may exceed size.
     */
    public boolean[] array;
    public int size;

    static {
        new BooleanArrayList(new boolean[0], 0).mutable = false;
    }

    /**
     * Starts empty with room for ten values before the first growth.
     */
    public BooleanArrayList() {
        this(new boolean[10], 0);
    }

    /**
     * Adopts the given array as is, so size must not exceed array.length and the caller should not
     * keep writing to that array.
     */
    public BooleanArrayList(boolean[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public final String outOfRangeMessage(int i) {
        return Concat.join(35, "Index:", i, ", Size:", this.size);
    }

    /**
     * Accepts 0 to size-1; get, remove and set rely on it because the array may be longer than
     * size and would not reject a spare slot.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfRangeMessage(i));
        }
    }

    @Override
    public final void add(int i, Object obj) {
        // Unboxing comes first, so a null or non-Boolean argument throws before any check or
        // change.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ensureMutable();
        // i may equal size, which appends.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfRangeMessage(i));
        }
        int count = this.size;
        boolean[] values = this.array;
        // With spare room the tail shifts one slot right in place; e.g. size 3 and i = 1 moves
        // elements 1 and 2 into slots 2 and 3.
        if (count < values.length) {
            System.arraycopy(values, i, values, i + 1, count - i);
        } else {
            // When full, a larger array is allocated and the prefix before i and the tail after a
            // one-slot gap are copied straight into it.
            boolean[] grown = new boolean[Growth.grow(count, 3, 2, 1)];
            System.arraycopy(values, 0, grown, 0, i);
            System.arraycopy(this.array, i, grown, i + 1, this.size - i);
            this.array = grown;
        }
        this.array[i] = booleanValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ProtoInternal.CHARSET;
        Objects.requireNonNull(collection);
        if (!(collection instanceof BooleanArrayList)) {
            // Any other collection goes through the superclass addAll.
            return super.addAll(collection);
        }
        BooleanArrayList other = (BooleanArrayList) collection;
        int added = other.size;
        // An empty source changes nothing and reports false.
        if (added == 0) {
            return false;
        }
        int count = this.size;
        // Guards against int overflow of count + added; e.g. count = Integer.MAX_VALUE - 5 and
        // added = 10 fail this test and throw OutOfMemoryError.
        if (Integer.MAX_VALUE - count >= added) {
            int newSize = count + added;
            boolean[] values = this.array;
            if (newSize > values.length) {
                // Grows to exactly the combined size, leaving no spare capacity.
                this.array = Arrays.copyOf(values, newSize);
            }
            // Only the other list's live elements are copied, never its spare slots.
            System.arraycopy(other.array, 0, this.array, this.size, other.size);
            this.size = newSize;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanArrayList)) {
            // Lists of other types are compared by the superclass.
            return super.equals(obj);
        }
        BooleanArrayList other = (BooleanArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        boolean[] otherValues = other.array;
        // Compares only live elements, so a difference in spare capacity does not matter.
        for (int i = 0; i < this.size; i++) {
            if (this.array[i] != otherValues[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Boolean.valueOf(this.array[i]);
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier scheme as List.hashCode, with each element mapped through
        // ProtoInternal.hashBoolean.
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            hash = (hash * 31) + ProtoInternal.hashBoolean(this.array[i]);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null and non-Boolean arguments are never found.
        if (!(obj instanceof Boolean)) {
            return -1;
        }
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (this.array[i] == booleanValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        boolean[] values = this.array;
        boolean removed = values[i];
        int count = this.size;
        // Removing the last element needs no shift; otherwise the tail moves left one slot, e.g.
        // size 4 and i = 1 copy two elements from slot 2 to slot 1.
        if (i < count - 1) {
            System.arraycopy(values, i + 1, values, i, (count - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Boolean.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        boolean[] values = this.array;
        // Moves the tail from toIndex down to fromIndex; e.g. fromIndex 1, toIndex 3 and size 5
        // copy two elements from slot 3 to slot 1 and leave size 3.
        System.arraycopy(values, toIndex, values, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Replaces in place without changing size or modCount, and returns the old value.
        ensureMutable();
        checkIndex(i);
        boolean[] values = this.array;
        boolean previous = values[i];
        values[i] = booleanValue;
        return Boolean.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        // Appends and always reports true.
        addBoolean(((Boolean) obj).booleanValue());
        return true;
    }

    public final void addBoolean(boolean value) {
        ensureMutable();
        int count = this.size;
        boolean[] values = this.array;
        // Grows only when every slot is used, copying all elements into an array sized by
        // Growth.grow before appending.
        if (count == values.length) {
            boolean[] grown = new boolean[Growth.grow(count, 3, 2, 1)];
            System.arraycopy(values, 0, grown, 0, count);
            this.array = grown;
        }
        this.array[this.size++] = value;
    }

    @Override
    public final ProtoList<Boolean> copyWithCapacity(int capacity) {
        // The copy gets its own array, padded with false up to capacity and keeping the same size;
        // e.g. size 3 and capacity 8 give three values and five spare slots, while a capacity
        // below size throws IllegalArgumentException.
        if (capacity >= this.size) {
            return new BooleanArrayList(Arrays.copyOf(this.array, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }
}
