package app.blocking

import android.view.View
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Sets the font resource on textView, loaded through the context of the row view.
 */
fun setFont(view: View, @FontRes fontRes: Int, textView: TextView) {
    textView.typeface = ResourcesCompat.getFont(view.context, fontRes)
}
