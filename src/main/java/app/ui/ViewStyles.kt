/*
 * Holds View extension helpers for buttons, keyboard, images, seek bars and unit conversion. The
 * Facebook, gray and gradient stylers fill one ShapeBuilder, build an enabled drawable, change a
 * few attributes, build a disabled drawable, and hand both to createButtonDrawable, which wraps
 * them in a StateListDrawable set as the background. Every styler converts its dp sizes through
 * dpAsPixel, so sizes follow screen density. Image loaders turn paths into a URL through
 * buildStorageUrl or a file: URI and give it to Fresco, and loadImageWithProcessor also attaches a
 * blur postprocessor. updateSeekBarState needs the left thumb's size set before it is called.
 */
package app.ui

import android.graphics.BlurMaskFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.jaygoo.widget.RangeSeekBar
import de.selreria.app.R
import android.content.Context
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor as ImageProcessor
import seekbar.ThumbFactory
import app.util.shape.ShapeBuilder
import java.io.File

/**
 * Enabled state is Facebook blue with its ripple and 4dp corners. Disabled reuses the same attrs
 * and swaps only the fill to black at alpha 60 of 255, about 24% opacity, so radius and ripple
 * carry over.
 */
fun View.styleFacebookButton() {
    val shapeBuilder = ShapeBuilder()
    shapeBuilder.reset()
    shapeBuilder.setCornerRadius(dpAsPixel(4f))
    shapeBuilder.attrs.rippleEnabled = true
    shapeBuilder.attrs.solidColor = ContextCompat.getColor(context, R.color.facebook)
    shapeBuilder.attrs.rippleColor = ContextCompat.getColor(context, R.color.facebookRipple)

    val enabledState = shapeBuilder.build()
    shapeBuilder.attrs.solidColor =
        ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.black), 60)
    val disabledState = shapeBuilder.build()

    background = createButtonDrawable(disabledState, enabledState)
}

/**
 * Returns a new list of the children in index order, a snapshot taken at call time; a group with
 * no children gives an empty list.
 */
fun ViewGroup.getChildViews(): List<View> = (0 until childCount).map { getChildAt(it) }

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun SimpleDraweeView.clearImage() = setActualImageResource(-1)

fun AppCompatTextView.setTextHighlight(highlight: Boolean) {
    // Pads the text with one space on each side on every call, so calling twice turns "ab" into "
    // ab  "; the padding is never removed.
    text = " $text "
    // BlurMaskFilter is not drawn under hardware acceleration on many Android versions, so the
    // view moves to a software layer first, in both branches.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    if (highlight) {
        // The blur radius scales with text size: 42px text gives a 14px blur.
        paint.maskFilter = BlurMaskFilter(textSize / 3, BlurMaskFilter.Blur.NORMAL)
        alpha = 0.7f
    } else {
        paint.maskFilter = null
        alpha = 1f
    }
}

/**
 * Enabled state has a transparent fill with a 1dp darkGrayishBlue border and a matching ripple.
 * Disabled adds the translucent black fill and sets the stroke width to 0, which drops the border.
 */
fun View.styleGrayButton() {
    val borderColor = ContextCompat.getColor(context, R.color.darkGrayishBlue)
    val disabledFillColor =
        ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.black), 60)
    val shapeBuilder = ShapeBuilder()
    shapeBuilder.reset()
    shapeBuilder.attrs.strokeWidth = dpAsPixel(1f)
    shapeBuilder.setCornerRadius(dpAsPixel(4f))
    shapeBuilder.attrs.rippleEnabled = true
    shapeBuilder.attrs.strokeColor = borderColor
    shapeBuilder.attrs.rippleColor = borderColor

    val enabledState = shapeBuilder.build()
    shapeBuilder.attrs.solidColor = disabledFillColor
    shapeBuilder.attrs.strokeWidth = 0
    val disabledState = shapeBuilder.build()

    background = createButtonDrawable(disabledState, enabledState)
}

/**
 * Builds one drawable with no ripple and no disabled state, so the button looks the same when
 * disabled.
 */
fun View.styleOutlinedButton() {
    val shapeBuilder = ShapeBuilder()

    shapeBuilder.reset()
    shapeBuilder.attrs.strokeColor = ContextCompat.getColor(context, R.color.darkGrayishBlue)
    shapeBuilder.attrs.strokeWidth = dpAsPixel(1f)
    shapeBuilder.setCornerRadius(dpAsPixel(4f))
    background = shapeBuilder.build()
}

/**
 * Disabled turns the gradient off and uses the translucent black fill; the ripple setting from the
 * enabled build stays on.
 */
fun View.styleGradientButton() {
    val shapeBuilder = ShapeBuilder()
    shapeBuilder.reset()
    shapeBuilder.setCornerRadius(dpAsPixel(4f))
    shapeBuilder.attrs.rippleEnabled = true
    shapeBuilder.attrs.gradientEnabled = true
    shapeBuilder.applyGradient()
    shapeBuilder.attrs.gradientStartColor = ContextCompat.getColor(context, R.color.colorPrimary)
    shapeBuilder.attrs.gradientEndColor = ContextCompat.getColor(context, R.color.gradientEnd)
    shapeBuilder.attrs.rippleColor = ContextCompat.getColor(context, R.color.darkPinkRipple)
    val enabledState = shapeBuilder.build()
    shapeBuilder.attrs.gradientEnabled = false
    shapeBuilder.attrs.solidColor =
        ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.black), 60)
    val disabledState = shapeBuilder.build()

    background = createButtonDrawable(disabledState, enabledState)
}

/**
 * Builds a single drawable with a pink fill and ripple, and no separate disabled look.
 */
fun View.styleLightPinkButton() {
    val shapeBuilder = ShapeBuilder()

    shapeBuilder.reset()
    shapeBuilder.setCornerRadius(dpAsPixel(4f))
    shapeBuilder.attrs.solidColor = ContextCompat.getColor(context, R.color.lightGrayishPink)
    shapeBuilder.attrs.rippleColor = ContextCompat.getColor(context, R.color.lightGrayishPinkRipple)
    shapeBuilder.attrs.rippleEnabled = true

    background = shapeBuilder.build()
}

fun updateSeekBarState(seekBar: RangeSeekBar, enabled: Boolean) {
    // The enabled flag is applied before the size check, so it changes even when the exception
    // below is thrown.
    seekBar.setEnabled(enabled)
    val colorDrawable = if (enabled) R.drawable.ic_mini_pink_dot else R.drawable.ic_mini_grey_dot
    val leftSeekBar = seekBar.leftSeekBar
    // Only the left thumb is restyled, and the right thumb keeps its drawable. When resources are
    // missing, the update is skipped without an error.
    if (leftSeekBar.thumbWidth > 0 && leftSeekBar.thumbHeight > 0) {
        if (colorDrawable != 0 && leftSeekBar.resourcesOrNull() != null) {
            leftSeekBar.thumbResId = colorDrawable
            // The new thumb is built at the thumb's current width and height.
            leftSeekBar.thumbDrawable = ThumbFactory.createThumbDrawable(
                leftSeekBar.thumbWidth,
                leftSeekBar.thumbHeight,
                leftSeekBar.resourcesOrNull().getDrawable(colorDrawable, null),
            )
        }
    } else {
        throw java.lang.IllegalArgumentException("please set thumbWidth and thumbHeight first!")
    }
}

/** A local file is shown from its own file: URI (loadLocalImage would put the storage URL before it). */
fun SimpleDraweeView.loadFileImage(imageFile: File) {
    setImageURI(
        Uri.Builder()
            .scheme("file")
            .path(imageFile.absolutePath)
            .build()
            .toString()
    )
}

fun SimpleDraweeView.loadLocalImage(uriString: String?) {
    // Leaves URL building entirely to buildStorageUrl and passes its result straight to Fresco.
    setImageURI(buildStorageUrl(context, uriString))
}

fun SimpleDraweeView.loadImageWithProcessor(uriString: String?, blurRadius: Int) {
    // The box blur takes any radius (RenderScript's blur stops at 25, below the 30 that blurred likes use).
    val imageProcessor = ImageProcessor(blurRadius)
    // When buildStorageUrl returns null, nothing is set and the view keeps its previous image.
    buildStorageUrl(context, uriString)?.let {
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(it)).apply {
            setPostprocessor(imageProcessor)
        }.build()

        // Passing the old controller lets Fresco reuse it instead of allocating a fresh one for
        // each load.
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
            .setOldController(controller)
            .setImageRequest(request)
        this.controller = controllerBuilder.build()
    }
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 1)
}

/**
 * Truncates rather than rounds: 1dp at density 2.625 is 2.625px and becomes 2; dpAsPixel below
 * does the same from a View.
 */
fun Context.dpToPixels(value: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

fun View.dpAsPixel(value: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

// The disabled state is only added when present; every other state uses the enabled drawable.
private inline fun View.createButtonDrawable(disabled: Drawable?, enabled: Drawable): Drawable {
    val stateListDrawable = StateListDrawable()
    if (disabled != null) {
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disabled)
    }
    // StateListDrawable picks the first matching state, so the wildcard must come after the
    // disabled entry or it would match every state.
    stateListDrawable.addState(StateSet.WILD_CARD, enabled)
    return stateListDrawable
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
