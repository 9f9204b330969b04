package app.util.shape

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

/**
 * Builds a shape drawable from [attrs]. The builder can be changed after build() and built again:
 * every build() makes a new drawable from the current attributes.
 */
class ShapeBuilder {

    /**
     * The attributes the next build() uses. Colours are ARGB ints; sizes are pixels.
     */
    class Attrs {
        var shape: Int = GradientDrawable.RECTANGLE
        var cornerRadius: Int = 0
        var solidColor: Int = Color.TRANSPARENT
        var strokeWidth: Int = 0
        var strokeColor: Int = Color.TRANSPARENT
        var gradientEnabled: Boolean = false
        var gradientType: Int = GradientDrawable.LINEAR_GRADIENT
        var gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
        var gradientStartColor: Int = Color.TRANSPARENT
        var gradientEndColor: Int = Color.TRANSPARENT
        var rippleEnabled: Boolean = false
        var rippleColor: Int = Color.TRANSPARENT
    }

    var attrs = Attrs()
        private set

    /** Back to a plain transparent rectangle without stroke, gradient or ripple. */
    fun reset(): ShapeBuilder {
        attrs = Attrs()
        return this
    }

    fun rectangle(): ShapeBuilder {
        attrs.shape = GradientDrawable.RECTANGLE
        return this
    }

    fun setCornerRadius(radius: Int): ShapeBuilder {
        attrs.cornerRadius = radius
        return this
    }

    fun setColor(color: Int): ShapeBuilder {
        attrs.solidColor = color
        return this
    }

    /** A linear gradient running from left (start colour) to right (end colour). */
    fun applyGradient(): ShapeBuilder {
        attrs.gradientType = GradientDrawable.LINEAR_GRADIENT
        attrs.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT
        attrs.gradientEnabled = true
        return this
    }

    /**
     * With rippleEnabled the shape is wrapped in a RippleDrawable of rippleColor, masked by the
     * same shape.
     */
    fun build(): Drawable {
        val shapeDrawable = createShape()
        if (!attrs.rippleEnabled) return shapeDrawable
        val mask = GradientDrawable().apply {
            shape = attrs.shape
            cornerRadius = attrs.cornerRadius.toFloat()
            setColor(Color.WHITE)
        }
        return RippleDrawable(ColorStateList.valueOf(attrs.rippleColor), shapeDrawable, mask)
    }

    private fun createShape(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = attrs.shape
        drawable.cornerRadius = attrs.cornerRadius.toFloat()
        if (attrs.gradientEnabled) {
            drawable.gradientType = attrs.gradientType
            drawable.orientation = attrs.gradientOrientation
            drawable.colors = intArrayOf(attrs.gradientStartColor, attrs.gradientEndColor)
        } else {
            drawable.setColor(attrs.solidColor)
        }
        if (attrs.strokeWidth > 0) {
            drawable.setStroke(attrs.strokeWidth, attrs.strokeColor)
        }
        return drawable
    }
}
