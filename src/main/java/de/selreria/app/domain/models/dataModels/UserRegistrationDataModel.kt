/*
 * Lets registration inputs travel between Android components by writing them into a Parcel and
 * rebuilding them in the CREATOR companion. writeToParcel and createFromParcel must handle the
 * fields in the same order. Nullable numbers, nested models and the Boolean are each preceded by
 * an int presence flag, while strings go straight through writeString and readString.
 */
package de.selreria.app.domain.models.dataModels

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import de.selreria.app.domain.models.entities.SearchModel
import java.util.Objects

@SuppressLint("ParcelCreator")
data class UserRegistrationDataModel(val registrationType: String? = null, // E = email registration, G or F = social registration
                                     val email: String? = null,
                                     val userName: String? = null,
                                     val password: String? = null,
                                     val passwordConfirm: String? = null,
                                     val gender: Int? = null,
                                     val age: Int? = null,
                                     val place: PlaceDataModel? = null,
                                     val searchModel: SearchModel? = null,
                                     val loginProviderId: String? = null,
                                     val isTermsOfUseChecked: Boolean? = null) : Parcelable {
    val isEmailRegistration get() = registrationType == "E"
    /**
     * Both flags are false when registrationType is null or any other code, so a model can be
     * neither an email nor a social registration.
     */
    val isSocialRegistration get() = registrationType == "G" || registrationType == "F"

    /**
     * Hashes all eleven constructor properties in declaration order, so models with equal fields
     * hash alike.
     */
    override fun hashCode(): Int = Objects.hash(registrationType, email, userName, password, passwordConfirm,
            gender, age, place, searchModel, loginProviderId, isTermsOfUseChecked)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, additionalFlags: Int) {
        out.writeString(registrationType)
        out.writeString(email)
        out.writeString(userName)
        out.writeString(password)
        out.writeString(passwordConfirm)

        // Presence flag: gender = 3 writes 1 then 3, while null writes only 0, so the reader knows
        // whether a value int follows.
        if (gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gender!!)
        }

        if (age == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(age!!)
        }

        if (place == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested model writes its fields inline here, so PlaceDataModel.CREATOR must read
            // exactly what this call writes or every later field is read from the wrong position.
            place!!.writeToParcel(out, additionalFlags)
        }

        if (searchModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            searchModel!!.writeToParcel(out, additionalFlags)
        }

        out.writeString(loginProviderId)

        if (isTermsOfUseChecked == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Written as a flag and then 1 or 0: true becomes the ints 1, 1, and null becomes a
            // single 0.
            out.writeInt(if (isTermsOfUseChecked!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserRegistrationDataModel> {
        /**
         * Kotlin evaluates named arguments left to right, which keeps these reads in the same
         * order as writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = UserRegistrationDataModel(registrationType = parcel.readString(),
                email = parcel.readString(),
                userName = parcel.readString(),
                password = parcel.readString(),
                passwordConfirm = parcel.readString(),
                gender = if (parcel.readInt() == 0) null else parcel.readInt(),
                age = if (parcel.readInt() == 0) null else parcel.readInt(),
                place = if (parcel.readInt() == 0) null else PlaceDataModel.CREATOR.createFromParcel(parcel),
                searchModel = if (parcel.readInt() == 0) null else SearchModel.CREATOR.createFromParcel(parcel),
                loginProviderId = parcel.readString(),
                isTermsOfUseChecked = if (parcel.readInt() == 0) null else (parcel.readInt() != 0))

        override fun newArray(size: Int) = arrayOfNulls<UserRegistrationDataModel?>(size)
    }
}
