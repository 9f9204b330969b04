/*
 * A notification that passes 3 as notificationType to its NotificationModel base and carries the
 * sender's user name, which Gson fills from the sender_username key and which is parcelled as one
 * string.
 */
package de.selreria.app.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

class RoseNotificationModel(@field:b_2("sender_username") val senderUserName: String) : NotificationModel(notificationType = 3), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.senderUserName)
    }

    companion object CREATOR : Parcelable.Creator<RoseNotificationModel> {
        override fun createFromParcel(parcel: Parcel): RoseNotificationModel {
            // The name is the only value written, so it is read back first; the !! throws if the
            // parcel holds null there.
            return RoseNotificationModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RoseNotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
