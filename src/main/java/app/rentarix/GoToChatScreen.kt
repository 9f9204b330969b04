/*
 * A navigation action to R.id.go_to_chat_screen that carries a GetChatDataModel under the key
 * "getChatDataModel".
 */
package app.rentarix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import java.io.Serializable

data class GoToChatScreen(
    val getChatDataModel: GetChatDataModel
) : NavDirections {

    override fun getActionId(): Int = R.id.go_to_chat_screen
    override fun getArguments(): Bundle {
            val bundle = Bundle()
            // The check runs on the class at runtime: Parcelable is tried first, even if the class
            // is also Serializable, then Serializable, and anything else throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(GetChatDataModel::class.java)) {
                bundle.putParcelable("getChatDataModel", getChatDataModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GetChatDataModel::class.java)) {
                bundle.putSerializable("getChatDataModel", getChatDataModel as Serializable)
            } else {
                throw UnsupportedOperationException(GetChatDataModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
