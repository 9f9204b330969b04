/*
 * Stores the given user as opponentModel on a copied ChatViewState; any other state type throws on
 * the cast.
 */
package app.reducers

import app.chat.ChatViewState
import app.common.Resource
import app.common.StateReducer
import de.selreria.app.domain.models.dataModels.ShortUserModel

class SetUserReducer(val user: ShortUserModel) : StateReducer<Any> {
	override fun reduce(oldState: Any): Any =
		(oldState as ChatViewState).copy(opponentModel = Resource(user))
}
