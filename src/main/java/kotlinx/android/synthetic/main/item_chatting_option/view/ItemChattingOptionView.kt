// Stand-in for the kotlinx.android.synthetic package of layout item_chatting_option: views looked up by id.
package kotlinx.android.synthetic.main.item_chatting_option.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.drawee.view.SimpleDraweeView
import de.selreria.app.R
import de.selreria.app.other.custom.views.OnlineStatusView

val View.ivAvatar: SimpleDraweeView get() = findViewById(R.id.ivAvatar)
val View.onlineStatusView: OnlineStatusView get() = findViewById(R.id.onlineStatusView)
val View.tvDayLeft: AppCompatTextView get() = findViewById(R.id.tvDayLeft)
val View.tvUserName: AppCompatTextView get() = findViewById(R.id.tvUserName)
