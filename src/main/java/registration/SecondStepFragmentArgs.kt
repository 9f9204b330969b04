/*
 * Rebuilds the second step's arguments from a Bundle and requires a non-null registration model
 * stored under the key userRegistrationModel.
 */
package registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import java.io.Serializable

data class SecondStepFragmentArgs(
  val userRegistrationModel: UserRegistrationDataModel
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SecondStepFragmentArgs {
      // Without the class loader, the bundle may be unable to unparcel the model's class and can
      // throw ClassNotFoundException.
      bundle.setClassLoader(SecondStepFragmentArgs::class.java.classLoader)
      val __userRegistrationModel : UserRegistrationDataModel?
      if (bundle.containsKey("userRegistrationModel")) {
        // The model's type must be Parcelable or Serializable before the stored value is cast back
        // to it.
        if (Parcelable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java) ||
            Serializable::class.java.isAssignableFrom(UserRegistrationDataModel::class.java)) {
          // The cast fails if a value of some other type was put under this key.
          __userRegistrationModel = bundle.get("userRegistrationModel") as UserRegistrationDataModel?
        } else {
          throw UnsupportedOperationException(UserRegistrationDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just as a missing key is.
        if (__userRegistrationModel == null) {
          throw IllegalArgumentException("Argument \"userRegistrationModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userRegistrationModel\" is missing and does not have an android:defaultValue")
      }
      return SecondStepFragmentArgs(__userRegistrationModel)
    }
  }
}
