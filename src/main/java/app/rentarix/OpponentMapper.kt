package app.rentarix

import chat.ChatStateReducer
import de.selreria.app.domain.models.dataModels.toGetChatDataModel
import de.selreria.app.domain.models.entities.UserModel
import io.reactivex.functions.Function

/**
 * The current user → the chat with [opponent] (toGetChatDataModel). [kind] 1 opens it from the
 * user profile (ChatStateReducer type 3: UserProfileViewState.goToUserChatScreen); any other kind
 * from the renta-rix screen (ChatStateReducer type 1).
 */
class OpponentMapper(private val opponent: UserModel, private val kind: Int) : Function<Any, Any> {
    override fun apply(currentUser: Any): Any =
        ChatStateReducer(toGetChatDataModel(currentUser as UserModel, opponent), if (kind == 1) 3 else 1)
}
