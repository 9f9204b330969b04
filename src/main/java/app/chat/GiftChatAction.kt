package app.chat

/**
 * "Gift" in the dialog about the partner's disabled replies: opens the premium item for the chat
 * partner (de.selreria.app.chatpartner).
 */
typealias GiftChatAction = ReportChatPartnerAction
