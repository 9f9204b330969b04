/*
 * Turns badge updates and menu clicks into reducers applied to BottomMenuViewState. Badge values
 * stream in from the use case subscribed at construction, and click events map one-to-one onto
 * flag reducers.
 */
package bottommenu

import app.events.SimpleEvent as DashboardEvent
import app.events.PlainEvent as MatchingEvent
import app.events.BareEvent as RadarEvent
import app.events.UiEvent
import app.usecase.SelectBadgesUseCase
import app.viewmodel.BaseViewModel
import reducers.FlagReducer
import reducers.StepFlagReducer
import bottommenu.reducers.SetMatchingFlagReducer
import bottommenu.reducers.SetRadarFlagReducer
import app.rx.applySchedulers

class BottomMenuViewModel(selectDashboardBadgesUseCase: SelectBadgesUseCase) : BaseViewModel<BottomMenuViewState>() {
    override fun createInitialState() = BottomMenuViewState()

    init {
        // Each emitted count is wrapped in SetBadgeReducer before it reaches applyAction.
        addDisposables(selectDashboardBadgesUseCase.execute(Unit)
            .map(::SetBadgeReducer)
            .applySchedulers()
            .subscribe(::applyAction))
    }

    fun handleEvent(event: UiEvent) {
        // Events are matched by type, and the chat dashboard event or any other event falls to
        // FlagReducer(0).
        when (event) {
            is DashboardEvent -> StepFlagReducer(0)
            is MatchingEvent -> SetMatchingFlagReducer()
            is RadarEvent -> SetRadarFlagReducer()
            else -> FlagReducer(0)
        }.also(::applyAction)
    }
}
