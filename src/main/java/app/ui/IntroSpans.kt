package app.ui

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.text.SpanBuilder

/**
 * The text of one intro step: the title line, then the description, in the default span style.
 */
fun buildClickableSpan(fragment: Fragment, @StringRes titleRes: Int, @StringRes textRes: Int): SpanBuilder =
    SpanBuilder(null).apply {
        applyStyle(SpanBuilder.defaultStyle)
        text(fragment.getString(titleRes))
        text("\n")
        text(fragment.getString(textRes))
        finish()
    }
