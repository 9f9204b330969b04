/*
 * Inflates a slider info layout, finds its title view and fills it from the first attribute of
 * StyleableIds.titleAttrs when that attribute is set.
 */
package de.selreria.app.other.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resourceids.StyleableIds
import de.selreria.app.R

class CustomSliderInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    lateinit var tvTitle: AppCompatTextView
    var title    : String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.cutom_slider_info_view, this)
        tvTitle = findViewById(R.id.tvTitle)

        context.obtainStyledAttributes(attrs, StyleableIds.titleAttrs).apply {
            // Without the attribute, title stays null and the text view is given null, so it shows
            // no text.
            if (hasValue(0)) title = getString(0)
            tvTitle.text = title
            recycle()
        }
    }
}
