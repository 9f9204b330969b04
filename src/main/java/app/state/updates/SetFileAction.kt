/*
 * Reducer that puts the given file into either the image or the video clear-dialog field of the
 * profile state, chosen by kind.
 */
package app.state.updates

import app.myprofile.MyProfileViewState
import common.Resource
import de.selreria.app.domain.models.entities.FileModel
import reducer.StateReducer

class SetFileAction(
    val file: FileModel,
    val kind: Int
) : StateReducer<MyProfileViewState> {

    override fun reduce(oldState: MyProfileViewState): MyProfileViewState {
        return applyState(oldState)
    }

    fun applyState(oldState: MyProfileViewState) =
        when(kind) {
            0 -> oldState.copy(showClearImageDialog = Resource(file))
            else -> oldState.copy(showClearVideoDialog = Resource(file))
        }
}
