/*
 * Finds the first of the given characters at or after an index and returns its position with
 * length 1, or null.
 */
package pridevik

class CharIndexFinder(
    private val chars: CharArray,
    private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(sequence: CharSequence, index: Int): Pair<Int, Int>? {
        val itemIndex = sequence.indexOfAny(chars, index, ignoreCase)
        return if (itemIndex < 0) null else itemIndex to 1
    }
}
