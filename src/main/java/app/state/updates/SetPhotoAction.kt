/*
 * Reducer that returns a copy of the profile state with successDeleteFile set to a new Resource
 * wrapping the given photo.
 */
package app.state.updates

import app.myprofile.MyProfileViewState
import common.Resource
import de.selreria.app.domain.models.entities.FileModel
import reducer.StateReducer

class SetPhotoAction(val photo: FileModel) : StateReducer<MyProfileViewState> {

    override fun reduce(oldState: MyProfileViewState): MyProfileViewState {
        return oldState.copy(successDeleteFile = Resource(photo))
    }
}
