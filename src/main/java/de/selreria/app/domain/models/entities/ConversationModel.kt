/*
 * Describes one conversation both as a Room row in the conversations table and as a Gson-parsed
 * record. SerializedName maps JSON keys such as id and user onto conversationId and opponent.
 * toGetChatDataModel condenses it into the smaller chat data model and copies the opponent into a
 * ShortUserModel.
 */
package de.selreria.app.domain.models.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import de.selreria.app.domain.models.dataModels.ShortUserModel
import app.ui.getMainThumbUrl
import java.util.Date

@Entity(tableName = "conversations")
data class ConversationModel(
    @PrimaryKey
    @SerializedName("id")
    val conversationId: Int,

    @SerializedName("user")
    val opponent: UserModel,
    val userId: Int,

    @SerializedName("is_admin_conversation")
    val isAdminConversation: Boolean = false,

    @SerializedName("is_blocked")
    var isBlocked: Boolean = false,

    val seen: Int? = null,

    @SerializedName("latest_message")
    val latestMessage: MessageModel? = null,

    @SerializedName("expiration_date")
    val expirationDate: Date? = null,

    @SerializedName("days_before_expiration")
    val daysBeforeExpiration: Int? = null,
) {
    /**
     * The profile image is the main thumbnail URL taken from the opponent's profile files.
     * messageId stays null when there is no latest message.
     */
    fun toGetChatDataModel(): GetChatDataModel {
        val latestMessageId = latestMessage?.id
        return GetChatDataModel(
            conversationId = conversationId,
            isBlocked = isBlocked,
            userId = userId,
            opponentModel = ShortUserModel(
                id = opponent.id,
                userName = opponent.userName,
                age = opponent.age,
                profileImage = opponent.profileFiles.getMainThumbUrl(),
                partnerChatStatus = opponent.partnerChatStatus,
            ),
            messageId = latestMessageId
        )
    }
}
