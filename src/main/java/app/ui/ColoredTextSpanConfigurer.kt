/*
 * Span-builder configuration that sets the colour to the app's primary colour and the text to a
 * string resource, both read through the fragment, so the fragment must be attached when it is
 * invoked.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.text.SpanBuilder
import de.selreria.app.R

class ColoredTextSpanConfigurer(private val fragment: Fragment, @StringRes private val textResId: Int) : (SpanBuilder) -> Unit {
    override fun invoke(spanBuilder: SpanBuilder) {
        spanBuilder.color = ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary)
        spanBuilder.text(fragment.getString(textResId))
    }
}
