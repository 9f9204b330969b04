package adminchat

import common.Resource
import de.selreria.app.domain.models.entities.MessageModel

/**
 * All fields default to null, so the initial state holds no messages, events or errors.
 */
data class AdminChatViewState(
    val messages: Resource<List<MessageModel>>? = null,
    val opponentModel: Resource<*>? = null,
    val showLoader: Resource<Unit>? = null,
    val dismissLoader: Resource<Unit>? = null,
    val goToImageViewerScreen: Resource<*>? = null,
    val showError: Resource<String>? = null,
    val openUrl: Resource<String>? = null,
    val openSpecialOfferScreen: Resource<Unit>? = null
)
