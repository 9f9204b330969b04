/*
 * Identifies one chat message to delete by conversation, message id and uuid.
 */
package de.selreria.app.domain.models.dataModels

data class DeleteChatMessageDataModel(
		val conversationId: Int,
		var messageId: Int,
		var uuid: String
)
