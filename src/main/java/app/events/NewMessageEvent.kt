/*
 * Event wrapping one MessageModel, with data-class equality over that model.
 */
package app.events

import de.selreria.app.domain.models.entities.MessageModel

data class NewMessageEvent(val messageModel: MessageModel)
