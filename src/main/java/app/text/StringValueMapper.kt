package app.text

import io.reactivex.functions.Predicate

/** Lets only non-empty text through. */
object StringValueMapper : Predicate<String> {
    override fun test(value: String): Boolean = value.isNotEmpty()
}
