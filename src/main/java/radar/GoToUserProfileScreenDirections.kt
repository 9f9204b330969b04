/*
 * Navigation directions for the user-profile action. The action id is a resource constant, and
 * getArguments packs the single GetUserProfileDataModel into a new Bundle under the key
 * "getUserProfileDataModel". Equality and hashCode delegate to that model, so two instances
 * holding equal models compare equal.
 */
package radar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import java.io.Serializable

class GoToUserProfileScreenDirections(
  val userProfileDataModel: GetUserProfileDataModel
) : NavDirections {
  public override fun getActionId(): Int = R.id.go_to_user_profile_screen

  public override fun getArguments(): Bundle {
    val result = Bundle()
    // The check is made on the model class, not on the instance, so the branch taken is fixed for
    // the type. Parcelable wins if the type is both Parcelable and Serializable.
    if (Parcelable::class.java.isAssignableFrom(GetUserProfileDataModel::class.java)) {
      result.putParcelable("getUserProfileDataModel", this.userProfileDataModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GetUserProfileDataModel::class.java)) {
      result.putSerializable("getUserProfileDataModel", this.userProfileDataModel as Serializable)
    } else {
      // Reached only when the model type is neither Parcelable nor Serializable, in which case no
      // Bundle is ever returned.
      throw UnsupportedOperationException(GetUserProfileDataModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override fun toString(): String =
      "GoToUserProfileScreen(getUserProfileDataModel=$userProfileDataModel)"

  public override fun hashCode(): Int = userProfileDataModel.hashCode()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GoToUserProfileScreenDirections) return false
    if (userProfileDataModel != other.userProfileDataModel) return false
    return true
  }
}
