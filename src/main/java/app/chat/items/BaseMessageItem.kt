/*
 * Base for message list items: hands the message's createdAt to DateItem and exposes its file and
 * thumbnail URLs.
 */
package app.chat.items

import app.adapter.ItemViewHolder
import app.chat.base.DateItem
import de.selreria.app.domain.models.entities.MessageModel

abstract class BaseMessageItem<T : ItemViewHolder>(val message: MessageModel)
    : DateItem<T>(message.createdAt) {

    /**
     * Both URLs must be non-null and non-empty, so a file without a thumbnail returns false.
     */
    fun hasFileUrls(): Boolean {
        val file = message.fileUrl
        if (file == null || file.isEmpty()) return false
        val thumb = message.thumbFileUrl
        return thumb != null && thumb.isNotEmpty()
    }

    fun getFileUrl(): String? {
        return message.fileUrl
    }

    fun getThumbFileUrl(): String? {
        return message.thumbFileUrl
    }

}
