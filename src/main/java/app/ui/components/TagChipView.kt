/*
 * Chip view for one tag, built in code. It inflates its layout into itself, styles it by the tag's
 * isEqual value and then shows the tag name.
 */
package app.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import de.selreria.app.R
import de.selreria.app.domain.models.entities.TagModel
import kotlinx.android.synthetic.main.layout_custom_chip.view.*

@SuppressLint("ViewConstructor")
class TagChipView(context: Context, val value: TagModel) : RelativeLayout(context) {

    // There is no constructor for XML inflation, so this view can only be created in code with a
    // TagModel.
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_chip, this)
        // true gives white text on the filled gradient; any other value gives the custom chip text
        // color on the stroke gradient.
        when (value.isEqual) {
            true -> {
                val color = ContextCompat.getColor(context, R.color.white)
                tvTextChip.setTextColor(color)
                chipBackground.setBackgroundResource(R.drawable.bg_chip_fill_gradient)
            }
            else -> {
                val color = ContextCompat.getColor(context, R.color.custom_chip_content_text_color)
                tvTextChip.setTextColor(color)
                chipBackground.setBackgroundResource(R.drawable.bg_chip_stroke_gradient)
            }
        }

        tvTextChip.text = value.name
    }
}
