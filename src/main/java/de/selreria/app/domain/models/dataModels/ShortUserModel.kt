/*
 * Carries a compact user summary across Android components as a Parcelable and builds a
 * name-and-age label from it. Writing and reading must follow the same field order (id, userName,
 * age, profileImage, partnerChatStatus), or values shift into the wrong fields.
 */
package de.selreria.app.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

data class ShortUserModel(
    var id: Int = -1,
    var userName: String? = null,
    var age: Int? = null,
    var profileImage: String? = null,
    var partnerChatStatus: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ShortUserModel> {
        override fun createFromParcel(parcel: Parcel) = ShortUserModel(
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ShortUserModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(userName)
        if (age == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)
            parcel.writeInt(age!!)
        }
        parcel.writeString(profileImage)
        parcel.writeInt(if (partnerChatStatus) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Returns null when the name is null or empty or the age is missing; otherwise name and age
     * are joined by a comma, e.g. "kim" and 30 give "kim, 30".
     */
    fun getUserInfo(): String? {
        return if (userName.isNullOrEmpty() || age == null) {
            null
        } else {
            "$userName, $age"
        }
    }
}
