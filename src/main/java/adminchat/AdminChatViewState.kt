/*
 * Holds the admin chat screen's state as one immutable value. Each field is a nullable Resource
 * that stays null until it is set.
 */
package adminchat

import common.Resource
import de.selreria.app.domain.models.dataModels.ShowFilesDataModel
import app.chat2.MessageItem

data class AdminChatViewState(
    val messages: Resource<List<MessageItem>>? = null,
    val opponentModel: Resource<*>? = null,
    val showLoader: Resource<Unit>? = null,
    val dismissLoader: Resource<Unit>? = null,
    val goToImageViewerScreen: Resource<ShowFilesDataModel>? = null,
    val showError: Resource<Throwable>? = null,
    val openUrl: Resource<String>? = null,
    val openSpecialOfferScreen: Resource<Unit>? = null
)
