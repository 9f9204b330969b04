// Stand-in for the kotlinx.android.synthetic package of layout item_profile_setting: views looked up by id.
package kotlinx.android.synthetic.main.item_profile_setting.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import de.selreria.app.R

val View.ivActionIcon: AppCompatImageView get() = findViewById(R.id.ivActionIcon)
val View.ivIcon: AppCompatImageView get() = findViewById(R.id.ivIcon)
val View.tvTitle: AppCompatTextView get() = findViewById(R.id.tvTitle)
