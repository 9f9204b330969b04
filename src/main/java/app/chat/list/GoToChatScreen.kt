/*
 * Navigation directions for the go_to_chat_screen action, with the same Bundle layout as
 * GoToAdminChatScreen: the GetChatDataModel goes under "getChatDataModel", as a Parcelable first,
 * otherwise as a Serializable.
 */
package app.chat.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import java.io.Serializable

data class GoToChatScreen(val getChatDataModel: GetChatDataModel) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a class implementing both is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(GetChatDataModel::class.java))
            result.putParcelable("getChatDataModel", this.getChatDataModel as Parcelable)
        else if (java.io.Serializable::class.java.isAssignableFrom(GetChatDataModel::class.java)) {
            result.putSerializable("getChatDataModel", this.getChatDataModel as Serializable)
        } else {
            // Any other class makes getArguments fail instead of returning a Bundle without the
            // argument.
            throw UnsupportedOperationException(GetChatDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    override fun getActionId() = R.id.go_to_chat_screen

}
