/*
 * Wraps the given webview model in a Resource and stores it in the state that kind selects. Kind 0
 * sets goToWebviewScreen on SettingsViewState. Any other kind sets webview on
 * RegistrationViewState, imported here under the alias WebviewViewState. A state of the wrong type
 * throws ClassCastException.
 */
package app.match.reducers

import app.common.Resource
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.dataModels.WebviewDataModel
import registration2.RegistrationViewState as WebviewViewState
import settings.SettingsViewState

class ShowWebviewReducer(val webviewDataModel: WebviewDataModel, val kind: Int) : StateReducer<Any> {

    override fun reduce(oldState: Any): Any {
        return when (kind) {
            0 -> (oldState as SettingsViewState).copy(
                goToWebviewScreen = Resource(
                    webviewDataModel
                )
            )
            else -> (oldState as WebviewViewState).copy(
                webview = Resource(
                    webviewDataModel
                )
            )
        }
    }
}
