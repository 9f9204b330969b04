/*
 * Predicate object that accepts a conversation only when it is flagged as an admin conversation.
 */
package app.ui

import de.selreria.app.domain.models.entities.ConversationModel

object AdminConversationFilter : (ConversationModel) -> Boolean {
    override fun invoke(conversation: ConversationModel): Boolean {
        return conversation.isAdminConversation
    }
}
