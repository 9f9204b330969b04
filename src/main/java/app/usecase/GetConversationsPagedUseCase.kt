package app.usecase

import androidx.paging.DataSource
import app.api.ApiService
import usecase.UseCase

/**
 * mapByPage sorts each page on its own, so the order holds within one page but not across pages.
 */
class GetConversationsPagedUseCase(repository: ApiService) :
        UseCase<Unit, DataSource.Factory<Int, ConversationViewModel>>(repository) {
    // each page is sorted by admin conversation and latest message date, then reversed
    override fun execute(params: Unit): DataSource.Factory<Int, ConversationViewModel> =
            (repository as ApiService).conversationsFactory().mapByPage(CONVERSATION_SORTER)
}
