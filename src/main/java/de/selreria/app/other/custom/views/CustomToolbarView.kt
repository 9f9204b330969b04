/*
 * Builds a toolbar by inflating its layout into itself and optionally setting the title from a
 * styled attribute at construction. Afterwards callers can change the title, or fetch the back
 * button and its separate click area. Each accessor looks its child up again by id rather than
 * caching it.
 */
package de.selreria.app.other.custom.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resourceids.StyleableIds
import de.selreria.app.R

@SuppressLint("ViewConstructor")
class CustomToolbarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    fun setTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = title
    }

    fun getBackView() : View {
        return findViewById<AppCompatImageView>(R.id.btnBack)
    }

    val backViewArea: View get() {
        return findViewById<View>(R.id.vBackClickArea)
    }

    init {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.view_custom_toolbar, this)
        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.subtitleAttrs, 0, 0)
        // The title is set only when the attribute was given; otherwise it keeps whatever text the
        // inflated layout defines.
        if (attributes.hasValue(0)) {
            val text = attributes.getString(0)
            findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = text
        }
        attributes.recycle()
    }
}
