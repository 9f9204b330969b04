/*
 * Draws one radar point as a white ring with a drop shadow around a disc whose fill depends on
 * data's gender code, and passes the bound data to a listener on click. init sets up both paints,
 * and assigning data refreshes the fill. onDraw renders both circles into a cached bitmap that is
 * larger than the view and centres it on each draw. setScreenPosition moves the view so the given
 * coordinates fall on its centre.
 */
package app.radar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import androidx.core.content.ContextCompat
import app.util.PixelUtils
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GroupedRadarItemModel

class RadarPointView(context: Context?) : View(context), View.OnClickListener {
    private var pointSize = 0
    private var borderThickness = 0
    private var shadowBlurRadius = 0
    private val fillPaint = Paint()
    private val ringPaint = Paint()
    /**
     * Cached rendering of ring and fill, created on the first onDraw and reused afterwards.
     */
    private var pointBitmap: Bitmap? = null

    var data: GroupedRadarItemModel? = null
        set(value) {
            field = value
            // Rebuilds the fill for the new gender code; assigning null leaves the previous fill
            // in place.
            updatePaint()
        }

    private fun updatePaint() {
        if (data != null) {
            // Codes 0 and 1 get solid colours and 2 gets a diagonal gradient; any other code keeps
            // whatever fill was set before.
            when (data!!.gender) {
                0 -> {
                    // The shader has to be cleared, because a gradient left over from code 2 would
                    // otherwise override the solid colour.
                    fillPaint.shader = null
                    fillPaint.color = ContextCompat.getColor(
                            context,
                            R.color.strongCyan
                    )
                }
                1 -> {
                    fillPaint.shader = null
                    fillPaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
                }
                2 -> {
                    val female = ContextCompat.getColor(context, R.color.colorPrimary)
                    val female2 = ContextCompat.getColor(context, R.color.strongCyan)
                    // The gradient runs from the top-left corner to (gradientWidth,
                    // gradientWidth), and MIRROR reflects it beyond that; the width adds four blur
                    // radii to the converted point size.
                    val gradientWidth = PixelUtils.toPixel(pointSize.toFloat() / 2) * 2 + shadowBlurRadius * 4
                    fillPaint.shader = LinearGradient(
                            0F,
                            0F,
                            gradientWidth.toFloat(),
                            gradientWidth.toFloat(),
                            female,
                            female2,
                            Shader.TileMode.MIRROR
                    )
                }
            }
        }
    }

    fun setScreenPosition(posX: Float, posY: Float) {
        // Half the size (integer division) is subtracted so the centre lands on the given point:
        // posX 100 with pointSize 40 gives x 80.
        setX(posX - pointSize / 2)
        setY(posY - pointSize / 2)
        invalidate()
    }

    fun getScreenPosX(): Float {
        return this.x
    }

    fun getScreenPosY(): Float {
        return this.y
    }

    override fun onClick(v: View) {
        // data must be set before a click reaches a non-null listener, or the !! throws.
        clickListener?.onPointClick(data!!)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = pointSize / 2.0f
        // Rendered only while no bitmap exists; later draws reuse it as is.
        if (pointBitmap == null) {
            // Leaves two blur radii of room on each side for the shadow: pointSize 40 and blur 4
            // give a 56 px bitmap.
            val pbSize = (radius * 2 + shadowBlurRadius * 4).toInt()
            pointBitmap = Bitmap.createBitmap(pbSize, pbSize, Bitmap.Config.ARGB_8888)
            val pbCanvas = Canvas(pointBitmap!!)
            val cx = pbSize / 2.0f
            val cy = pbSize / 2.0f
            pbCanvas.drawCircle(cx, cy, radius, ringPaint)
            // The fill is inset by borderThickness, so that much of the white ring shows around
            // it.
            pbCanvas.drawCircle(cx, cy, radius - borderThickness, fillPaint)
        }

        // Centres the bitmap on the view, which gives a negative offset when the bitmap is larger:
        // a 40 px view and a 56 px bitmap give x = 20 - 28 = -8.
        val cx = measuredWidth / 2
        val cy = measuredHeight / 2
        val x = cx - pointBitmap!!.width / 2F
        val y = cy - pointBitmap!!.height / 2F
        canvas.drawBitmap(pointBitmap!!, x, y, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's measure specs and always uses the point size for both width and
        // height.
        val size = resources.getDimensionPixelSize(R.dimen.radarPoint_size)
        // Re-read only while still zero, since init normally sets it already.
        if (shadowBlurRadius == 0) {
            shadowBlurRadius = resources.getDimensionPixelSize(R.dimen.radarPoint_shadowBlurRadius)
        }
        setMeasuredDimension(size, size)
    }

    /**
     * With null, clicks do nothing, because the safe call skips evaluating data.
     */
    var clickListener: OnRadarPointClickListener? = null

    interface OnRadarPointClickListener {
        fun onPointClick(data: GroupedRadarItemModel)
    }

    fun setOnRadarPointClickListener(listener: OnRadarPointClickListener?) {
        clickListener = listener
    }

    init {
        setOnClickListener(this)
        pointSize = resources.getDimensionPixelSize(R.dimen.radarPoint_size)
        borderThickness = resources.getDimensionPixelSize(R.dimen.radarPoint_borderThickness)
        shadowBlurRadius = resources.getDimensionPixelSize(R.dimen.radarPoint_shadowBlurRadius)

        // Runs while data is still null, so here the fill only gets anti-aliasing; its colour
        // comes from the data setter.
        updatePaint()
        fillPaint.isAntiAlias = true

        ringPaint.color = Color.WHITE
        ringPaint.isAntiAlias = true
        // Only the ring paint casts the shadow, centred with zero offset and the blur radius read
        // above.
        ringPaint.setShadowLayer(
                shadowBlurRadius.toFloat(),
                0F,
                0F,
                ContextCompat.getColor(
                        this.context,
                        R.color.shadowBlack
                )
        )
    }
}
