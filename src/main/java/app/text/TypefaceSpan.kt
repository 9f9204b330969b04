/*
 * Sets a given Typeface on the paint for both drawing and measuring, so measured widths match
 * drawn text. When the paint's previous typeface had bold or italic that the new one lacks, it
 * imitates them with fake bold or a text skew.
 */
package app.text

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(typeface: Typeface) : MetricAffectingSpan() {
    private val typeface = typeface

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    private fun applyTypeface(paint: Paint, typeface: Typeface) {
        paint.let { paintToken ->
            var oldStyle = 0
            paintToken.typeface?.let { oldTypeface -> oldStyle = oldTypeface.style }

            // fake holds the style bits of the old typeface that the new one lacks. An old
            // BOLD_ITALIC with a new NORMAL gives fake = BOLD_ITALIC, so both the fake bold and
            // the skew apply. A paint with no typeface leaves oldStyle at 0, so nothing is faked.
            val fake = oldStyle and typeface.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paintToken.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paintToken.textSkewX = -0.25f
            }

            paintToken.typeface = typeface
        }
    }
}
