/*
 * Shows one blocked user in a FastAdapter list, with the avatar from the user's main profile
 * thumbnail and the text from getUserInfo. The view holder fills these views in bindView and
 * clears them in unbindView. BlockedUserEventHook attaches click handling to two views of each row
 * and passes the row's UserModel to one of two callbacks.
 */
package app.blocking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import de.selreria.app.R
import de.selreria.app.domain.models.entities.UserModel
import kotlinx.android.synthetic.main.item_blocked_user.view.*
import app.ui.clearImage
import app.ui.getMainThumbUrl
import app.ui.loadLocalImage

class BlockedUserItem(
    val userModel: UserModel
) : AbstractItem<BlockedUserItem.BlockedUserViewHolder>() {
    class BlockedUserViewHolder(val view: View) : FastAdapter.ViewHolder<BlockedUserItem>(view) {
        override fun bindView(item: BlockedUserItem, payloads: List<Any>) {
            val user = item.userModel
            view.ivAvatar.loadLocalImage(user.profileFiles.getMainThumbUrl())
            view.tvUserInfo.text = user.getUserInfo()
        }

        /**
         * Clears both bound views so that a recycled holder does not briefly show the previous
         * user before its next bind.
         */
        override fun unbindView(item: BlockedUserItem) {
            view.ivAvatar.clearImage()
            view.tvUserInfo.text = null
        }
    }


    /**
     * This resource id is the item's view type in the adapter, so rows of this kind only reuse
     * holders of the same kind.
     */
    override val type: Int
        get() = R.id.fastadapter_blocked_user_item_id

    override val layoutRes: Int
        get() = R.layout.item_blocked_user

    override fun getViewHolder(v: View): BlockedUserViewHolder = BlockedUserViewHolder(v)

    class BlockedUserEventHook(
        val onUnblockClick: (UserModel) -> Unit,
        val onItemClick: (UserModel) -> Unit
    ) : ClickEventHook<BlockedUserItem>() {

        // For a BlockedUserViewHolder, returns the whole row layout and the unblock icon as click
        // targets. For any other holder it returns null, so no listeners are added there.
        override fun onBindMany(holder: RecyclerView.ViewHolder): List<View>? {
            return if (holder is BlockedUserViewHolder) {
                return listOf(
                    holder.itemView.clLayout,
                    holder.itemView.ivUnblock
                )
            } else null
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<BlockedUserItem>,
            item: BlockedUserItem
        ) {
            // Chooses the callback by the clicked view's id. A tap on the icon unblocks, a tap
            // elsewhere on the row opens the item, and any other id does nothing.
            when (v.id) {
                R.id.clLayout -> {
                    onItemClick(item.userModel)
                }
                R.id.ivUnblock -> {
                    onUnblockClick(item.userModel)
                }
            }
        }
    }
}
