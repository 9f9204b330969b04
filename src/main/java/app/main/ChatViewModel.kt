package app.main

import app.viewmodel.BaseViewModel

/**
 * View model of MainActivity; it has no dependencies and holds only the empty MainViewState.
 */
class ChatViewModel : BaseViewModel<MainViewState>() {
    override fun createInitialState(): MainViewState = MainViewState()
}
