/*
 * Navigation action to the second registration step that carries the registration model in its
 * arguments bundle.
 */
package app.registration.firststep

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import java.io.Serializable

data class GoToSecondStepRegistrationScreen(
    val userRegistrationModel: UserRegistrationDataModel
) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_second_step_registration_screen

    /**
     * Stores the model under "userRegistrationModel", the same key
     * FirstStepFragmentArgs.fromBundle reads. Parcelable wins when both interfaces apply, and any
     * other type throws.
     */
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
                val value =
                    this.userRegistrationModel as Parcelable

                result.putParcelable("userRegistrationModel", value)
            } else if (Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
                val value =
                    this.userRegistrationModel as Serializable
                result.putSerializable("userRegistrationModel", value)
            } else {
                throw UnsupportedOperationException(
                    UserRegistrationDataModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
