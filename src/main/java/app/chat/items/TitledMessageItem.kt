/*
 * Binds a system-style message's title, text and HH:mm time to a SystemMessageHolder. Diffing
 * treats equal uuids as the same content and full model equality as the same item, and ordering
 * reverses DateItem's.
 */
package app.chat.items

import app.adapter.ItemDiffCallback
import app.adapter.ItemViewHolder
import app.chat.holders.SystemMessageHolder
import app.ui.formatDate
import de.selreria.app.domain.models.entities.MessageModel
import java.util.Locale

class TitledMessageItem
constructor(model: MessageModel) : BaseMessageItem<ItemViewHolder>(model) {

    override fun bind(holder: ItemViewHolder) {
        // The cast throws unless the holder is a SystemMessageHolder.
        holder as SystemMessageHolder

        holder.title.text = message.title
        holder.messageText.text = message.message
        holder.time.text = message.createdAt.formatDate("HH:mm")
            .uppercase(Locale.getDefault())
    }

    override fun isSameContent(other: ItemDiffCallback<*>): Boolean {
        return other is TitledMessageItem && message.uuid == other.message.uuid
    }

    override fun isSameItem(other: ItemDiffCallback<*>): Boolean {
        return message == (other as TitledMessageItem).message
    }

    override fun compareOrder(other: ItemDiffCallback<*>): Int {
        return -super.compareOrder(other)
    }
}
