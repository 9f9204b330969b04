package app.ui

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import de.selreria.app.R

/**
 * The fragment must be attached, because both the colour and the text need its context.
 */
class ColoredTextSpanConfigurer(private val fragment: Fragment, @StringRes private val textResId: Int) : (xj.a_2) -> Unit {
    override fun invoke(spanBuilder: xj.a_2) {
        spanBuilder.f = ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary)
        spanBuilder.d(fragment.getString(textResId))
    }
}
