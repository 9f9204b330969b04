/*
 * Loads another page of the conversation when EndlessScrollListener calls onLoadMore. It builds
 * the request from a copy of the view model's chatDataModel with after set to false, then passes
 * the result through ChatResultFunction with 0.
 */
package app.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.selreria.app.presentation.home.chat.ChatFragment
import app.rx.ObservableUtils
import app.ui.components.EndlessScrollListener

class ChatLoadMoreListener(
    @JvmField val fragment: ChatFragment,
    layoutManager: LinearLayoutManager
) : EndlessScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        val viewModel = fragment.viewModel
        // Requests the next page of the current conversation
        val chatObservable = viewModel.prepareChatParamsUseCase
            .execute(viewModel.chatDataModel.copy(after = false))
            .flatMap(ChatResultFunction(viewModel, 0) as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<Any>>)
        // The subscription is handed to the view model, which then holds the in-flight request.
        viewModel.addDisposables(
            ObservableUtils.applySchedulers(chatObservable).subscribe()
        )
    }
}
