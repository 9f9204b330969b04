package app.reducers

import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer

class BooleanValueReducer(val flag: Boolean, val kind: Int) : StateReducer<Any> {
	/**
	 * kind 0 opens the user menu (showReportUserDialog, with the blocked flag); any other kind sets
	 * successBlockUser.
	 */
	override fun reduce(oldState: Any): Any = when (kind) {
		0 -> (oldState as ChatViewState).copy(showReportUserDialog = Resource(flag))
		else -> (oldState as ChatViewState).copy(successBlockUser = Resource(flag))
	}
}
