// Stand-in for the kotlinx.android.synthetic package of layout item_dashboard_chat: views looked up by id.
package kotlinx.android.synthetic.main.item_dashboard_chat.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.facebook.drawee.view.SimpleDraweeView
import de.selreria.app.R
import de.selreria.app.other.custom.views.OnlineStatusView

/**
 * groupAttachment is a ConstraintLayout Group, so setting its visibility sets the visibility of
 * each view it references in this row's layout. The other getters return single views below the
 * receiver, and each access repeats findViewById.
 */
val View.groupAttachment: Group get() = findViewById(R.id.groupAttachment)
val View.ivAvatar: SimpleDraweeView get() = findViewById(R.id.ivAvatar)
val View.onlineStatusView: OnlineStatusView get() = findViewById(R.id.onlineStatusView)
val View.tvAttachImage: AppCompatTextView get() = findViewById(R.id.tvAttachImage)
val View.tvDesc: AppCompatTextView get() = findViewById(R.id.tvDesc)
val View.tvUserName: AppCompatTextView get() = findViewById(R.id.tvUserName)
