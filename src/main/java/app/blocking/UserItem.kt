/*
 * Renders one UserModel as a row with its main profile image and the summary text from
 * getUserInfo. UserEventHook routes taps on four of the row's views to callbacks the caller
 * supplies. Unlike the other rows in this package, it loads the main file URL rather than the
 * thumbnail, and it uses its own type id and layout.
 */
package app.blocking

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clearImage
import app.ui.getMainFileUrl
import app.ui.loadLocalImage
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import de.selreria.app.R
import de.selreria.app.domain.models.entities.UserModel

class UserItem(val user: UserModel) : AbstractItem<UserItem.UserViewHolder>() {

    override fun getViewHolder(v: View): UserViewHolder {
        return UserViewHolder(view = v)
    }

    override val type: Int
        get() = R.id.fastadapter_match_item_id

    override val layoutRes: Int
        get() = R.layout.item_match

    class UserViewHolder(val view: View) : FastAdapter.ViewHolder<UserItem>(view) {

        /**
         * Every bind rewrites both the image and the info text, so unbindView only needs to clear
         * the image.
         */
        override fun bindView(item: UserItem, payloads: List<Any>) {
            val data = item.user
            itemView.findViewById<SimpleDraweeView>(R.id.ivAvatar).apply {
                loadLocalImage(data.profileFiles.getMainFileUrl())
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvUserInfo).text = data.getUserInfo()
        }

        override fun unbindView(item: UserItem) {
            itemView.findViewById<SimpleDraweeView>(R.id.ivAvatar).clearImage()
        }
    }

    class UserEventHook(
        val onSearchFilterClick: () -> Unit,
        val onPresentClick: (user: UserModel) -> Unit,
        val onProfileClick: (user: UserModel) -> Unit
    ) : ClickEventHook<UserItem>() {

        /**
         * All four views are handed to FastAdapter for click listeners, and any holder that is not
         * a UserViewHolder gets null.
         */
        override fun onBindMany(holder: RecyclerView.ViewHolder): List<View>? {
            return when (holder) {
                is UserViewHolder -> {
                    listOf(
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivPresent),
                        holder.itemView.findViewById<SimpleDraweeView>(R.id.ivAvatar),
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivInfo),
                        holder.itemView.findViewById<AppCompatImageView>(R.id.ivSearchFilter)
                    )
                }
                else -> null
            }
        }

        /**
         * ivSearchFilter calls a callback with no argument, and ivPresent passes the user to
         * onPresentClick. The avatar and the info icon both call onProfileClick, so two views
         * share one action.
         */
        override fun onClick(view: View, position: Int, adapter: FastAdapter<UserItem>, item: UserItem) {
            when (view.id) {
                R.id.ivSearchFilter -> onSearchFilterClick()
                R.id.ivPresent -> onPresentClick(item.user)
                R.id.ivAvatar, R.id.ivInfo -> onProfileClick(item.user)
            }
        }


    }

}
