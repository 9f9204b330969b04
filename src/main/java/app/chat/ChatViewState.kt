package app.chat

import app.util.Resource

/**
 * Every field defaults to null, so createInitialState starts with nothing pending.
 */
data class ChatViewState(
    val messages: Resource? = null,
    val opponentModel: Resource? = null,
    val showLoader: Resource? = null,
    val showError: Resource? = null,
    val messageWasSent: Resource? = null,
    val showPremiumItemsDialog: Resource? = null,
    val messageWasUpdated: Resource? = null,
    val goToImageViewerScreen: Resource? = null,
    val goToUserProfileScreen: Resource? = null,
    val showReportUserDialog: Resource? = null,
    val successBlockUser: Resource? = null,
    val successReportUser: Resource? = null,
    val successDeleteConversation: Resource? = null,
    val showPartnerReplyDisableDialog: Resource? = null,
    val goToPreviousScreen: Resource? = null,
)
