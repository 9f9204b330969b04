/*
 * Deletes the current conversation on the server when invoked and streams progress, success or
 * failure to the view model.
 */
package app.chat

import app.reducers.FlagReducer
import app.reducers.SetFlagTrueAtIndex12Reducer
import app.rx.ObservableUtils
import de.selreria.app.domain.models.dataModels.DeleteConversationDataModel
import de.selreria.app.presentation.home.chat.ChatFragment
import io.reactivex.Observable

class DeleteConversationAction(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Uses the conversation id current at invocation. After the deletion succeeds,
        // SetFlagTrueAtIndex12Reducer is emitted and mapped through LIST_MAPPER, and a failure is
        // handled by ChatResultFunction with 2; FlagReducer(0) comes before both.
        viewModel.addDisposables(
            ObservableUtils.applySchedulers(
                viewModel.deleteConversationUseCase
                    .execute(DeleteConversationDataModel(viewModel.chatDataModel.conversationId))
                    .andThen(Observable.just(SetFlagTrueAtIndex12Reducer()))
                    .map(LIST_MAPPER)
                    .onErrorReturn(ChatResultFunction(viewModel, 2))
                    .startWith(FlagReducer(0))
            ).subscribe(ScreenEventConsumer(viewModel, 7))
        )
    }
}
