package app.reducers

import bottommenu.BottomMenuViewState
import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer
import app.likes.LikesListViewState
import app.myprofile.MyProfileViewState
import radar.RadarViewState

class FlagSetReducer(val kind: Int) : StateReducer<Any> {
	/**
	 * kind 0 chat back navigation, 1 likes loader, 2 chat screen (bottom menu), 3 edit gender, any other radar
	 * intro; a mismatched state throws.
	 */
	override fun reduce(oldState: Any): Any = when (kind) {
		0 -> (oldState as ChatViewState).copy(goToPreviousScreen = Resource(true))
		1 -> (oldState as LikesListViewState).copy(showLoader = Resource(true))
		2 -> (oldState as BottomMenuViewState).copy(goToChatScreen = Resource(true))
		3 -> (oldState as MyProfileViewState).copy(goToEditGenderDialog = Resource(true))
		else -> (oldState as RadarViewState).copy(showRadarIntro = Resource(true))
	}
}
