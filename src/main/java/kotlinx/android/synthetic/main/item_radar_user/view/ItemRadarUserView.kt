// Stand-in for the kotlinx.android.synthetic package of layout item_radar_user: views looked up by id.
package kotlinx.android.synthetic.main.item_radar_user.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.drawee.view.SimpleDraweeView
import de.selreria.app.R

val View.ivAvatar: SimpleDraweeView get() = findViewById(R.id.ivAvatar)
val View.tvUserInfo: AppCompatTextView get() = findViewById(R.id.tvUserInfo)
