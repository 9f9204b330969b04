/*
 * Navigation action to the user profile screen that carries one GetUserProfileDataModel.
 * getArguments chooses how to store it by checking the model's declared class: Parcelable first,
 * then Serializable, and otherwise it throws. equals and hashCode compare only the model, so two
 * actions with equal models count as the same.
 */
package app.lists

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import java.io.Serializable

class GoToUserProfileScreenDirections(
    val getUserProfileDataModel: GetUserProfileDataModel
) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_user_profile_screen

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(GetUserProfileDataModel::class.java)) {
                // The argument is stored under the key getUserProfileDataModel, the same as the
                // property name.
                result.putParcelable("getUserProfileDataModel", this.getUserProfileDataModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GetUserProfileDataModel::class.java)) {
                result.putSerializable("getUserProfileDataModel", this.getUserProfileDataModel as Serializable)
            } else {
                throw UnsupportedOperationException(GetUserProfileDataModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an instance of a subclass is never equal to this
        // one.
        if (other?.javaClass != javaClass) return false

        other as GoToUserProfileScreenDirections

        if (getUserProfileDataModel != other.getUserProfileDataModel) return false

        return true
    }

    override fun hashCode(): Int {
        return getUserProfileDataModel.hashCode()
    }

    override fun toString(): String {
        return "GoToUserProfileScreen(getUserProfileDataModel=$getUserProfileDataModel)"
    }
}
