/*
 * Holds the matched user passed in at construction and exposes it through MatchConfirmViewState.
 * On creation it publishes the user as data. Later, trigger turns each screen event into a
 * one-shot navigation resource. Every change goes through applyAction with a Reducer that wraps a
 * copy lambda.
 */
package app.match

import app.common.Resource
import app.util.MatchedUserSource
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.GetMatchedUserDataModel
import app.viewmodel.StateReducer
import io.reactivex.Observable
import match.MatchConfirmEvent

class MatchConfirmViewModel(val matchedUserDataModel: GetMatchedUserDataModel) : BaseViewModel<MatchConfirmViewState>() {
    override fun createInitialState() = MatchConfirmViewState()

    init {
            addDisposables(
            Observable.fromCallable(MatchedUserSource(matchedUserDataModel)).subscribe {
                applyAction(Reducer { it.copy(data = Resource(matchedUserDataModel, false)) })
            }
        )
    }

    fun trigger(event: MatchConfirmEvent) = when (event) {
        MatchConfirmEvent.GoToChat -> applyAction(Reducer { it.copy(goToUserChatScreen = Resource(matchedUserDataModel)) })
        MatchConfirmEvent.GoBackToMatchesList -> applyAction(Reducer { it.copy(goToMatchesListScreen = Resource(true)) })
    }

    /**
     * Adapts a plain copy lambda to StateReducer, so each event can describe its state change
     * inline.
     */
    private class Reducer(private val change: (MatchConfirmViewState) -> MatchConfirmViewState) : StateReducer<MatchConfirmViewState> {
        override fun reduce(oldState: MatchConfirmViewState) = change(oldState)
    }
}
