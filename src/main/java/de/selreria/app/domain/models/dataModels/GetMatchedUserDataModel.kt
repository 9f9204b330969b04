/*
 * Describes a match between two users and their shared conversation, and can be parcelled or
 * turned into chat parameters. The parcel holds the user, then the opponent, then the conversation
 * id, and createFromParcel reads them in that same order. ShortUserModel writes and reads each
 * nested user itself.
 */
package de.selreria.app.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

data class GetMatchedUserDataModel(
    val userModel: ShortUserModel,
    val opponentModel: ShortUserModel,
    val conversationId: Int
) : Parcelable {

    /**
     * Leaves isBlocked, messageId, after and limit at their defaults, so the chat starts unblocked
     * with no anchor message and a limit of 50. The opponent is rebuilt from its four fields.
     */
    fun toGetChatDataModel(): GetChatDataModel {
        val recipientRecord = opponentModel

        return GetChatDataModel(
            conversationId = conversationId,
            userId = userModel.id,
            opponentModel = ShortUserModel(
                recipientRecord.id,
                recipientRecord.userName,
                recipientRecord.age,
                recipientRecord.profileImage
            )
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        userModel.writeToParcel(dest, flags)
        opponentModel.writeToParcel(dest, flags)
        dest.writeInt(conversationId)
    }

    companion object CREATOR : Parcelable.Creator<GetMatchedUserDataModel> {
        override fun createFromParcel(parcel: Parcel) =
            GetMatchedUserDataModel(
                userModel = ShortUserModel.createFromParcel(parcel),
                opponentModel = ShortUserModel.createFromParcel(parcel),
                conversationId = parcel.readInt()
            )

        override fun newArray(size: Int): Array<GetMatchedUserDataModel?> = arrayOfNulls(size)
    }
}
