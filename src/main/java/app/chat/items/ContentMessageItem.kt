/*
 * Binds a message to a ContentMessageViewHolder as either text or a thumbnail attachment, clearing
 * the unused block so recycled holders stay consistent. It has no delivery-status indicators, and
 * its diff and order methods work like ChatMessageItem's.
 */
package app.chat.items

import android.view.View
import app.adapter.ItemDiffCallback
import app.adapter.ItemViewHolder
import app.chat.holders.ContentMessageViewHolder
import app.ui.formatDate
import app.ui.loadLocalImage
import de.selreria.app.domain.models.entities.MessageModel
import java.util.Locale

class ContentMessageItem
constructor(model: MessageModel) : BaseMessageItem<ItemViewHolder>(model) {

    override fun bind(holder: ItemViewHolder) {
        // Throws ClassCastException for any other holder type.
        holder as ContentMessageViewHolder

        if (message.contentType == 0) {
            holder.attachContent.visibility = View.GONE
            holder.ivAttach.background = null
            holder.attachTime.text = null

            holder.messageContent.visibility = View.VISIBLE
            holder.messageText.text = message.message
            holder.messageTime.text = message.createdAt.formatDate("HH:mm").uppercase(Locale.getDefault())
        } else {
            holder.messageContent.visibility = View.GONE
            holder.messageText.text = null
            holder.messageTime.text = null

            holder.attachContent.visibility = View.VISIBLE
            val ivAttach = holder.ivAttach
            // The thumbnail URL goes to loadLocalImage unchanged, even when null, with no
            // File-path branch.
            ivAttach.loadLocalImage(getThumbFileUrl())
            holder.attachTime.text = message.createdAt.formatDate("HH:mm").uppercase(Locale.getDefault())
        }
    }

    override fun isSameContent(other: ItemDiffCallback<*>): Boolean {
        // Same content means another ContentMessageItem with an equal uuid.
        return other is ContentMessageItem && message.uuid == other.message.uuid
    }

    override fun isSameItem(other: ItemDiffCallback<*>): Boolean {
        return message == (other as ContentMessageItem).message
    }

    override fun compareOrder(other: ItemDiffCallback<*>): Int {
        // Reverses the order DateItem.compareOrder gives.
        return -super.compareOrder(other)
    }
}
