/*
 * Iterates an array in order from index zero, reading the array it was given.
 */
package runtime

internal class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun next() =
        try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed call leaves the position unchanged.
            index--
            throw NoSuchElementException(e.message)
        }
}
