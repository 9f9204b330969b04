/*
 * Navigation directions that open the forgot-password dialog, passing the data model in a Bundle
 * under the key forgotPasswordDataModel.
 */
package app.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.ForgotPasswordDataModel
import java.io.Serializable

data class GoToForgotPasswordDialog(val forgotPasswordDataModel: ForgotPasswordDataModel) : NavDirections {

    override fun getActionId(): Int {
        return R.id.go_to_forgot_password_dialog
    }

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // Parcelable is tested before Serializable, so a model implementing both is parcelled. A
        // model implementing neither makes getArguments throw every time.
        when {
            Parcelable::class.java.isAssignableFrom(ForgotPasswordDataModel::class.java) -> bundle.putParcelable("forgotPasswordDataModel", forgotPasswordDataModel as Parcelable)
            Serializable::class.java.isAssignableFrom(ForgotPasswordDataModel::class.java) -> bundle.putSerializable("forgotPasswordDataModel", forgotPasswordDataModel as Serializable)
            else -> throw UnsupportedOperationException(ForgotPasswordDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }
}
