/*
 * Reducer for the likes-list state that sets goToUserProfileScreen to a Resource of the given
 * profile. copy keeps every other field from the old state.
 */
package radar.reducers

import app.likes.LikesListViewState
import app.viewmodel.StateReducer
import app.common.Resource
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel

class SetUserProfileReducer(private val userProfile: GetUserProfileDataModel): StateReducer<LikesListViewState>{
    override fun reduce(oldState: LikesListViewState): LikesListViewState {
        return oldState.copy(goToUserProfileScreen = Resource(userProfile))
    }
}
