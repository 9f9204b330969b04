/*
 * The checked flag is the switch's only state. performClick toggles it through setChecked, which
 * redraws and notifies the listener only when the value really changes. onDraw reads the flag on
 * every pass to pick the track colour and the side of the thumb.
 */
package de.selreria.app.other.custom.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import de.selreria.app.R

/**
 * An on/off switch: a rounded track with a round thumb, on the right and in the primary colour
 * while checked. A tap toggles it; every change of state, by tap or in code, is reported to the
 * listener.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Checkable {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchButton, isChecked: Boolean)
    }

    private var checked = false
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackRect = RectF()

    init {
        isClickable = true
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Setting the same value again returns at once, so there is no redraw and no listener
        // call.
        if (this.checked == checked) return
        this.checked = checked
        invalidate()
        // The new value is stored first, so isChecked inside the callback already returns it.
        onCheckedChangeListener?.onCheckedChanged(this, checked)
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun performClick(): Boolean {
        // Toggling before super.performClick means any click listener already sees the new state.
        toggle()
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // If the padding leaves no width or height, nothing is drawn, which keeps the radius
        // positive.
        if (right <= left || bottom <= top) return
        // The track's ends are half-circles: an inner area 40 px tall gives a radius of 20.
        val radius = (bottom - top) / 2f
        trackRect.set(left, top, right, bottom)

        paint.style = Paint.Style.FILL
        paint.color = if (checked) ContextCompat.getColor(context, R.color.colorPrimary) else Color.LTGRAY
        // A disabled switch draws its track at half opacity. Setting the colour resets the alpha,
        // so this does not carry over to the white thumb.
        if (!isEnabled) paint.alpha = 128
        canvas.drawRoundRect(trackRect, radius, radius, paint)

        // The thumb sits radius/8 inside the track: with a radius of 20 it is drawn with radius
        // 17.5, centred 20 px from the left or right edge.
        val inset = radius / 8f
        val thumbX = if (checked) right - radius else left + radius
        paint.color = Color.WHITE
        canvas.drawCircle(thumbX, top + radius, radius - inset, paint)
    }
}
