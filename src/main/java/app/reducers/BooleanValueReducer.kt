package app.reducers

import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer

class BooleanValueReducer(val flag: Boolean, val kind: Int) : StateReducer {
	/**
	 * kind 0 sets the block dialog; any other kind sets successBlockUser.
	 */
	override fun reduce(oldState: Any): Any = when (kind) {
		0 -> (oldState as ChatViewState).copy(showBlockDialog = Resource(flag))
		else -> (oldState as ChatViewState).copy(successBlockUser = Resource(flag))
	}
}
