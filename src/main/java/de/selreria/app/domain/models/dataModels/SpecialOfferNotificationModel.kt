/*
 * Models a special-offer notification that is read from JSON through Gson and can be passed as a
 * Parcelable. It sets notification type 8 on NotificationModel and parcels only the three sender
 * strings, in constructor order.
 */
package de.selreria.app.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SpecialOfferNotificationModel(
    @SerializedName("sender_username") val senderUsername: String,
    @SerializedName("sender_profile_image_url") val senderProfileImageUrl: String?,
    @SerializedName("sender_profile_image_thumb_url") val senderProfileImageThumbUrl: String?
) : NotificationModel(notificationType = 8), Parcelable {
    companion object CREATOR : Parcelable.Creator<SpecialOfferNotificationModel> {
        override fun createFromParcel(parcel: Parcel) = SpecialOfferNotificationModel(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<SpecialOfferNotificationModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun hashCode(): Int {
        // Hashes the three sender strings with multiplier 31, counting null as 0; with both URLs
        // null, the result is 31*31*(31 + username hash).
        var result = 31 + (senderUsername?.hashCode() ?: 0)
        result = 31 * result + (senderProfileImageUrl?.hashCode() ?: 0)
        result = 31 * result + (senderProfileImageThumbUrl?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(senderUsername)
        parcel.writeString(senderProfileImageUrl)
        parcel.writeString(senderProfileImageThumbUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
