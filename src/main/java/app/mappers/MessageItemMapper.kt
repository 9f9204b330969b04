/*
 * Turns a click on a chat row into that row's message.
 */
package app.mappers

import app.chat.items.BaseMessageItem
import app.events.ItemClickEvent
import de.selreria.app.domain.models.entities.MessageModel
import io.reactivex.functions.Function

/**
 * The message of a clicked own message row (ChatMessageItem).
 */
class MessageItemMapper : Function<ItemClickEvent<*, *>, MessageModel> {
    /**
     * The cast throws ClassCastException if the item isn't a BaseMessageItem, so use this only on
     * message rows.
     */
    override fun apply(event: ItemClickEvent<*, *>): MessageModel = (event.item as BaseMessageItem<*>).message

    companion object {
        @JvmField
        val INSTANCE = MessageItemMapper()
    }
}
