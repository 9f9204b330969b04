/*
 * Carries the id of the conversation to delete.
 */
package de.selreria.app.domain.models.dataModels

data class DeleteConversationDataModel(val conversationId: Int)
