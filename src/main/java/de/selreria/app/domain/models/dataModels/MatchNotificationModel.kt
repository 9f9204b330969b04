/*
 * Carries a match notification parsed from JSON, whose annotations map snake_case keys onto the
 * sender and receiver fields. It fixes notificationType to 1, so exist() on it returns true and
 * isRoseOrSuperLike() returns false. toGetMatchedUserDataModel reshapes it into a
 * GetMatchedUserDataModel of two ShortUserModel values plus the conversation id. It can also
 * travel in a Parcel. writeToParcel and CREATOR must handle the twelve fields in the same order
 * and with the same encodings.
 */
package de.selreria.app.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

class MatchNotificationModel(
    @b_2("conversation_id") val conversationId: Int,
    @b_2("sender_user_id") val senderUserId: Int,
    @b_2("sender_username") val senderUserName: String,
    @b_2("sender_age") val senderAge: Int,
    @b_2("sender_profile_image_url") val senderProfileImageUrl: String?,
    @b_2("sender_profile_image_thumb_url") val senderProfileImageThumbUrl: String?,
    @b_2("receiver_user_id") val receiverUserId: Int,
    @b_2("receiver_username") val receiverUserName: String,
    @b_2("receiver_chat_status") val receiverChatStatus: Boolean,
    @b_2("receiver_age") val receiverAge: Int,
    @b_2("receiver_profile_image_url") val receiverProfileImageUrl: String?,
    @b_2("receiver_profile_image_thumb_url") val receiverProfileImageThumbUrl: String?
) : Parcelable, NotificationModel(notificationType = 1) {

    /**
     * The receiver becomes fromUser and the sender toUser. Only fromUser gets a chat status;
     * toUser leaves partnerChatStatus unset.
     */
    fun toGetMatchedUserDataModel(): GetMatchedUserDataModel {
        val conversationId = conversationId

        val fromUser =
            ShortUserModel(
                id = receiverUserId,
                userName = receiverUserName,
                age = receiverAge,
                profileImage = receiverProfileImageThumbUrl,
                partnerChatStatus = receiverChatStatus
            )

        val toUser =
            ShortUserModel(
                id = senderUserId,
                userName = senderUserName,
                age = senderAge,
                profileImage = senderProfileImageThumbUrl
            )

        return GetMatchedUserDataModel(fromUser, toUser, conversationId)
    }

    /**
     * Combines all twelve constructor fields, starting from conversationId + 31 and folding in
     * each next field with a factor of 31. The inherited title, badge, description and
     * notificationType do not enter the hash, and null URLs count as 0.
     */
    override fun hashCode(): Int {
        var result = conversationId + 31
        result = 31 * result + senderUserId
        result = 31 * result + senderUserName.hashCode()
        result = 31 * result + senderAge
        result = 31 * result + (senderProfileImageUrl?.hashCode() ?: 0)
        result = 31 * result + (senderProfileImageThumbUrl?.hashCode() ?: 0)
        result = 31 * result + receiverUserId
        result = 31 * result + receiverUserName.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + receiverChatStatus.hashCode()
        result = 31 * result + receiverAge
        result = 31 * result + (receiverProfileImageUrl?.hashCode() ?: 0)
        result = 31 * result + (receiverProfileImageThumbUrl?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the exact order createFromParcel reads them; reordering either side
     * shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(conversationId)
        parcel.writeInt(senderUserId)
        parcel.writeString(senderUserName)
        parcel.writeInt(senderAge)
        parcel.writeString(senderProfileImageUrl)
        parcel.writeString(senderProfileImageThumbUrl)
        parcel.writeInt(receiverUserId)
        parcel.writeString(receiverUserName)
        // The status is encoded as the int 1 or 0, which the reader turns back into a Boolean with
        // != 0.
        parcel.writeInt(if (receiverChatStatus) 1 else 0)
        parcel.writeInt(receiverAge)
        parcel.writeString(receiverProfileImageUrl)
        parcel.writeString(receiverProfileImageThumbUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchNotificationModel> =
            object : Parcelable.Creator<MatchNotificationModel> {
                override fun createFromParcel(parcel: Parcel): MatchNotificationModel {
                    // Reads the values by position, in writeToParcel's order. The two user names
                    // use !!, so a null string read there throws NullPointerException.
                    return MatchNotificationModel(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                // Returns an array of the requested size, filled with nulls, for the framework to
                // fill.
                override fun newArray(size: Int): Array<MatchNotificationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
