/*
 * Carries the GetChatDataModel argument of the chat screen through a navigation Bundle. toBundle
 * stores it under the key "getChatDataModel" and fromBundle reads it back from the same key.
 * fromBundle throws on a missing key, a null value, or a model class that is neither Parcelable
 * nor Serializable, so a built ChatFragmentArgs always holds a non-null model.
 */
package app.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import java.io.Serializable

data class ChatFragmentArgs(
    val getChatDataModel: GetChatDataModel
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Written under the key fromBundle reads, as Parcelable when the model is one.
        if (Parcelable::class.java.isAssignableFrom(GetChatDataModel::class.java)) {
            result.putParcelable("getChatDataModel", this.getChatDataModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GetChatDataModel::class.java)) {
            result.putSerializable("getChatDataModel", this.getChatDataModel as Serializable)
        } else {
            // The checks test the declared class, not the instance, so each call takes the same
            // branch, and Parcelable wins when both apply.
            throw UnsupportedOperationException(GetChatDataModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // Bundle uses this class loader when it unparcels the stored model.
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            val __getChatDataModel : GetChatDataModel?
            if (bundle.containsKey("getChatDataModel")) {
                if (Parcelable::class.java.isAssignableFrom(GetChatDataModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(GetChatDataModel::class.java)) {
                    // A Parcelable or a Serializable value is read back through the same untyped
                    // get.
                    __getChatDataModel = bundle.get("getChatDataModel") as GetChatDataModel?
                } else {
                    throw UnsupportedOperationException(GetChatDataModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key.
                if (__getChatDataModel == null) {
                    throw IllegalArgumentException("Argument \"getChatDataModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"getChatDataModel\" is missing and does not have an android:defaultValue")
            }
            return ChatFragmentArgs(__getChatDataModel)
        }
    }
}
