/*
 * Hands a ShowFilesDataModel to the goToImageViewerScreen field of one of two chat states. Kind 0
 * means the admin chat state and any other kind means the regular chat state, each updated through
 * a cast and copy.
 */
package app.reducers2

import adminchat.AdminChatViewState
import app.chat.ChatViewState
import app.common.Resource
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.dataModels.ShowFilesDataModel

class ShowFilesReducer(private val files: ShowFilesDataModel, private val kind: Int): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        when (kind) {
            0 -> {
                oldState as AdminChatViewState
                return oldState.copy(goToImageViewerScreen = Resource(files))
            }
            else -> {
                oldState as ChatViewState
                return oldState.copy(goToImageViewerScreen = Resource(files))
            }
        }
    }
}
