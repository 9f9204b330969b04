/*
 * Reducer that stores the given body list in the profile dialog state as a Resource and leaves the
 * other fields unchanged.
 */
package app.viewstate.actions

import app.profile.edit.MyProfileDialogViewState
import de.selreria.app.domain.models.entities.BodyModel
import id.StateReducer
import resource.Resource

class SetBodiesAction(private val bodies: List<BodyModel>) :
        StateReducer<MyProfileDialogViewState> {

    override fun reduce(oldState: MyProfileDialogViewState) =
            oldState.copy(bodies = Resource(bodies))
}
