package app.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View

/**
 * Styled text built as a tree: a node holds its own text and the nodes appended to it, and
 * finish() lays the node's styles (colour, decoration, click) over all it holds. A child is
 * appended to its parent only after it is finished.
 */
class SpanBuilder(val parent: SpanBuilder?) : SpannableStringBuilder() {

    companion object {
        /** The style every root node starts from; set its fields to style all spans alike. */
        @JvmField
        val defaultStyle = SpanBuilder(null)
    }

    /** ARGB text colour; null leaves the colour as it is. */
    var color: Int? = null

    /** "underline" or "line-through"; anything else draws no line. */
    var textDecoration: String? = null

    /** Called when the node's text is tapped (the TextView needs LinkMovementMethod). */
    var onClick: (() -> Unit)? = null

    /** Copies the set fields of style onto this node. */
    fun applyStyle(style: SpanBuilder) {
        style.color?.let { color = it }
        style.textDecoration?.let { textDecoration = it }
        style.onClick?.let { onClick = it }
    }

    /** Appends plain text to this node; it takes the node's styles at finish(). */
    fun text(value: CharSequence): SpanBuilder {
        append(value)
        return this
    }

    fun finish(): SpanBuilder {
        val end = length
        color?.let { setSpan(ForegroundColorSpan(it), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        when (textDecoration) {
            "underline" -> setSpan(UnderlineSpan(), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            "line-through" -> setSpan(StrikethroughSpan(), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        onClick?.let { click ->
            setSpan(object : NonUnderlineClickableSpan() {
                override fun onClick(widget: View) {
                    click()
                }
            }, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }
}
