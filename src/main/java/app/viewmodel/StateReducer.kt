package app.viewmodel

/**
 * One change of a screen's view state: takes the state the view model holds and returns the new
 * one (see BaseViewModel.applyAction).
 */
interface StateReducer<VIEW_STATE> {
    fun reduce(oldState: VIEW_STATE): VIEW_STATE
}
