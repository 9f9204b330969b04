/*
 * Reducer that replaces the profile state's userModel with the given user and leaves every other
 * field as it was.
 */
package app.state.updates

import app.myprofile.MyProfileViewState
import de.selreria.app.domain.models.entities.UserModel
import reducer.StateReducer

class SetUserAction(val user: UserModel) : StateReducer<MyProfileViewState> {

    override fun reduce(oldState: MyProfileViewState): MyProfileViewState {
        return oldState.copy(userModel = user)
    }
}
