package app.usecase

import androidx.paging.DataSource
import app.api.ApiService
import de.selreria.app.domain.models.entities.ConversationModel
import usecase.UseCase

/**
 * mapByPage sorts each page on its own, so the order holds within one page but not across pages.
 */
class GetConversationsPagedUseCase(repository: ApiService) :
        UseCase<Unit, DataSource.Factory<Int, ConversationModel>>(repository) {
    // each page is sorted by admin conversation and latest message date, then reversed
    override fun execute(params: Unit?): DataSource.Factory<Int, ConversationModel> =
            (repository as ApiService).conversationsFactory().mapByPage(CONVERSATION_SORTER)
}
