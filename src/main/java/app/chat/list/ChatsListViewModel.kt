/*
 * Builds an Rx stream of paged conversation lists for the chat list screen and passes each emitted
 * list to ChatsListConsumer with argument 1. RxPagedListBuilder reads from the data source factory
 * returned by the paged use case, in pages of 150 without placeholders. A ConversationPageLoader
 * boundary callback, sharing this view model's disposables and the update use case, is invoked
 * when loaded data runs out at an edge. The view model's disposables hold the subscription.
 */
package app.chat.list

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import app.conversation.ConversationPageLoader
import app.usecase.GetConversationsPagedUseCase
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateConversationsUseCase
import app.viewmodel.BaseViewModel
import io.reactivex.internal.functions.Functions

class ChatsListViewModel(
    getConversationsUseCase: UpdateConversationsUseCase,
    selectConversationsUseCase: GetConversationsPagedUseCase,
    selectCurrentUserUseCase: SelectCurrentUserUseCase
) : BaseViewModel<ChatsListViewState>() {

    /**
     * Public so ConversationItemBinder can read the current user when a row is tapped.
     */
    val currentUserUseCase = selectCurrentUserUseCase

    init {
        val PAGE_SIZE = 150
        val drinksConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(PAGE_SIZE).build()
        val conversationsPagedUseCase = selectConversationsUseCase.execute()

        addDisposables(
            RxPagedListBuilder(
                conversationsPagedUseCase,
                drinksConfig
            )
                .setBoundaryCallback(
                    ConversationPageLoader(
                        PAGE_SIZE,
                        disposables, getConversationsUseCase
                    )
                )
                .buildObservable()
                .subscribe(
                    ChatsListConsumer(this, 1),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )
    }

    override fun createInitialState(): ChatsListViewState {
        return ChatsListViewState()
    }
}
