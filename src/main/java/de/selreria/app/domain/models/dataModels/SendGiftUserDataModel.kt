/*
 * Holds a user id with an optional message and parcels both in a fixed order, the int and then the
 * nullable string.
 */
package de.selreria.app.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

data class SendGiftUserDataModel(
    val userId: Int,
    val message: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendGiftUserDataModel> {
        override fun createFromParcel(parcel: Parcel): SendGiftUserDataModel {
            // Fields are read in the order writeToParcel wrote them, id first; readString gives
            // null back where a null message was written.
            return SendGiftUserDataModel(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SendGiftUserDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
