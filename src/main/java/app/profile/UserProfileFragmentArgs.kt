/*
 * Converts the profile screen's single argument to and from a Bundle, with toBundle and fromBundle
 * using the same key.
 */
package app.profile

import android.os.Bundle
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel

/**
 * Arguments of the user profile screen: the user to show (key "getUserProfileDataModel", as
 * GoToUserProfileScreenAction writes it).
 */
data class UserProfileFragmentArgs(val getUserProfileDataModel: GetUserProfileDataModel) {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("getUserProfileDataModel", getUserProfileDataModel) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserProfileFragmentArgs {
            // The class loader is set before reading so that the Parcelable's class can be found
            // when it is unparcelled.
            bundle.classLoader = UserProfileFragmentArgs::class.java.classLoader
            // A missing or null entry throws IllegalArgumentException, so the args never hold a
            // null model.
            val model = bundle.getParcelable<GetUserProfileDataModel>("getUserProfileDataModel")
                ?: throw IllegalArgumentException("Argument \"getUserProfileDataModel\" is missing and does not have an android:nullable=\"true\" attribute.")
            return UserProfileFragmentArgs(model)
        }
    }
}
