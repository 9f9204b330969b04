// Stand-in for the kotlinx.android.synthetic package of layout view_badge: views looked up by id.
package kotlinx.android.synthetic.main.view_badge.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import de.selreria.app.R

val View.groupBadge: Group get() = findViewById(R.id.groupBadge)
val View.tvBadge: AppCompatTextView get() = findViewById(R.id.tvBadge)
