/*
 * Copies a collection's elements into an array, treating size only as a first guess: the iterator
 * decides the real count, so the array grows by about half when more elements arrive and is
 * trimmed when fewer do. The second form fills the caller's array when it is large enough.
 */
package runtime

import java.lang.reflect.Array as ReflectArray

private val EMPTY: Array<Any?> = arrayOf()

internal fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY

    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY
    var rv = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        rv[i++] = iterator.next()
        if (i >= rv.size) {
            if (!iterator.hasNext()) return rv

            // Grows by about half: i = 10 gives 31 ushr 1 = 15.
            var newSize = (i * 3 + 1) ushr 1
            // A result not above i means the product wrapped, so the length is capped at
            // Int.MAX_VALUE - 2, or allocation fails if already there.
            if (newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            rv = rv.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            return rv.copyOf(i)
        }
    }
}

internal fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    var rv: Array<Any?>
    if (size == 0) {
        // A null at index 0 marks that no data was written; the rest of the array is left
        // unchanged.
        if (array.size > 0) array[0] = null
        return array
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }

    // A new array of the caller's component type is made when the caller's array is too small.
    rv = if (size <= array.size) array else ReflectArray.newInstance(array.javaClass.getComponentType(), size) as Array<Any?>
    var i = 0
    while (true) {
        rv[i++] = iterator.next()
        if (i >= rv.size) {
            if (!iterator.hasNext()) return rv

            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            rv = rv.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // A null just after the last element marks where the data ends in the caller's array.
            if (rv === array) {
                array[i] = null
                return array
            }
            return rv.copyOf(i)
        }
    }
}
