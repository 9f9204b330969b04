/*
 * Pairs a message with the id of the user it concerns.
 */
package de.selreria.app.domain.models.dataModels

import de.selreria.app.domain.models.entities.MessageModel

data class UpdateMessageDataModel(val userId: Int, val messageModel: MessageModel)
