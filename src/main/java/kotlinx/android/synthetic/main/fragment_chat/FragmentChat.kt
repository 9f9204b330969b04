// Stand-in for the kotlinx.android.synthetic package of layout fragment_chat: views looked up by id.
package kotlinx.android.synthetic.main.fragment_chat

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import de.selreria.app.R
import de.selreria.app.other.custom.views.OnlineStatusView

/**
 * Several names here overlap with the admin chat layout: ivAvatar, onlineStatusView, rvMessages,
 * tvUserInfo and vBackClickArea. Both packages resolve the same R.id values, so importing both
 * into one file makes the names ambiguous, and an Activity-level read returns whichever matching
 * view is found first.
 */
val Activity.clChatPlaceholder: ConstraintLayout get() = findViewById(R.id.clChatPlaceholder)
val Activity.etMessage: AppCompatEditText get() = findViewById(R.id.etMessage)
val Activity.ivAddAttachment: AppCompatImageView get() = findViewById(R.id.ivAddAttachment)
/**
 * ivAvatar is a Fresco SimpleDraweeView, and the layout holding it can only be inflated after
 * Fresco has been initialized.
 */
val Activity.ivAvatar: SimpleDraweeView get() = findViewById(R.id.ivAvatar)
val Activity.ivSend: AppCompatImageView get() = findViewById(R.id.ivSend)
val Activity.onlineStatusView: OnlineStatusView get() = findViewById(R.id.onlineStatusView)
val Activity.rvMessages: RecyclerView get() = findViewById(R.id.rvMessages)
val Activity.tvUserInfo: AppCompatTextView get() = findViewById(R.id.tvUserInfo)
val Activity.vBackClickArea: View get() = findViewById(R.id.vBackClickArea)
val Activity.vMoreClickArea: View get() = findViewById(R.id.vMoreClickArea)

/**
 * Fragment lookups go through requireView() and so are only valid while the fragment's view
 * exists. They search that view's subtree alone, which avoids picking up a same-id view from the
 * admin chat screen.
 */
val Fragment.clChatPlaceholder: ConstraintLayout get() = requireView().findViewById(R.id.clChatPlaceholder)
val Fragment.etMessage: AppCompatEditText get() = requireView().findViewById(R.id.etMessage)
val Fragment.ivAddAttachment: AppCompatImageView get() = requireView().findViewById(R.id.ivAddAttachment)
val Fragment.ivAvatar: SimpleDraweeView get() = requireView().findViewById(R.id.ivAvatar)
val Fragment.ivSend: AppCompatImageView get() = requireView().findViewById(R.id.ivSend)
val Fragment.onlineStatusView: OnlineStatusView get() = requireView().findViewById(R.id.onlineStatusView)
val Fragment.rvMessages: RecyclerView get() = requireView().findViewById(R.id.rvMessages)
val Fragment.tvUserInfo: AppCompatTextView get() = requireView().findViewById(R.id.tvUserInfo)
val Fragment.vBackClickArea: View get() = requireView().findViewById(R.id.vBackClickArea)
val Fragment.vMoreClickArea: View get() = requireView().findViewById(R.id.vMoreClickArea)
