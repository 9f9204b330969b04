/*
 * Puts a loaded user profile into one of seven screen states, picked by kind, wrapped in a
 * Resource on a copied state.
 */
package app.reducers

import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer
import app.lists.GiftsListViewState
import app.matching.MatchingViewState
import matches.MatchesListViewState
import app.profile.UserProfileViewState
import app.blockedusers.BlockedUsersViewState
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import radar.RadarViewState

class ProfileReducer(
	val profile: GetUserProfileDataModel, val kind: Int
) : StateReducer<Any> {

	/**
	 * The kind must match the state type or the cast throws; kinds 0 to 3 and 5 set
	 * goToUserProfileScreen, and any other value outside 0 to 5 picks BlockedUsersViewState.
	 */
	override fun reduce(oldState: Any): Any = when (kind) {
		0 -> (oldState as ChatViewState).copy(goToUserProfileScreen = Resource(profile))
		1 -> (oldState as GiftsListViewState).copy(goToUserProfileScreen = Resource(profile))
		2 -> (oldState as MatchesListViewState).copy(goToUserProfileScreen = Resource(profile))
		3 -> (oldState as MatchingViewState).copy(goToUserProfileScreen = Resource(profile))
		// Kind 4 alone sets initialData instead of goToUserProfileScreen.
		4 -> (oldState as UserProfileViewState).copy(initialData = Resource(profile))
		5 -> (oldState as RadarViewState).copy(goToUserProfileScreen = Resource(profile))
		else -> (oldState as BlockedUsersViewState).copy(goToUserProfileScreen = Resource(profile))
	}

}
