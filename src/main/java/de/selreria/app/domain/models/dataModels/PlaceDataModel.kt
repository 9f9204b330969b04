/*
 * Holds an optional place name, id and coordinates, and makes them Parcelable by writing each
 * nullable Double behind an int presence flag.
 */
package de.selreria.app.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

data class PlaceDataModel(
    val placeName: String? = null,
    val placeId: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeName)
        parcel.writeString(placeId)
        // A 0 flag stands for null and a 1 for a following double; e.g. latitude 52.5 writes 1
        // then 52.5, while null writes only 0.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude )
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude )
        }
    }

    /**
     * True only when all four fields are null, as with the no-argument constructor.
     */
    fun isNull(): Boolean {
        return placeName == null && placeId == null && latitude == null && longitude == null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceDataModel> = object : Parcelable.Creator<PlaceDataModel> {
            override fun createFromParcel(parcel: Parcel): PlaceDataModel {
                // Reads both strings, then each flag. When a flag is 0 no double is read, which
                // keeps later reads aligned.
                return PlaceDataModel(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<PlaceDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
