/*
 * Handles a link tapped in a message. A link whose text contains "/specialOffer" anywhere, query
 * included, only computes the message's age in days. Every other link goes to the view model as
 * SetStringReducer(link, 0).
 */
package adminchat

import de.selreria.app.domain.models.entities.MessageModel
import java.util.Date
import java.util.concurrent.TimeUnit
import app.reducers2.SetStringReducer

class MessageLinkHandler(
        val message: MessageModel,
        val viewModel: AdminChatViewModel
) : (String) -> Unit {

    override fun invoke(link: String) {
        if (link.contains("/specialOffer")) {
            // days since the message was created; the result is not used
            TimeUnit.DAYS.convert(
                    Date().time - message.createdAt.time,
                    TimeUnit.MILLISECONDS
            )
        } else {
            viewModel.applyAction(SetStringReducer(link, 0))
        }
    }
}
