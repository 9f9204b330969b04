package app.rentarix

import app.common.Resource
import app.ui.getMainThumbUrl
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import de.selreria.app.domain.models.dataModels.ShortUserModel
import de.selreria.app.domain.models.entities.UserModel
import io.reactivex.functions.Function

/**
 * Builds the chat data for the opponent's conversation with the current user and turns it into
 * the reducer that opens the chat screen (goToUserChatScreen of RentaRixViewState). The opponent
 * must have a conversationId.
 */
class ChatScreenMapper(val opponent: UserModel, val kind: Int) : Function<UserModel, StateReducer<*>> {
    override fun apply(currentUser: UserModel): StateReducer<*> {
        val chatDataModel = GetChatDataModel(
            conversationId = opponent.conversationId!!,
            isBlocked = opponent.isBlocked,
            userId = currentUser.id,
            opponentModel = ShortUserModel(
                id = opponent.id,
                userName = opponent.userName,
                age = opponent.age,
                profileImage = opponent.profileFiles.getMainThumbUrl(),
                partnerChatStatus = opponent.partnerChatStatus,
            )
        )
        return object : StateReducer<RentaRixViewState> {
            override fun reduce(oldState: RentaRixViewState): RentaRixViewState =
                oldState.copy(goToUserChatScreen = Resource(chatDataModel))
        }
    }
}
