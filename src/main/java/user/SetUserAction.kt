package user

import app.common.Resource
import app.searchsettings.SearchSettingsViewState
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.entities.UserModel

/**
 * Puts the current user (with the search settings it holds) into the search settings state.
 */
class SetUserAction(private val user: UserModel) : StateReducer<SearchSettingsViewState> {
    override fun reduce(oldState: SearchSettingsViewState): SearchSettingsViewState =
        oldState.copy(userModel = Resource(user))
}
