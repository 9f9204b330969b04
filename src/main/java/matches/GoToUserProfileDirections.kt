/*
 * Navigation action that carries a GetUserProfileDataModel to the destination with id
 * go_to_user_profile_screen. getArguments packs the model into a new Bundle under the key
 * "getUserProfileDataModel". It uses putParcelable or putSerializable depending on which interface
 * the model class implements, and throws if it implements neither. Equality and hash depend only
 * on the model, so two instances with equal models count as the same action.
 */
package matches

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import java.io.Serializable

class GoToUserProfileDirections(
  val dataModel: GetUserProfileDataModel
) : NavDirections {
  override fun getActionId(): Int = R.id.go_to_user_profile_screen

  override fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a model class that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(GetUserProfileDataModel::class.java)) {
      result.putParcelable("getUserProfileDataModel", this.dataModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GetUserProfileDataModel::class.java)) {
      result.putSerializable("getUserProfileDataModel", this.dataModel as Serializable)
    } else {
      throw UnsupportedOperationException("${GetUserProfileDataModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as GoToUserProfileDirections

    if (dataModel != other.dataModel) return false
    return true
  }

  override fun hashCode(): Int = dataModel.hashCode()

  override fun toString() = "GoToUserProfileScreen(getUserProfileDataModel=$dataModel)"
}
