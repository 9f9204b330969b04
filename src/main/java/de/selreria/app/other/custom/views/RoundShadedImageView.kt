/*
 * An image view that sets a fixed shadow drawable as its background when created, replacing any
 * background given in XML attributes.
 */
package de.selreria.app.other.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import de.selreria.app.R

class RoundShadedImageView(context: Context, attrs: AttributeSet?): AppCompatImageView(context, attrs) {
    init {
        background = ContextCompat.getDrawable(context, R.drawable.custom_ic_shadow)
    }
}
