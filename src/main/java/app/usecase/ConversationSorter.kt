package app.usecase

import androidx.arch.core.util.Function
import app.ui.AdminConversationFilter
import app.ui.LatestMessageTimeSelector
import de.selreria.app.domain.models.entities.ConversationModel

/**
 * Sorts one page of conversations by admin conversation, then by latest message date, and
 * reverses it, so admin conversations come first and newer chats before older ones.
 */
val CONVERSATION_SORTER = Function<List<ConversationModel>, List<ConversationModel>> { page ->
    page.sortedWith(compareBy(AdminConversationFilter, LatestMessageTimeSelector)).reversed()
}
