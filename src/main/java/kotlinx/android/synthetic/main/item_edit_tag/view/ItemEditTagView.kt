// Stand-in for the kotlinx.android.synthetic package of layout item_edit_tag: views looked up by id.
package kotlinx.android.synthetic.main.item_edit_tag.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import de.selreria.app.R

val View.ivSelected: AppCompatImageView get() = findViewById(R.id.ivSelected)
val View.tvTitle: AppCompatTextView get() = findViewById(R.id.tvTitle)
