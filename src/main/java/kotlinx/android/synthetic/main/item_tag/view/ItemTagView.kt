// Stand-in for the kotlinx.android.synthetic package of layout item_tag: views looked up by id.
package kotlinx.android.synthetic.main.item_tag.view

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import de.selreria.app.R

val View.listTags: LinearLayout get() = findViewById(R.id.listTags)
val View.tvTitle: AppCompatTextView get() = findViewById(R.id.tvTitle)
