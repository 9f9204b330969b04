/*
 * Unblocks the current chat opponent when invoked and streams the result to the view model.
 */
package app.chat

import app.reducers.FlagReducer
import app.rx.ObservableUtils
import de.selreria.app.presentation.home.chat.ChatFragment
import io.reactivex.Observable

class UnblockUserAction(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // FlagReducer(0) is emitted first, SetBlockedCallable runs with false only after the
        // unblock succeeds, and a failure becomes UNBLOCK_USER_ERROR_RESULT instead of an error
        // signal.
        viewModel.addDisposables(
            ObservableUtils.applySchedulers(
                viewModel.unblockUserByIdUseCase
                    .execute(viewModel.getOpponentId())
                    .andThen(Observable.fromCallable(SetBlockedCallable(viewModel, false)))
                    .map(MAP_TO_UNBLOCK_USER_RESULT)
                    .onErrorReturn(UNBLOCK_USER_ERROR_RESULT)
                    .startWith(FlagReducer(0))
            ).subscribe(ScreenEventConsumer(viewModel, 5))
        )
    }
}
