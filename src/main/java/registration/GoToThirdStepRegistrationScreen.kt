/*
 * Navigation directions for the action to the third registration step. They carry the registration
 * model as the only argument, under the key userRegistrationModel.
 */
package registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import java.io.Serializable

data class GoToThirdStepRegistrationScreen(
  val userRegistrationModel: UserRegistrationDataModel
) : NavDirections {
  override fun getActionId(): Int = R.id.go_to_third_step_registration_screen

  override fun getArguments(): Bundle {
      val result = Bundle()
      // The model is stored as Parcelable when its class implements that interface, and otherwise
      // as Serializable. A class with neither interface makes getArguments throw, and the check
      // happens at run time on every call.
      if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
        result.putParcelable("userRegistrationModel", this.userRegistrationModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
        result.putSerializable("userRegistrationModel", this.userRegistrationModel as Serializable)
      } else {
        throw UnsupportedOperationException(UserRegistrationDataModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
