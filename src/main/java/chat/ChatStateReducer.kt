package chat

import app.chat.list.ChatsListViewState
import app.profile.UserProfileViewState
import common.Resource
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import id.StateReducer

/**
 * Puts the chat data into a view state; [type] selects which state and which of its fields is updated.
 */
class ChatStateReducer(
    val chatDataModel: GetChatDataModel,
    val type: Int
) : StateReducer<Any> {
    /**
     * Types 0, 1 and 2 expect a ChatsListViewState, and any other
     * type a UserProfileViewState. A mismatch throws ClassCastException.
     */
    override fun reduce(oldState: Any): Any {
        return when (type) {
            0 -> (oldState as ChatsListViewState).copy(
                goToUserChatScreen = Resource(
                    content = chatDataModel
                )
            )
            1 -> reduceRentaRixState(oldState as ChatsListViewState)
            2 -> reduceRentaRixState(oldState as ChatsListViewState)
            else -> {
                val profileState = oldState as UserProfileViewState
                // Keeps the first five fields and puts the chat data in the sixth.
                profileState.copy(
                    profileState.component1(),
                    profileState.component2(),
                    profileState.component3(),
                    profileState.component4(),
                    profileState.component5(),
                    Resource(content = chatDataModel)
                )
            }
        }
    }

    /**
     * Type 1 replaces the third field. Any other type replaces the second.
     */
    fun reduceRentaRixState(oldState: ChatsListViewState): ChatsListViewState {
        return when (type) {
            1 -> oldState.copy(
                oldState.component1(),
                oldState.component2(),
                Resource(content = chatDataModel)
            )
            else -> oldState.copy(
                oldState.component1(),
                Resource(content = chatDataModel)
            )
        }
    }
}
