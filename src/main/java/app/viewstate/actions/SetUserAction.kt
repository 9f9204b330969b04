/*
 * Reducer that puts the given user into the profile dialog state's userModel as a Resource and
 * leaves the other fields unchanged.
 */
package app.viewstate.actions

import app.profile.edit.MyProfileDialogViewState
import de.selreria.app.domain.models.entities.UserModel
import id.StateReducer
import resource.Resource

class SetUserAction(private val user: UserModel) : StateReducer<MyProfileDialogViewState> {

    override fun reduce(oldState: MyProfileDialogViewState) =
            oldState.copy(userModel = Resource(user))
}
