/*
 * Wraps a single legal text type code so that it can be passed through a Parcel.
 */
package de.selreria.app.domain.models.dataModels

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

@SuppressLint("ParcelCreator")
data class WebviewDataModel(val legalTextType: Int) : Parcelable {
    override fun hashCode(): Int = Objects.hash(legalTextType)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, additionalFlags: Int) {
        // This one int is the whole parcel, and createFromParcel reads it back with readInt, so
        // both sides must stay a single int.
        out.writeInt(legalTextType)
    }

    companion object CREATOR : Parcelable.Creator<WebviewDataModel> {
        override fun createFromParcel(parcel: Parcel): WebviewDataModel {
            return WebviewDataModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<WebviewDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
