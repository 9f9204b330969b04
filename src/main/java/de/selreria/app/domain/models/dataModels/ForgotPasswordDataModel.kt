/*
 * Carries the email for a password reset and makes it Parcelable by hand, so it can travel in
 * bundles and intents.
 */
package de.selreria.app.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

data class ForgotPasswordDataModel(
	val email: String
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(email)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ForgotPasswordDataModel> = object :
			Parcelable.Creator<ForgotPasswordDataModel> {
			// Reads back the one string that writeToParcel wrote. If that string is null, the
			// non-null assertion throws here.
			override fun createFromParcel(source: Parcel): ForgotPasswordDataModel =
				ForgotPasswordDataModel(source.readString()!!)

			override fun newArray(size: Int): Array<ForgotPasswordDataModel?> =
				arrayOfNulls(size)
		}
	}
}
