/*
 * Blocks the current chat opponent when invoked, as a no-argument callback bound to a
 * ChatFragment.
 */
package app.chat

import app.reducers.FlagReducer
import app.rx.ObservableUtils
import de.selreria.app.presentation.home.chat.ChatFragment
import io.reactivex.Observable

class BlockUserAction(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Emits FlagReducer(0) first, then runs SetBlockedCallable with true only after the block
        // request succeeds; any failure becomes BLOCK_USER_ERROR_RESULT rather than ending the
        // stream with an error.
        viewModel.addDisposables(
            ObservableUtils.applySchedulers(
                viewModel.blockUserByIdUseCase
                    .execute(viewModel.getOpponentId())
                    .andThen(Observable.fromCallable(SetBlockedCallable(viewModel, true)))
                    .map(MAP_TO_BLOCK_USER_RESULT)
                    .onErrorReturn(BLOCK_USER_ERROR_RESULT)
                    .startWith(FlagReducer(0))
            ).subscribe(ScreenEventConsumer(viewModel, 6))
        )
    }
}
