// Stand-in for the kotlinx.android.synthetic package of layout layout_custom_chip: views looked up by id.
package kotlinx.android.synthetic.main.layout_custom_chip.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import de.selreria.app.R

val View.chipBackground: FrameLayout get() = findViewById(R.id.chipBackground)
val View.tvTextChip: AppCompatTextView get() = findViewById(R.id.tvTextChip)
