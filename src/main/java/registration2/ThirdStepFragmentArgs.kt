/*
 * Reads the required registration model for the last registration step out of a navigation
 * arguments bundle.
 */
package registration2

import android.os.Bundle
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel

/**
 * Arguments of the last registration step, under the key GoToThirdStepRegistrationScreen writes.
 */
data class ThirdStepFragmentArgs(val userRegistrationModel: UserRegistrationDataModel) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThirdStepFragmentArgs {
            // The class loader must be set before getParcelable so the bundle can rebuild the
            // app's Parcelable class.
            bundle.classLoader = ThirdStepFragmentArgs::class.java.classLoader
            // A missing entry throws IllegalArgumentException.
            val model = bundle.getParcelable<UserRegistrationDataModel>("userRegistrationModel")
                ?: throw IllegalArgumentException("Required argument \"userRegistrationModel\" is missing and does not have an android:defaultValue")
            return ThirdStepFragmentArgs(model)
        }
    }
}
