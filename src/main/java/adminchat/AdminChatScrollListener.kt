/*
 * Loads older admin chat messages as the list scrolls, through the onLoadMore hook of
 * EndlessScrollListener. Each call builds chat params from a copy of the view model's
 * chatDataModel with after set to false, then fetches messages with those params. The subscription
 * is added to the view model's disposables.
 */
package adminchat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.selreria.app.presentation.home.adminChat.AdminChatFragment
import io.reactivex.internal.functions.Functions as RxFunctions
import app.data.MappingFunctions
import app.ui.components.EndlessScrollListener
import app.rx.ObservableUtils

class AdminChatScrollListener(
        val fragment: AdminChatFragment,
        manager: LinearLayoutManager
) : EndlessScrollListener(manager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        val shiftByDays = AdminChatFragment.INITIAL_VALUE

        with(fragment.viewModel) {
            // The flatMap does not delay errors (false) and allows any number of concurrent inner
            // fetches (Int.MAX_VALUE). Emitted values go to an empty consumer, so nothing here
            // updates the view state.
            addDisposables(*arrayOf(
                    ObservableUtils.applySchedulers(
                            prepareChatParamsUseCase.execute(chatDataModel.copy(after = false))
                                    .flatMap({ getAdminChatMessagesUseCase.execute(it) }, false, Int.MAX_VALUE)
                    ).subscribe(RxFunctions.emptyConsumer(), RxFunctions.ERROR_CONSUMER,
                            RxFunctions.EMPTY_ACTION, RxFunctions.emptyConsumer())
            ))
        }
    }
}
