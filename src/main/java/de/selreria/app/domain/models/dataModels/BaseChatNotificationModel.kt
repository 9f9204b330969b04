/*
 * Holds the chat-message fields of a push notification payload, which Gson maps from snake_case
 * JSON keys. It can turn the sender into the short user model used by chat data.
 */
package de.selreria.app.domain.models.dataModels

import com.google.gson.annotations.SerializedName

open class BaseChatNotificationModel(
	@SerializedName("conversation_id")
	val conversationId: Int,
	@SerializedName("sender_user_id")
	val senderId: Int,
	@SerializedName("sender_username")
	val senderUsername: String,
	@SerializedName("sender_age")
	val senderAge: Int?,
	@SerializedName("sender_profile_image_url")
	val senderProfileImageUrl: String?,
	@SerializedName("sender_profile_image_thumb_url")
	val senderProfileImageThumbUrl: String?,
	@SerializedName("sender_chat_status")
	val senderChatStatus: Boolean,
	@SerializedName("content_type")
	val contentType: Int,
	val message: String?,
	@SerializedName("receiver_user_id")
	val receiverId: Int
) : NotificationModel() {
	/**
	 * Combines all ten fields with the multiply-by-31 scheme, and null fields add 0. For example,
	 * conversationId 5 gives 36, then senderId 2 gives 31*36+2 = 1118. Later steps wrap silently
	 * on Int overflow. Any change to the field list should be mirrored here in the same order.
	 */
	override fun hashCode(): Int {
		var result = 31 + conversationId.hashCode()
		result = 31 * result + senderId.hashCode()
		result = 31 * result + senderUsername.hashCode()
		result = 31 * result + (senderAge?.hashCode() ?: 0)
		result = 31 * result + (senderProfileImageUrl?.hashCode() ?: 0)
		result = 31 * result + (senderProfileImageThumbUrl?.hashCode() ?: 0)
		result = 31 * result + senderChatStatus.hashCode()
		result = 31 * result + contentType.hashCode()
		result = 31 * result + (message?.hashCode() ?: 0)
		result = 31 * result + receiverId.hashCode()
		return result
	}

	/**
	 * The sender becomes opponentModel, and receiverId passes through unchanged. The full image
	 * URL, content type and message are not carried over.
	 */
	fun toGetChatDataModel() = GetChatDataModel(
		conversationId = conversationId,
		opponentModel = ShortUserModel(
			id = senderId,
			userName = senderUsername,
			age = senderAge,
			profileImage = senderProfileImageThumbUrl,
			partnerChatStatus = senderChatStatus
		),
		userId = receiverId
	)
}
