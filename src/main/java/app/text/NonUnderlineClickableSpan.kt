package app.text

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * Subclasses supply onClick; the paint is left exactly as received.
 */
abstract class NonUnderlineClickableSpan : ClickableSpan() {
    // Intentionally empty: neither link color nor underline is applied
    override fun updateDrawState(paint: TextPaint?) {}
}
