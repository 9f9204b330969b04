package app.swipe

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.intro.StepListener
import app.tour.CircleFocus
import app.tour.Focus
import app.tour.FocusArea
import app.tour.Gravity
import app.tour.NoFocus
import app.tour.RectFocus
import app.tour.ShapeType
import app.tour.Side
import app.tutorial.target.TutorialScrollConfig
import app.view.anchor.ViewAnchorImpl
import de.selreria.app.R

/**
 * One intro step: a dimmed overlay over the whole window with a hole around the target view, the
 * step's content placed above or below the hole, and a pulsing dot on the target. show() adds it
 * to the activity's window after delayMillis; hide() removes it and reports the step to
 * materialIntroListener.
 */
class TutorialView(context: Context) : FrameLayout(context) {

    var isCancelable: Boolean = false
    var side: Side = Side.RIGHT
    var scrollConfig: TutorialScrollConfig? = null
    var isDismissOnTouch: Boolean = false
    var focusMargin: Int = 16
    var focusPadding: Int = 10
    var isAnimated: Boolean = true
    var delayMillis: Long = 0L
    var focusArea: FocusArea = FocusArea.NORMAL
    var gravity: Gravity = Gravity.CENTER
    var isLocked: Boolean = false
    var radiusX: Int = 0
    var radiusY: Int = 0
    var offsetX: Int = 0
    var offsetY: Int = 0
    var widthDp: Int = 0
    var heightDp: Int = 0
    var strokeWidth: Int = 0
    var strokeColor: Int = Color.WHITE
    var fillColor: Int = 0xB0000000.toInt()
    var textColor: Int = Color.BLACK
    var textAlpha: Int = 255
    var contentView: View? = null
    var titleView: View? = null
    var maxWidth: Int = 0
    var minWidth: Int = 0
    var shapeType: ShapeType = ShapeType.CIRCLE
    var shadowRadius: Float = 0f
    var shadowColor: Int = Color.TRANSPARENT
    var materialIntroListener: StepListener? = null

    private var stepViewId: String? = null
    private var stepTargetView: View? = null

    /** Names the step; a target view is looked up by this tag when none is set. */
    val viewId: String? get() = stepViewId
    val targetView: View? get() = stepTargetView

    fun setViewId(viewId: String) {
        stepViewId = viewId
    }

    fun setTargetView(view: View) {
        stepTargetView = view
        if (stepViewId == null) stepViewId = view.tag?.toString()
    }

    /** The dot pulsing on the target while the step shows. */
    val swipeView: View = AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_dot_selected)
    }

    private var focus: Focus? = null
    private var overlay: Bitmap? = null
    private val handler = Handler(Looper.getMainLooper())
    private val eraser = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        setWillNotDraw(false)
        visibility = View.INVISIBLE
        isClickable = true
    }

    fun show(activity: Activity) {
        handler.postDelayed({ attach(activity) }, delayMillis)
    }

    /**
     * When the step is not showing, only a pending show is cancelled. Otherwise the step counts as
     * completed.
     */
    fun hide() {
        handler.removeCallbacksAndMessages(null)
        val parentGroup = parent as? ViewGroup ?: return
        swipeView.clearAnimation()
        parentGroup.removeView(this)
        overlay?.recycle()
        overlay = null
        materialIntroListener?.onStepCompleted(true, viewId ?: "")
    }

    private fun attach(activity: Activity) {
        if (parent != null || activity.isFinishing) return
        val decor = activity.window.decorView as ViewGroup
        val target = stepTargetView ?: stepViewId?.let { decor.findViewWithTag<View>(it) }
        if (target == null) {
            // Without a target there is nothing to point at, so the step fails at once.
            materialIntroListener?.onStepCompleted(false, viewId ?: "")
            return
        }
        val anchor = ViewAnchorImpl(target)
        focus = when (shapeType) {
            ShapeType.CIRCLE -> CircleFocus(anchor, focusArea, gravity, focusPadding)
            ShapeType.RECTANGLE -> RectFocus(anchor, focusArea, gravity, focusPadding)
            ShapeType.NONE -> NoFocus(anchor)
        }
        contentView?.let { content ->
            (content.parent as? ViewGroup)?.removeView(content)
            addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        if (shapeType != ShapeType.NONE) {
            val dotSize = (resources.displayMetrics.density * 24).toInt()
            addView(swipeView, LayoutParams(dotSize, dotSize))
        }
        decor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (isAnimated) {
            alpha = 0f
            animate().alpha(1f).setDuration(300L).withStartAction(SetVisibilityAction(this)).start()
        } else {
            visibility = View.VISIBLE
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val currentFocus = focus ?: return
        currentFocus.update()
        val center = currentFocus.center
        val half = currentFocus.size / 2
        contentView?.let { content ->
            // The content goes below a target in the upper half of the screen, above otherwise.
            content.y = if (center.y < height / 2) {
                (center.y + half + focusMargin + offsetY).toFloat()
            } else {
                (center.y - half - focusMargin - content.height + offsetY).toFloat()
            }
            content.x = offsetX.toFloat()
        }
        if (swipeView.parent === this) {
            swipeView.x = center.x - swipeView.width / 2f
            swipeView.y = center.y - swipeView.height / 2f
            if (swipeView.animation == null && swipeView.width > 0) startPulse()
        }
    }

    private fun startPulse() {
        val set = AnimationSet(true).apply {
            addAnimation(ScaleAnimation(1f, 2f, 1f, 2f, swipeView.width / 2f, swipeView.height / 2f))
            addAnimation(AlphaAnimation(1f, 0f))
            duration = 1000L
        }
        set.setAnimationListener(SwipeAnimationListener(this, set))
        swipeView.startAnimation(set)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val currentFocus = focus ?: return
        if (width == 0 || height == 0) return
        val bitmap = overlay?.takeIf { it.width == width && it.height == height }
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                overlay?.recycle()
                overlay = it
            }
        bitmap.eraseColor(fillColor)
        val overlayCanvas = Canvas(bitmap)
        val radius = if (currentFocus is RectFocus) radiusX else focusPadding
        currentFocus.draw(overlayCanvas, eraser, radius)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        if (strokeWidth > 0) {
            strokePaint.strokeWidth = strokeWidth.toFloat()
            strokePaint.color = strokeColor
            currentFocus.draw(canvas, strokePaint, radius)
        }
    }

    /**
     * A tap in the hole goes on to the target, unless the step is locked. A tap elsewhere closes
     * the step only when it may be dismissed by touch or cancelled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val inFocus = focus?.contains(event.x.toDouble(), event.y.toDouble()) == true
            if (inFocus && !isLocked) {
                stepTargetView?.performClick()
                hide()
            } else if (isDismissOnTouch || isCancelable) {
                hide()
            }
        }
        return true
    }
}
