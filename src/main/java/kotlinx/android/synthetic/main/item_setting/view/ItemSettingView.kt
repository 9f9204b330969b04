// Stand-in for the kotlinx.android.synthetic package of layout item_setting: views looked up by id.
package kotlinx.android.synthetic.main.item_setting.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import de.selreria.app.R

val View.ivIcon: AppCompatImageView get() = findViewById(R.id.ivIcon)
val View.tvTitle: AppCompatTextView get() = findViewById(R.id.tvTitle)
