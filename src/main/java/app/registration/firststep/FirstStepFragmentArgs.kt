/*
 * Holds the one navigation argument of the first registration step and rebuilds it from a Bundle.
 * fromBundle reads the key "userRegistrationModel" and throws on every path that cannot produce a
 * non-null model, instead of returning a partial object.
 */
package app.registration.firststep

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import java.io.Serializable

data class FirstStepFragmentArgs(
    val userRegistrationModel: UserRegistrationDataModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FirstStepFragmentArgs {
            // Setting the class loader lets the app's own model type be unmarshalled from the
            // bundle.
            bundle.classLoader = FirstStepFragmentArgs::class.java.classLoader
            val __userRegistrationModel: UserRegistrationDataModel?

            if (bundle.containsKey("userRegistrationModel")) {
                // A type that is neither Parcelable nor Serializable throws
                // UnsupportedOperationException instead of being read.
                if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)
                ) {
                    __userRegistrationModel =
                        bundle.get("userRegistrationModel") as UserRegistrationDataModel?
                } else {
                    throw UnsupportedOperationException(
                        UserRegistrationDataModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"userRegistrationModel\" is missing and does not have an android:defaultValue")
            }
            // A stored null is rejected as well as a missing key, because the property is
            // non-null; both throw IllegalArgumentException.
            if (__userRegistrationModel == null) {
                throw IllegalArgumentException("Argument \"userRegistrationModel\" is marked as non-null but was passed a null value.")
            }
            return FirstStepFragmentArgs(__userRegistrationModel)
        }
    }
}
