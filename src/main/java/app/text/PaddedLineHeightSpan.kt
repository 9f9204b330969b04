/*
 * Pads a span vertically. Its first line gains topSpacing above, by pushing top and ascent upward,
 * and its last line gains bottomSpacing below, in descent and bottom. The firstLine field carries
 * state between successive chooseHeight calls, so the result depends on lines being measured in
 * order from the span's first line.
 */
package app.text

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

class PaddedLineHeightSpan(val topSpacing: Int, val bottomSpacing: Int) : LineHeightSpan {
    /**
     * Set on the span's first line and cleared on any later line, so the mid-line correction below
     * runs at most once per span start.
     */
    private var firstLine = true

    override fun chooseHeight(text: CharSequence, start: Int, end: Int,
                              spanstartv: Int, v: Int, fontMetricsInt: Paint.FontMetricsInt) {
        val spanned = text as Spanned
        spanned.getSpanStart(this)
        val spanEnd = spanned.getSpanEnd(this)

        fontMetricsInt.let {
            if (spanstartv == v) {
                it.top -= topSpacing
                it.ascent -= topSpacing
                firstLine = true
            } else if (firstLine && text[start - 1] != '\n') {
                // account for spans that start in the middle of a line
                it.top += topSpacing
                it.ascent += topSpacing
                firstLine = false
            } else {
                firstLine = false
            }

            // The bottom padding goes on the line whose end equals the span end, or on the line
            // ending one character past it.
            if (end == spanEnd) {
                it.descent += bottomSpacing
                it.bottom += bottomSpacing
            } else if (end - 1 == spanEnd) {
                it.descent += bottomSpacing
                it.bottom += bottomSpacing
            }

        }
    }
}
