package app.reducers

import bottommenu.BottomMenuViewState
import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer
import app.myprofile.MyProfileViewState
import radar.RadarViewState

class FlagReducer(val kind: Int) : StateReducer<Any> {
	/**
	 * kind 0 chat loader, 1 dashboard screen (bottom menu), 2 edit appearance, any other radar tutorial; kind
	 * must match the state type.
	 */
	override fun reduce(oldState: Any): Any = when (kind) {
		0 -> (oldState as ChatViewState).copy(showLoader = Resource(true))
		1 -> (oldState as BottomMenuViewState).copy(goToDashboardScreen = Resource(true))
		2 -> (oldState as MyProfileViewState).copy(goToEditAppearanceDialog = Resource(true))
		else -> (oldState as RadarViewState).copy(showRadarIntro = Resource(true))
	}
}
