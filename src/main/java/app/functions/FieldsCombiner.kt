package app.functions

import io.reactivex.functions.BiFunction

/** Both fields must be valid. */
object FieldsCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(first: Boolean, second: Boolean): Boolean = first && second
}
