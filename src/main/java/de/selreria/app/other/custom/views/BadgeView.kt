/*
 * Inflates a badge layout whose setCounter hides the badge group at zero and otherwise shows the
 * count with a matching text size.
 */
package de.selreria.app.other.custom.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.gone
import app.ui.visible
import de.selreria.app.R
import kotlinx.android.synthetic.main.view_badge.view.*

class BadgeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_badge, this)
    }

    //----------Setter-----------------
    fun setCounter(count: Int) {
        // Zero also clears the text; any other count, negatives included, makes the group visible.
        if(count == 0) {
            groupBadge.gone()
            tvBadge.text = null
        } else {
            groupBadge.visible()
            tvBadge.text =
                if(count >= 100) {
                    tvBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.base_card_badge_text_size_2))
                    context.getString(R.string.dashboard_screen_counter_max_value)
                } else {
                    tvBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.base_card_badge_text_size))
                    count.toString()
                }
        }
    }
}
