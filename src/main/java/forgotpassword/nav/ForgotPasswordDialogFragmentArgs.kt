/*
 * Rebuilds the forgot-password dialog's navigation arguments from a Bundle by reading one required
 * data model under the key "forgotPasswordDataModel", throwing when the key is absent, its value
 * is null or the model type cannot be stored in a Bundle.
 */
package forgotpassword.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.selreria.app.domain.models.dataModels.ForgotPasswordDataModel
import java.io.Serializable

data class ForgotPasswordDialogFragmentArgs(val forgotPasswordDataModel: ForgotPasswordDataModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader so the stored model's class
            // can be resolved when the value is read.
            bundle.classLoader = ForgotPasswordDialogFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("forgotPasswordDataModel")) {
                // The check is on the declared model class, not on the stored value, so its
                // outcome is the same on every call.
                if (Parcelable::class.java.isAssignableFrom(ForgotPasswordDataModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ForgotPasswordDataModel::class.java)) {
                    // A key that is present but holds null still fails here.
                    val forgotPasswordDataModel = bundle.get("forgotPasswordDataModel") as ForgotPasswordDataModel? ?: throw IllegalArgumentException("Argument \"forgotPasswordDataModel\" is marked as non-null but was passed a null value.")
                    ForgotPasswordDialogFragmentArgs(forgotPasswordDataModel)
                } else {
                    throw UnsupportedOperationException(ForgotPasswordDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"forgotPasswordDataModel\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
