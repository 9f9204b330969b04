package adminchat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.selreria.app.presentation.home.adminChat.AdminChatFragment
import functions.RxFunctions
import app.data.MappingFunctions
import app.ui.components.EndlessScrollListener
import rxutils.ObservableUtils

/**
 * Loads the next batch of admin chat messages when the endless scroll listener asks for more.
 * Results and completion go to the shared RxFunctions callbacks.
 */
class AdminChatScrollListener(
        val fragment: AdminChatFragment,
        manager: LinearLayoutManager
) : EndlessScrollListener(manager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        val shiftByDays = AdminChatFragment.INITIAL_VALUE

        with(fragment.viewModel) {
            addDisposables(*arrayOf(
                    ObservableUtils.applySchedulers(
                            prepareChatParamsUseCase.build(chatDataModel.copy(isRefresh = false))
                                    .flatMap({ getAdminChatMessagesUseCase.build(it) }, false, Int.MAX_VALUE)
                                    .map(MappingFunctions.RESULT_MAPPER)
                    ).subscribe(RxFunctions.EMPTY_CONSUMER, RxFunctions.ERROR_CONSUMER,
                            RxFunctions.EMPTY_ACTION, RxFunctions.EMPTY_CONSUMER)
            ))
        }
    }
}
