/*
 * Binds one chat message to a ChatMessageViewHolder, showing either its text block or its
 * attachment block and hiding the other. Both branches clear the hidden block's fields so a
 * recycled holder keeps nothing from an earlier message, and both map messageStatus onto an alert
 * icon or a sending spinner. Diffing compares by uuid or by the whole message, and ordering
 * reverses DateItem's.
 */
package app.chat.items

import android.view.View.GONE
import android.view.View.VISIBLE
import app.adapter.ItemDiffCallback
import app.adapter.ItemViewHolder
import app.chat.holders.ChatMessageViewHolder
import app.ui.formatDate
import app.ui.loadFileImage
import app.ui.loadLocalImage
import de.selreria.app.domain.models.entities.MessageModel
import java.io.File
import java.util.Locale

class ChatMessageItem
constructor(model: MessageModel) : BaseMessageItem<ItemViewHolder>(model) {

    /** The chat builds this item only for the current user's own messages. */
    fun isOwnMessage(): Boolean = true

    override fun bind(holder: ItemViewHolder) {
        // The cast throws if the adapter pairs this item with another holder type.
        holder as ChatMessageViewHolder

        // contentType 0 is plain text; any other value takes the attachment branch.
        if (message.contentType == 0) {
            holder.attachContent.visibility = GONE
            holder.ivAttach.background = null
            holder.attachTime.text = null

            holder.messageContent.visibility = VISIBLE
            holder.textMessage.text = message.message
            holder.textTime.text = message.createdAt.formatDate("HH:mm").uppercase(Locale.getDefault())
            // Status 0 shows neither indicator, 2 shows the alert, and any other value, such as 1,
            // shows the sending spinner.
            when (message.messageStatus) {
                0 -> {
                    holder.ivTextAlert.visibility = GONE
                    holder.pbTextSending.visibility = GONE
                }

                2 -> {
                    holder.ivTextAlert.visibility = VISIBLE
                    holder.pbTextSending.visibility = GONE
                }

                else -> {
                    holder.ivTextAlert.visibility = GONE
                    holder.pbTextSending.visibility = VISIBLE
                }
            }
        } else {
            holder.messageContent.visibility = GONE
            holder.textMessage.text = null
            holder.textTime.text = null

            holder.attachContent.visibility = VISIBLE
            // With no thumbnail URL, ivAttach is cleared so a reused holder shows no old image.
            getThumbFileUrl()?.let {
                val ivAttach = holder.ivAttach
                // Thumbnail paths under conversations_files/ go through loadLocalImage; any other
                // string is opened as a File path.
                if (it.startsWith("conversations_files/")) {
                    ivAttach.loadLocalImage(it)
                } else {
                    ivAttach.loadFileImage(File(it))
                }
            } ?: holder.ivAttach.setImageURI(null as String?)
            holder.attachTime.text = message.createdAt.formatDate("HH:mm").uppercase(Locale.getDefault())
            when (message.messageStatus) {
                0 -> {
                    holder.ivAttachAlert.visibility = GONE
                    holder.pbAttachSending.visibility = GONE
                }

                2 -> {
                    holder.ivAttachAlert.visibility = VISIBLE
                    holder.pbAttachSending.visibility = GONE
                }

                else -> {
                    holder.ivAttachAlert.visibility = GONE
                    holder.pbAttachSending.visibility = VISIBLE
                }
            }
        }
    }

    // True only for another ChatMessageItem with the same uuid, even if other fields differ.
    override fun isSameContent(other: ItemDiffCallback<*>): Boolean {
        return other is ChatMessageItem && message.uuid == other.message.uuid
    }

    // Compares full MessageModel equality; the unchecked cast throws if other is a different item
    // type.
    override fun isSameItem(other: ItemDiffCallback<*>): Boolean {
        return message == (other as ChatMessageItem).message
    }

    // Negates DateItem's comparison, so the sort runs opposite to it.
    override fun compareOrder(other: ItemDiffCallback<*>): Int {
        return -super.compareOrder(other)
    }
}
