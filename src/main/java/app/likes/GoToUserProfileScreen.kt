/*
 * Navigation action to the user-profile destination that carries one GetUserProfileDataModel.
 * getArguments stores the model under the key "getUserProfileDataModel". It chooses putParcelable
 * or putSerializable by checking at runtime which interface the model class implements.
 */
package app.likes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import java.io.Serializable

data class GoToUserProfileScreen(
    val getUserProfileDataModel: GetUserProfileDataModel
) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_user_profile_screen

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both is stored as a Parcelable; a
        // class implementing neither raises UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(GetUserProfileDataModel::class.java)) {
            result.putParcelable("getUserProfileDataModel", getUserProfileDataModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetUserProfileDataModel::class.java)) {
            result.putSerializable("getUserProfileDataModel", getUserProfileDataModel as Serializable)
        } else {
            throw UnsupportedOperationException(GetUserProfileDataModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
