/*
 * Chat message that Gson parses from snake_case JSON and Room stores in the messages table, keyed
 * by uuid rather than by id.
 */
package de.selreria.app.domain.models.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

@Entity(tableName = "messages")
data class MessageModel(
    val id: Int,
    @PrimaryKey
    val uuid: String,
    @b_2("conversation_id")
    val conversationId: Int,

    @b_2("sender_user_id")
    val senderUserId: Int,

    @b_2("content_type")
    val contentType: Int,

    val message: String?,
    val title: String?,

    @b_2("message_type")
    val messageType: Int = 0,

    @b_2("file_url")
    val fileUrl: String? = null,

    @b_2("thumb_file_url")
    val thumbFileUrl: String? = null,

    val seen: Int? = null,

    @b_2("receiver_user_id")
    val receiverUserId: Int? = null,

    @b_2("auth_profile_image")
    val authProfileImage: String? = null,

    @b_2("auth_profile_thumb")
    val authProfileThumb: String? = null,

    @b_2("created_at")
    val createdAt: Date,

    var messageStatus: Int = 0,
) {
    /**
     * Mutates this instance in place instead of calling copy(), so every holder of this reference
     * sees the new status.
     */
    fun changeStatus(messageStatus: Int): MessageModel {
        this.messageStatus = messageStatus
        return this
    }

    /**
     * Replaces the data class toString with a shorter form that leaves out the sender, the dates
     * and the URLs.
     */
    override fun toString(): String =
        "messageId: $id, uuid: $uuid, conversationId: $conversationId, message: $message, messageStatus: $messageStatus"
}
