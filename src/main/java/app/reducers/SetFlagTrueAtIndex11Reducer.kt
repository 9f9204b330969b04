/*
 * Raises the partner-reply-disabled dialog flag on a copied ChatViewState; other states throw.
 */
package app.reducers

import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer

class SetFlagTrueAtIndex11Reducer : StateReducer<Any> {
	override fun reduce(oldState: Any): Any =
		(oldState as ChatViewState).copy(showPartnerReplyDisableDialog = Resource(true))
}
