/*
 * Shows a check icon beside a line of text. The icon comes from a styled attribute or a default
 * drawable and is tinted with the primary color once, during construction.
 */
package de.selreria.app.other.custom.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resourceids.StyleableIds
import de.selreria.app.R

@SuppressLint("ViewConstructor")
class WelcomeCheckView(context: Context, attrs: AttributeSet) : ConstraintLayout(context,attrs) {

    /**
     * Read only during init; assigning it later does not change the displayed image.
     */
    var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_check)

    var text: String? = null
        set(value) {
            field = value
            // The setter writes straight into the inflated text view, so the text shows as soon as
            // it is assigned.
            findViewById<AppCompatTextView>(R.id.tvCheckDescription).text = value
        }

    init {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.view_welcome_check, this)
        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.iconAttrs, 0, 0)
        if (attributes.hasValue(0)) {
            icon = attributes.getDrawable(0)
        }
        icon?.setTint(ContextCompat.getColor(context, R.color.colorPrimary))
        val ivCheckView = findViewById<AppCompatImageView>(R.id.ivCheck)
        ivCheckView.setImageDrawable(icon)
        attributes.recycle()
    }

}
