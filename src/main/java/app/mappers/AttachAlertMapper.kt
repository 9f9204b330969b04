package app.mappers

import app.chat.items.BaseMessageItem
import app.events.ItemClickEvent
import de.selreria.app.domain.models.entities.MessageModel
import io.reactivex.functions.Function

/**
 * The message whose attachment failed to send, from a click on its alert icon (ivAttachAlert).
 */
class AttachAlertMapper : Function<ItemClickEvent<*, *>, MessageModel> {
    override fun apply(event: ItemClickEvent<*, *>): MessageModel = (event.item as BaseMessageItem<*>).message

    companion object {
        @JvmField
        val INSTANCE = AttachAlertMapper()
    }
}
