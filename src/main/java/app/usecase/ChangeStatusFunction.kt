package app.usecase

import de.selreria.app.domain.models.entities.MessageModel
import io.reactivex.functions.Consumer

/**
 * Runs once the message has been stored as sending (status 1): the message object itself is set to
 * sent (status 0), so the copy SendMessageFunction stores after a successful send is shown as sent.
 */
class ChangeStatusFunction(private val messageModel: MessageModel) : Consumer<Boolean> {
    override fun accept(stored: Boolean) {
        messageModel.changeStatus(0)
    }
}
