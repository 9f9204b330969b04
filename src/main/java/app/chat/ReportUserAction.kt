/*
 * Reports the chat opponent, taking the report details from the caller and streaming the outcome
 * to the view model.
 */
package app.chat

import app.reducers.FlagReducer
import app.reducers.SetFlagTrueAtIndex13Reducer
import app.rx.ObservableUtils
import de.selreria.app.domain.models.dataModels.ReportUserDataModel
import de.selreria.app.presentation.home.chat.ChatFragment
import io.reactivex.Observable

class ReportUserAction(
    private val fragment: ChatFragment
) : (ReportUserDataModel) -> Unit {
    override fun invoke(dataModel: ReportUserDataModel) {
        val viewModel = fragment.viewModel
        // The caller's userId is replaced with the opponent id through copy. After the report
        // succeeds, SetFlagTrueAtIndex13Reducer is emitted and mapped, and an error becomes
        // REPORT_USER_ERROR_RESULT; FlagReducer(0) comes before both.
        viewModel.addDisposables(
            ObservableUtils.applySchedulers(
                viewModel.reportUserByIdUseCase
                    .execute(dataModel.copy(userId = viewModel.getOpponentId()))
                    .andThen(Observable.just(SetFlagTrueAtIndex13Reducer()))
                    .map(MAP_TO_REPORT_USER_RESULT)
                    .onErrorReturn(REPORT_USER_ERROR_RESULT)
                    .startWith(FlagReducer(0))
            ).subscribe(ScreenEventConsumer(viewModel, 2))
        )
    }
}
