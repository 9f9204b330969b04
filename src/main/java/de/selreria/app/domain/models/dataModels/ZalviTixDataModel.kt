/*
 * Holds an int id, an int seen value and a text, and passes them through a Parcel.
 */
package de.selreria.app.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

data class ZalviTixDataModel(
    val id: Int,
    val seen: Int,
    val text: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, seen and text in that order, which createFromParcel must read back identically.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(seen)
        parcel.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZalviTixDataModel> =
            object : Parcelable.Creator<ZalviTixDataModel> {
                // The !! on text throws NullPointerException if the parcel holds a null string at
                // that position.
                override fun createFromParcel(parcel: Parcel): ZalviTixDataModel {
                    return ZalviTixDataModel(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ZalviTixDataModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
