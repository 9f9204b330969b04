/*
 * Immutable snapshot of what the chat screen can show or react to, with one nullable Resource for
 * each concern.
 */
package app.chat

import app.adapter.ItemDiffCallback
import app.common.Resource
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.dataModels.ShortUserModel
import de.selreria.app.domain.models.dataModels.ShowFilesDataModel

/**
 * Every field defaults to null, so the ChatViewState() returned by createInitialState has nothing
 * loaded or pending; because this is a data class, a change can be written as a copy that sets a
 * single field.
 */
data class ChatViewState(
    val messages: Resource<List<ItemDiffCallback<*>>>? = null,
    val opponentModel: Resource<ShortUserModel>? = null,
    val showLoader: Resource<Boolean>? = null,
    val showError: Resource<Throwable>? = null,
    val messageWasSent: Resource<Any>? = null,
    val showPremiumItemsDialog: Resource<String>? = null,
    val messageWasUpdated: Resource<Any>? = null,
    val goToImageViewerScreen: Resource<ShowFilesDataModel>? = null,
    val goToUserProfileScreen: Resource<GetUserProfileDataModel>? = null,
    val showReportUserDialog: Resource<Boolean>? = null,
    val successBlockUser: Resource<Boolean>? = null,
    val successReportUser: Resource<Any>? = null,
    val successDeleteConversation: Resource<Any>? = null,
    val showPartnerReplyDisableDialog: Resource<Any>? = null,
    val goToPreviousScreen: Resource<Any>? = null,
)
