/*
 * Navigation directions for the first registration step. The action id names the destination, and
 * getArguments packs the registration model into a Bundle under the key userRegistrationModel.
 */
package app.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import java.io.Serializable

data class GoToFirstStepRegistrationScreen(val userRegistrationModel: UserRegistrationDataModel) : NavDirections {

    override fun getActionId(): Int {
        return R.id.go_to_first_step_registration_screen
    }

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // The check runs on the declared class, not on the instance. Parcelable wins when both
        // interfaces are implemented, and a class implementing neither throws
        // UnsupportedOperationException on every call.
        when {
            Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java) -> bundle.putParcelable("userRegistrationModel", userRegistrationModel as Parcelable)
            Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java) -> bundle.putSerializable("userRegistrationModel", userRegistrationModel as Serializable)
            else -> throw UnsupportedOperationException(UserRegistrationDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }
}
