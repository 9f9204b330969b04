/*
 * Builds the navigation action that opens the chat screen, using the fixed action id and a bundle
 * that carries the chat model under the key "getChatDataModel". The model's storage form depends
 * only on its class. It is stored as Parcelable if the class implements Parcelable, otherwise as
 * Serializable. Any other class throws.
 */
package app.match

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

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both interfaces is always
            // stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(GetChatDataModel::class.java)) {
                result.putParcelable("getChatDataModel", this.getChatDataModel as Parcelable)
            } else
            if (Serializable::class.java.isAssignableFrom(GetChatDataModel::class.java)) {
                result.putSerializable("getChatDataModel", this.getChatDataModel as Serializable)
            } else {
                throw UnsupportedOperationException(GetChatDataModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
