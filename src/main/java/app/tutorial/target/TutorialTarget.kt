/*
 * A plain holder of one step's settings, with the same names and defaults as TutorialView's
 * properties plus isFocusable, which TutorialView has no field for. Unlike TutorialView, viewId
 * and targetView are independent here; nothing fills viewId from the target's tag.
 */
package app.tutorial.target

import android.graphics.Color
import android.view.View
import app.tour.FocusArea
import app.tour.Gravity
import app.tour.ShapeType
import app.tour.Side

/**
 * The settings of one intro step; BaseIntroFragment copies them onto the step's TutorialView.
 * Sizes are pixels unless named Dp; colours are ARGB ints.
 */
class TutorialTarget {
    var isCancelable: Boolean = false
    var side: Side = Side.RIGHT
    var scrollConfig: TutorialScrollConfig? = null
    var isDismissOnTouch: Boolean = false
    /**
     * TutorialView uses focusMargin as the gap between the hole's edge and the content. With a
     * hole of size 100 centred at y 300, the content starts at 300 + 50 + 16 = 366.
     */
    var focusMargin: Int = 16
    var focusPadding: Int = 10
    var isAnimated: Boolean = true
    var delayMillis: Long = 0L
    var focusArea: FocusArea = FocusArea.NORMAL
    var gravity: Gravity = Gravity.CENTER
    var isFocusable: Boolean = true
    var isLocked: Boolean = false
    /**
     * TutorialView uses radiusX as the corner radius only for a rectangle focus; a circle uses
     * focusPadding.
     */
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
    var viewId: String? = null
    var targetView: View? = null
    var maxWidth: Int = 0
    var minWidth: Int = 0
    var shapeType: ShapeType = ShapeType.CIRCLE
    var shadowRadius: Float = 0f
    var shadowColor: Int = Color.TRANSPARENT
}
