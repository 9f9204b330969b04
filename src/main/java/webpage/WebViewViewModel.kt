/*
 * Drives the web view screens' state, which starts with every field null; back() reduces the
 * current state to a copy with goBack set and the other fields kept as they were.
 */
package webpage

import app.common.Resource
import app.viewmodel.BaseViewModel
import app.viewmodel.StateReducer

class WebViewViewModel : BaseViewModel<WebviewViewState>() {

    override fun createInitialState(): WebviewViewState = WebviewViewState()

    /** Asks the screen showing the page to close. */
    fun back() {
        applyAction(object : StateReducer<WebviewViewState> {
            override fun reduce(oldState: WebviewViewState): WebviewViewState =
                oldState.copy(goBack = Resource(true))
        })
    }
}
