/*
 * Selector giving a conversation's latest message creation time, or null when it has no latest
 * message.
 */
package app.ui

import de.selreria.app.domain.models.entities.ConversationModel
import java.util.Date

object LatestMessageTimeSelector : (ConversationModel) -> Date? {
    override fun invoke(conversation: ConversationModel): Date? {
        return conversation.latestMessage?.createdAt
    }
}
