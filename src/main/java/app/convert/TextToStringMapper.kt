package app.convert

import io.reactivex.functions.Function

/** The text of a text-change event as a plain String. */
object TextToStringMapper : Function<CharSequence, String> {
    override fun apply(text: CharSequence): String = text.toString()
}
