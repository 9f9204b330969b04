/*
 * Carries the one required navigation argument, a SendGiftUserDataModel, between destinations:
 * toBundle stores it under the key "sendGiftUserDataModel", and fromBundle rebuilds the args from
 * a Bundle, throwing if the key is absent, the value is null or the model type can't be stored.
 */
package lorbetia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel
import java.io.Serializable

data class LorbeTiaDialogFragmentArgs(
        val sendGiftUserDataModel: SendGiftUserDataModel
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one fromBundle reads.
        if (Parcelable::class.java.isAssignableFrom(SendGiftUserDataModel::class.java)) {
            result.putParcelable("sendGiftUserDataModel", this.sendGiftUserDataModel as Parcelable)
        } else {
            result.putSerializable("sendGiftUserDataModel", this.sendGiftUserDataModel as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LorbeTiaDialogFragmentArgs {
            // Uses this class's loader so the Bundle can unparcel the app's model class.
            bundle.setClassLoader(LorbeTiaDialogFragmentArgs::class.java.classLoader)
            val __sendGiftUserDataModel : SendGiftUserDataModel?
            if (bundle.containsKey("sendGiftUserDataModel")) {
                // bundle.get returns the value however it was stored, so one read covers both the
                // Parcelable and the Serializable case.
                if (Parcelable::class.java.isAssignableFrom(SendGiftUserDataModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SendGiftUserDataModel::class.java)) {
                    __sendGiftUserDataModel = bundle.get("sendGiftUserDataModel") as SendGiftUserDataModel?
                } else {
                    throw UnsupportedOperationException(SendGiftUserDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected because the property is non-null.
                if (__sendGiftUserDataModel == null) {
                    throw IllegalArgumentException("Argument \"sendGiftUserDataModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sendGiftUserDataModel\" is missing and does not have an android:defaultValue")
            }
            return LorbeTiaDialogFragmentArgs(__sendGiftUserDataModel)
        }
    }
}
