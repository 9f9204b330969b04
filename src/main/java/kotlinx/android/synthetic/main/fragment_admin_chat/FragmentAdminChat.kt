// Stand-in for the kotlinx.android.synthetic package of layout fragment_admin_chat: views looked up by id.
package kotlinx.android.synthetic.main.fragment_admin_chat

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import de.selreria.app.R
import de.selreria.app.other.custom.views.OnlineStatusView

/**
 * Activity lookups search the entire window, and ids are app-wide. If another fragment in the same
 * activity inflates a view with the same id, such as rvMessages from the chat layout, the first
 * match found is returned.
 */
val Activity.ivAvatar: SimpleDraweeView get() = findViewById(R.id.ivAvatar)
val Activity.onlineStatusView: OnlineStatusView get() = findViewById(R.id.onlineStatusView)
val Activity.rvMessages: RecyclerView get() = findViewById(R.id.rvMessages)
val Activity.tvUserInfo: AppCompatTextView get() = findViewById(R.id.tvUserInfo)
val Activity.vBackClickArea: View get() = findViewById(R.id.vBackClickArea)

/**
 * Fragment lookups are confined to this fragment's view and throw through requireView() whenever
 * that view does not exist.
 */
val Fragment.ivAvatar: SimpleDraweeView get() = requireView().findViewById(R.id.ivAvatar)
val Fragment.onlineStatusView: OnlineStatusView get() = requireView().findViewById(R.id.onlineStatusView)
val Fragment.rvMessages: RecyclerView get() = requireView().findViewById(R.id.rvMessages)
val Fragment.tvUserInfo: AppCompatTextView get() = requireView().findViewById(R.id.tvUserInfo)
/**
 * vBackClickArea is typed as plain View, so only View members such as click listeners are
 * available without a cast.
 */
val Fragment.vBackClickArea: View get() = requireView().findViewById(R.id.vBackClickArea)
