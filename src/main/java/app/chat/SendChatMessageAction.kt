/*
 * Sends the text typed in the etMessage field as a chat message and then empties the field. The
 * conversation and user ids come from the view model's chatDataModel, with contentType 0 and no
 * image. The field is read before it is cleared, and an empty field is still sent as an empty
 * string.
 */
package app.chat

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel
import de.selreria.app.presentation.home.chat.ChatFragment
import kotlin.jvm.internal.Lambda

class SendChatMessageAction(
    @JvmField val fragment: ChatFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel

        val view = fragment.view
        // The fragment's view has to exist here, since a null result cannot be cast to
        // AppCompatEditText.
        val message = (view?.findViewById<View>(R.id.etMessage) as AppCompatEditText).text.toString()
        val chatDataModel = viewModel.chatDataModel
        val sendChatMessageDataModel =
            SendChatMessageDataModel(conversationId = chatDataModel.conversationId, contentType = 0, userId = chatDataModel.userId, message = message, image = null)
        viewModel.sendMessage(sendChatMessageDataModel)

        val messageView = fragment.view
        (messageView?.findViewById<View>(R.id.etMessage) as AppCompatEditText).setText(null)
    }
}
