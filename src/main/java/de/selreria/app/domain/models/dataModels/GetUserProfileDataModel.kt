/*
 * Identifies a user profile to open, optionally with a record type and id, and moves it through an
 * Android Parcel. Gson maps userId, recordType and recordId to id, record_type and record_id,
 * while profileImageUrl keeps its own name. Nullable ints are written as a 0 or 1 marker followed
 * by the value, and they are read back in the same order.
 */
package de.selreria.app.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class GetUserProfileDataModel(
    @b_2("id") val userId: Int,
    val profileImageUrl: String? = null,
    @b_2("record_type") val recordType: Int? = null,
    @b_2("record_id") var recordId: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        // writeString accepts null, and readString returns it as null.
        dest.writeString(profileImageUrl)

        if (recordType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(recordType)
        }

        if (recordId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(recordId!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetUserProfileDataModel> {
        override fun createFromParcel(parcel: Parcel) =
            GetUserProfileDataModel(
                userId = parcel.readInt(),
                profileImageUrl = parcel.readString(),
                recordType = if (parcel.readInt() != 0) parcel.readInt() else null,
                recordId = if (parcel.readInt() != 0) parcel.readInt() else null
            )

        override fun newArray(size: Int): Array<GetUserProfileDataModel?> = arrayOfNulls(size)
    }
}
