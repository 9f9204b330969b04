/*
 * Carries the two navigation arguments of the YouGiver dialog, a URL string and a gift user model,
 * and converts them to and from a Bundle under fixed keys. toBundle and fromBundle must use the
 * same keys, "yougiverUrl" and "sendGiftUserDataModel", for a round trip to work. fromBundle is
 * strict: both keys must be present and non-null, or it throws instead of falling back to
 * defaults.
 */
package clipboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel
import java.io.Serializable

data class YouGiverDialogFragmentArgs(
    val yougiverUrl: String,
    val sendGiftUserDataModel: SendGiftUserDataModel,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("yougiverUrl", this.yougiverUrl)
        // The model goes in as Parcelable when its class implements Parcelable, otherwise as
        // Serializable; fromBundle reads it back with a plain get, so either form is accepted.
        if (Parcelable::class.java.isAssignableFrom(SendGiftUserDataModel::class.java)) {
            result.putParcelable("sendGiftUserDataModel", this.sendGiftUserDataModel as Parcelable)
        } else {
            result.putSerializable("sendGiftUserDataModel", this.sendGiftUserDataModel as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YouGiverDialogFragmentArgs {
            // Sets the class loader before any read so the model class can be unmarshalled from
            // the bundle.
            bundle.classLoader = YouGiverDialogFragmentArgs::class.java.classLoader
            val yougiverUrl: String?
            if (bundle.containsKey("yougiverUrl")) {
                yougiverUrl = bundle.getString("yougiverUrl")
                if (yougiverUrl == null) {
                    throw IllegalArgumentException("Argument \"yougiverUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"yougiverUrl\" is missing and does not have an android:defaultValue")
            }
            val sendGiftUserDataModel: SendGiftUserDataModel?
            if (bundle.containsKey("sendGiftUserDataModel")) {
                // Throws UnsupportedOperationException when the model class is neither Parcelable
                // nor Serializable, before the value is read or cast.
                if (!Parcelable::class.java.isAssignableFrom(SendGiftUserDataModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        SendGiftUserDataModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        SendGiftUserDataModel::class.java.name
                            .toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                sendGiftUserDataModel =
                    bundle.get("sendGiftUserDataModel") as SendGiftUserDataModel?
                if (sendGiftUserDataModel == null) {
                    throw IllegalArgumentException("Argument \"sendGiftUserDataModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sendGiftUserDataModel\" is missing and does not have an android:defaultValue")
            }
            return YouGiverDialogFragmentArgs(yougiverUrl, sendGiftUserDataModel)
        }
    }
}
