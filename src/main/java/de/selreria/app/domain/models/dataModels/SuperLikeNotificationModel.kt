/*
 * Models a super-like notification with notification type 2; it is read from JSON through Gson and
 * parcelled as just the sender username.
 */
package de.selreria.app.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SuperLikeNotificationModel(@SerializedName("sender_username") val senderUserName: String) :
    NotificationModel(notificationType = 2), Parcelable {
    companion object CREATOR : Parcelable.Creator<SuperLikeNotificationModel> {
        override fun createFromParcel(parcel: Parcel): SuperLikeNotificationModel {
            // The !! throws when the parcel's string is null, which keeps senderUserName non-null.
            return SuperLikeNotificationModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SuperLikeNotificationModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(senderUserName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
