package bottommenu

import app.events.DashboardEvent
import app.events.MatchingEvent
import app.events.RadarEvent
import app.events.UiEvent
import app.repository.RepositoryAction
import app.usecase.SelectBadgesUseCase
import app.viewmodel.BaseViewModel
import reducers.DashboardFlagReducer
import reducers.StepFlagReducer
import sharedreducers.MatchingScreenReducer
import sharedreducers.RadarScreenReducer
import utils.applySchedulers

class BottomMenuViewModel(selectDashboardBadgesUseCase: SelectBadgesUseCase) : BaseViewModel() {
    override fun createInitialState() = BottomMenuViewState()

    init {
        // Every badge emission becomes a SetBadgeReducer and is applied to the state.
        addDisposables(RepositoryAction.fromUseCase(selectDashboardBadgesUseCase)
            .map(::SetBadgeReducer)
            .applySchedulers()
            .subscribe(::applyAction))
    }

    /**
     * Any event other than the three named ones, such as ChatDashboardEvent, falls through to
     * DashboardFlagReducer(0).
     */
    fun handleEvent(event: UiEvent) {
        when (event) {
            is DashboardEvent -> StepFlagReducer(0)
            is MatchingEvent -> MatchingScreenReducer(1)
            is RadarEvent -> RadarScreenReducer(2)
            else -> DashboardFlagReducer(0)
        }.also(::applyAction)
    }
}
