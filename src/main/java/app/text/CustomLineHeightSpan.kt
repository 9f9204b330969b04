/*
 * Changes only the descent of each line the span covers. Spacing is added on the span's first line
 * and on lines that follow a newline. The same amount is removed on the line ending at the span
 * end or one character past it. With spacing 10, a one-line span gains 10 and then loses 10.
 */
package app.text

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

class CustomLineHeightSpan(spacing: Int) : LineHeightSpan {
    private val spacing = spacing

    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, v: Int, fontMetricsInt: Paint.FontMetricsInt) {
        val spanned = text as Spanned
        spanned.getSpanStart(this)
        val spanEnd = spanned.getSpanEnd(this)

        fontMetricsInt.let {
            // spanstartv equals v only for the line where the span starts.
            if (spanstartv == v) {
                it.descent += spacing
            } else if (text[start - 1] == '\n') {
                it.descent += spacing
            }

            if (end == spanEnd)
                it.descent -= spacing
            else if (end - 1 == spanEnd)
                it.descent -= spacing

        }
    }


}
