/*
 * Navigation directions from the chat screen to a user profile, using the action id
 * R.id.go_to_user_profile_screen. The property is named userProfile, but getArguments and toString
 * use the key getUserProfileDataModel, so the destination has to read that key.
 */
package app.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import java.io.Serializable

data class GoToUserProfileScreenAction(
  val userProfile: GetUserProfileDataModel
) : NavDirections {
  override fun getActionId(): Int = R.id.go_to_user_profile_screen

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, then Serializable. A model class with neither makes every call
    // throw UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(GetUserProfileDataModel::class.java)) {
      result.putParcelable("getUserProfileDataModel", this.userProfile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GetUserProfileDataModel::class.java)) {
      result.putSerializable("getUserProfileDataModel", this.userProfile as Serializable)
    } else {
      throw UnsupportedOperationException(GetUserProfileDataModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun toString(): String = "GoToUserProfileScreen(getUserProfileDataModel=$userProfile)"
}
