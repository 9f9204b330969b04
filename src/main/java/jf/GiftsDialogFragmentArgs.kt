/*
 * Carries the single navigation argument, a SendGiftUserDataModel, into and out of a Bundle under
 * the key sendGiftUserDataModel. Both directions check at run time whether the model class is
 * Parcelable or Serializable and store or read it accordingly. They throw
 * UnsupportedOperationException when it is neither.
 */
package jf

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel
import java.io.Serializable

data class GiftsDialogFragmentArgs(
    val sendGiftUserDataModel: SendGiftUserDataModel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SendGiftUserDataModel::class.java)) {
            result.putParcelable("sendGiftUserDataModel", this.sendGiftUserDataModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SendGiftUserDataModel::class.java)) {
            result.putSerializable("sendGiftUserDataModel",
                    this.sendGiftUserDataModel as Serializable)
        } else {
            throw UnsupportedOperationException(SendGiftUserDataModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GiftsDialogFragmentArgs {
            fun fromBundle3(bundle: Bundle): GiftsDialogFragmentArgs {
                // The class loader is set before reading so that the bundle can create the app's
                // model class when unparcelling.
                bundle.setClassLoader(GiftsDialogFragmentArgs::class.java.classLoader)
                val __sendGiftUserDataModel : SendGiftUserDataModel?
                if (bundle.containsKey("sendGiftUserDataModel")) {
                    if (Parcelable::class.java.isAssignableFrom(SendGiftUserDataModel::class.java) ||
                            Serializable::class.java.isAssignableFrom(SendGiftUserDataModel::class.java)) {
                        // bundle.get returns whichever form was stored, so this read works for
                        // both the Parcelable and the Serializable writes in toBundle.
                        __sendGiftUserDataModel = bundle.get("sendGiftUserDataModel") as SendGiftUserDataModel?
                        if (__sendGiftUserDataModel == null) {
                            // A key that is present but holds null fails here, while an absent key
                            // fails further down; both throw IllegalArgumentException.
                            throw IllegalArgumentException("Argument \"sendGiftUserDataModel\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw UnsupportedOperationException(SendGiftUserDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"sendGiftUserDataModel\" is missing and does not have an android:defaultValue")
                }
                return GiftsDialogFragmentArgs(__sendGiftUserDataModel)
            }

            return fromBundle3(bundle)
        }

    }
}
