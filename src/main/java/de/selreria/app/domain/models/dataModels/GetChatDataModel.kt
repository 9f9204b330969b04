/*
 * Carries the parameters for loading one conversation's messages and flattens them into an Android
 * Parcel so they can pass between components. The nullable messageId and after are each written as
 * a presence int (0 or 1) followed by the value. createFromParcel reads the fields back in exactly
 * the order writeToParcel writes them, so the two must change together.
 */
package de.selreria.app.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

data class GetChatDataModel(
    val conversationId: Int,
    var isBlocked: Boolean = false,
    val userId: Int = -1,
    val opponentModel: ShortUserModel = ShortUserModel(),
    var messageId: Int? = null,
    var after: Boolean? = null,
    val limit: Int = 50
) : Parcelable {

    override fun toString() = "[conversationId: $conversationId, messageId: $messageId, after: $after]"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(conversationId)
        dest.writeInt(if (isBlocked) 1 else 0)
        dest.writeInt(userId)
        opponentModel.writeToParcel(dest, flags)
        // A zero marker stands for null, so a messageId of 42 is written as 1 then 42.
        if (messageId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(messageId!!)
        }

        if (after == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // after takes two ints: true is 1,1 and false is 1,0, which keeps false distinct from
            // null (a single 0).
            dest.writeInt(if (after!!) 1 else 0)
        }

        dest.writeInt(limit)
    }

    companion object CREATOR : Parcelable.Creator<GetChatDataModel> {
        override fun createFromParcel(parcel: Parcel) = GetChatDataModel(
            conversationId = parcel.readInt(),
            isBlocked = parcel.readInt() != 0,
            userId = parcel.readInt(),
            opponentModel = ShortUserModel.createFromParcel(parcel),
            messageId = if (parcel.readInt() != 0) parcel.readInt() else null,
            after = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            limit = parcel.readInt()
        )

        override fun newArray(size: Int): Array<GetChatDataModel?> = arrayOfNulls(size)
    }
}
