package app.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.selreria.app.presentation.home.chat.ChatFragment
import l0.ObservableUtils
import oi.a0_2
import app.ui.components.EndlessScrollListener
import q4.MessagesMapper

class ChatLoadMoreListener(
    @JvmField val fragment: ChatFragment,
    layoutManager: LinearLayoutManager
) : EndlessScrollListener(layoutManager) {

    /**
     * Ignores page and totalItemsCount. Each call rebuilds the request from chatDataModel with
     * isFirstLoad set to false.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        val viewModel = fragment.getViewModel()
        // Requests the next page of the current conversation
        val chatObservable = viewModel.getChatUseCase
            .buildObservable(viewModel.chatDataModel.copy(isFirstLoad = false))
            .flatMap(ChatResponseMapper(viewModel, 0))
        // The subscription is handed to addDisposables, so this listener keeps no handle of its
        // own to cancel it.
        viewModel.addDisposables(
            ObservableUtils.toSingle(a0_2(chatObservable, MessagesMapper.chatMessages)).subscribe()
        )
    }
}
