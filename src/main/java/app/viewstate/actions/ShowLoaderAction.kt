/*
 * Reducer that sets closeDialog to Resource(true) in the profile dialog state and keeps the other
 * fields.
 */
package app.viewstate.actions

import app.profile.edit.MyProfileDialogViewState
import id.StateReducer
import resource.Resource

class ShowLoaderAction : StateReducer<MyProfileDialogViewState> {

    override fun reduce(oldState: MyProfileDialogViewState) =
            oldState.copy(closeDialog = Resource(true))
}
