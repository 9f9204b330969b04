/*
 * Screen state for the chat list: the current paged conversations plus optional user-chat and
 * admin-chat navigation requests, all null by default.
 */
package app.chat.list

import androidx.paging.PagedList
import app.common.Resource
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import de.selreria.app.domain.models.entities.ConversationModel

data class ChatsListViewState(
    val conversations: PagedList<ConversationModel>? = null,
    val goToUserChatScreen: Resource<GetChatDataModel>? = null,
    val goToAdminChatScreen: Resource<GetChatDataModel>? = null
)
