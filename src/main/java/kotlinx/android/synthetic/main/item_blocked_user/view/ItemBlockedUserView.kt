// Stand-in for the kotlinx.android.synthetic package of layout item_blocked_user: views looked up by id.
package kotlinx.android.synthetic.main.item_blocked_user.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import de.selreria.app.R

/**
 * These getters take a View receiver and search only below it, so calling one on a row's root
 * finds that row's views and not another row's. Each access repeats the search.
 */
val View.clLayout: ConstraintLayout get() = findViewById(R.id.clLayout)
val View.ivAvatar: SimpleDraweeView get() = findViewById(R.id.ivAvatar)
val View.ivUnblock: AppCompatImageView get() = findViewById(R.id.ivUnblock)
val View.tvUserInfo: AppCompatTextView get() = findViewById(R.id.tvUserInfo)
