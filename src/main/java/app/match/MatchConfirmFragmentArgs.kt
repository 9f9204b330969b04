/*
 * Carries the matched-user model as the single required argument of the match confirm screen.
 * toBundle writes it into a Bundle, and fromBundle reads it back under the same key
 * "getMatchedUserDataModel", so the two key strings must stay identical. Both directions decide
 * between Parcelable and Serializable from the model's class alone, so for a given model class
 * they either always work or always throw.
 */
package app.match

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.selreria.app.domain.models.dataModels.GetMatchedUserDataModel
import java.io.Serializable

data class MatchConfirmFragmentArgs(
    val getMatchedUserDataModel: GetMatchedUserDataModel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Written under the key fromBundle reads, as Parcelable when the model is one.
        if (Parcelable::class.java.isAssignableFrom(GetMatchedUserDataModel::class.java)) {
            result.putParcelable("getMatchedUserDataModel", this.getMatchedUserDataModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetMatchedUserDataModel::class.java)) {
            result.putSerializable("getMatchedUserDataModel", this.getMatchedUserDataModel as Serializable)
        } else {
            throw UnsupportedOperationException(GetMatchedUserDataModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MatchConfirmFragmentArgs {
            // The bundle's class loader is set to this class's loader so the model class can be
            // resolved when the stored value is unmarshalled.
            bundle.classLoader = MatchConfirmFragmentArgs::class.java.classLoader
            val __matchedUserDataModel : GetMatchedUserDataModel?
            if (bundle.containsKey("getMatchedUserDataModel")) {
                // bundle.get returns whichever form toBundle stored, so one cast to the model type
                // covers both the Parcelable and the Serializable case.
                if (Parcelable::class.java.isAssignableFrom(GetMatchedUserDataModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(GetMatchedUserDataModel::class.java)) {
                    __matchedUserDataModel = bundle.get("getMatchedUserDataModel") as GetMatchedUserDataModel?
                } else {
                    throw UnsupportedOperationException(GetMatchedUserDataModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected separately from a missing
                // key. Either case ends in IllegalArgumentException, because there is no fallback
                // value.
                if (__matchedUserDataModel == null) {
                    throw IllegalArgumentException("Argument \"getMatchedUserDataModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"getMatchedUserDataModel\" is missing and does not have an android:defaultValue")
            }
            // Past the checks above, the local is known to be non-null, so it fits the
            // non-nullable constructor parameter.
            return MatchConfirmFragmentArgs(__matchedUserDataModel)
        }
    }
}
