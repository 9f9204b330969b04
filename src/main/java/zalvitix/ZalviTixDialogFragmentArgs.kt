/*
 * Holds the navigation argument for the ZalviTix dialog and rebuilds it from a Bundle. fromBundle
 * requires the "ZalviTixDataModel" key and checks that the type is Parcelable or Serializable. It
 * also rejects a null value, so the args it returns always carry a model.
 */
package zalvitix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.selreria.app.domain.models.dataModels.ZalviTixDataModel
import java.io.Serializable

data class ZalviTixDialogFragmentArgs(
        val ZalviTixDataModel: ZalviTixDataModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalviTixDialogFragmentArgs {
            // The class loader is set before reading, so a stored Parcelable or Serializable value
            // can be built from this app's classes.
            bundle.classLoader = ZalviTixDialogFragmentArgs::class.java.classLoader
            val zalviTixDataModel: ZalviTixDataModel?
            if (bundle.containsKey("ZalviTixDataModel")) {
                if (!Parcelable::class.java.isAssignableFrom(ZalviTixDataModel::class.java) && !Serializable::class.java.isAssignableFrom(ZalviTixDataModel::class.java)) {
                    throw UnsupportedOperationException(ZalviTixDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                zalviTixDataModel = bundle.get("ZalviTixDataModel") as ZalviTixDataModel?
                if (zalviTixDataModel == null) {
                    throw IllegalArgumentException("Argument \"ZalviTixDataModel\" is marked as non-null but was passed a null value.")
                } else {
                    return ZalviTixDialogFragmentArgs(zalviTixDataModel)
                }
            } else {
                // A missing key fails with IllegalArgumentException, just like a null value,
                // because the argument has no default.
                throw IllegalArgumentException("Required argument \"ZalviTixDataModel\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
