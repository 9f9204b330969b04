/*
 * Draws a row of dots, one image view per dot, with one of them showing the selected drawable.
 * Construction reads the count, spacing, size and both drawables from styled attributes, derives
 * each dot's width, then builds the dots through setNum. setSelected afterwards swaps the
 * drawables of the old and new selected child.
 */
package de.selreria.app.other.custom.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.resourceids.StyleableIds
import de.selreria.app.R

class DotView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Index of the child currently drawn with selectedDrawable; setNum resets it to 0.
     */
    private var selectedIndex: Int = 0

    private var itemWidth: Int = LayoutParams.WRAP_CONTENT
    private var dotSize : Int = 36
    private var dotSpacing: Float = 6f
    private var dotCount: Int = 1
    private var selectedDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_dot_selected)
    private var unselectedDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_dot_unselected)

    init {
        gravity = Gravity.CENTER_HORIZONTAL

        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.fiveStateAttrs, 0, 0)
        if (attributes.hasValue(0)) {
            dotCount = attributes.getInteger(0, dotCount)
        }
        if (attributes.hasValue(1)) {
            dotSpacing = attributes.getDimension(1, dotSpacing)
        }
        if (attributes.hasValue(3)) {
            dotSize = attributes.getDimension(3, dotSize.toFloat()).toInt()
        }
        if (attributes.hasValue(2)) {
            selectedDrawable = attributes.getDrawable(2)
        }
        if (attributes.hasValue(4)) {
            unselectedDrawable = attributes.getDrawable(4)
        }
        attributes.recycle()
        // Each dot's width is twice the spacing plus half the size, and that half uses integer
        // division first. With the defaults 6f and 36 this gives 12 + 18 = 30.
        itemWidth = (dotSpacing * 2 + dotSize / 2).toInt()
        setNum(dotCount)
    }

    fun setNum(num: Int) {
        // A negative count is ignored and leaves the existing dots in place; zero removes them
        // all.
        if (num < 0) return
        removeAllViews()
        selectedIndex = 0
        orientation = HORIZONTAL
        if (num > 0) {
            val view = AppCompatImageView(context)
            // Every dot gets the same width, a height of twice the spacing and weight 1, so the
            // row shares leftover width evenly among the dots.
            val layoutParams = LayoutParams(itemWidth, dotSpacing.toInt()*2, 1f)
            view.layoutParams = layoutParams
            view.setImageDrawable(selectedDrawable)
            view.isClickable = true
            addView(view)
            for (i in 1 until num) {
                val dot = AppCompatImageView(context)
                dot.layoutParams = LayoutParams(itemWidth, dotSpacing.toInt()*2, 1f)
                dot.setImageDrawable(unselectedDrawable)
                dot.isClickable = true
                addView(dot)
            }
        }
    }

    fun setSelected(index: Int) {
        val childCount = childCount
        // An out-of-range index or the already selected index is ignored, so a call changes at
        // most two children.
        if (index < childCount && index >= 0 && selectedIndex != index) {
            (getChildAt(selectedIndex) as AppCompatImageView).setImageDrawable(unselectedDrawable)
            (getChildAt(index) as AppCompatImageView).setImageDrawable(selectedDrawable)
            selectedIndex = index
        }
    }
}
