/*
 * Describes an outgoing chat message with nullable text and image, given a random UUID string by
 * default.
 */
package de.selreria.app.domain.models.dataModels

import java.io.File
import java.util.UUID

data class SendChatMessageDataModel(
    val uuid: String = UUID.randomUUID().toString(),
    val conversationId: Int,
    val contentType: Int,
    val userId: Int,
    val message: String?,
    val image: File?,
)
