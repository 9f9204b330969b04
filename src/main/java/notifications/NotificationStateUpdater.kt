/*
 * A single reducer that updates one of several screen states, chosen by the constructor used. A
 * notification becomes a new HomeViewState that points at a target screen. A paged chat list,
 * ZalviTix data, search tags or forgot-password data are copied into the matching existing state.
 * Each constructor stores its argument in payload together with a type code. reduce switches on
 * that code and casts oldState to the state class the code implies, so passing any other state
 * type throws ClassCastException.
 */
package notifications

import androidx.paging.PagedList
import app.chat.list.ChatsListViewState
import de.selreria.app.domain.models.dataModels.BaseChatNotificationModel
import de.selreria.app.domain.models.entities.ConversationModel
import de.selreria.app.domain.models.dataModels.ForgotPasswordDataModel
import de.selreria.app.domain.models.dataModels.MatchNotificationModel
import de.selreria.app.domain.models.dataModels.NotificationModel
import de.selreria.app.domain.models.dataModels.ZalviTixDataModel
import de.selreria.app.domain.models.dataModels.RoseNotificationModel
import de.selreria.app.domain.models.dataModels.SearchTagsDataModel
import de.selreria.app.domain.models.dataModels.SpecialOfferNotificationModel
import de.selreria.app.domain.models.dataModels.SuperLikeNotificationModel
import forgotpassword.nav.ForgotPasswordViewState
import app.lists.GiftsListViewState
import ui.navigation.HomeViewState
import mvi.StateReducer
import resource.Resource
import app.searchsettings.SearchSettingsViewState

class NotificationStateUpdater : StateReducer<Any> {

    // Set by the constructor used; selects which state is updated
    val type: Int
    /**
     * This is kept as Any, and reduce casts it back to the type that the matching constructor
     * accepted.
     */
    val payload: Any

    constructor(payload: PagedList<*>) {
        type = 1
        this.payload = payload
    }

    constructor(payload: ForgotPasswordDataModel) {
        type = 4
        this.payload = payload
    }

    constructor(payload: NotificationModel) {
        type = 0
        this.payload = payload
    }

    constructor(payload: ZalviTixDataModel) {
        type = 2
        this.payload = payload
    }

    constructor(payload: SearchTagsDataModel) {
        type = 3
        this.payload = payload
    }

    override fun reduce(oldState: Any): Any {
        return when (type) {
            // This branch ignores oldState and builds a new HomeViewState with a single navigation
            // field set, chosen by the notification's runtime subclass. Unmatched subclasses get
            // an empty HomeViewState.
            0 -> {
                val payload = payload as NotificationModel
                when (payload) {
                    is MatchNotificationModel -> {
                        HomeViewState(
                            goToMatchConfirmScreen = Resource(payload.toGetMatchedUserDataModel())
                        )
                    }
                    is BaseChatNotificationModel -> {
                        // Chat notifications with notificationType 4 open the admin chat screen;
                        // any other value opens the regular chat screen.
                        if (payload.notificationType == 4)
                            HomeViewState(
                                goToAdminChatScreen = Resource(payload.toGetChatDataModel())
                            )
                        else
                            HomeViewState(
                                goToChatScreen = Resource(payload.toGetChatDataModel())
                            )
                    }
                    is RoseNotificationModel -> {
                        // Rose and super-like notifications both lead to the gifts list.
                        HomeViewState(
                            goToGiftsListScreen = Resource(true)
                        )
                    }
                    is SuperLikeNotificationModel -> {
                        HomeViewState(
                            goToGiftsListScreen = Resource(true)
                        )
                    }
                    is SpecialOfferNotificationModel -> {
                        HomeViewState(
                            goToSpecialOfferScreen = Resource(true)
                        )
                    }
                    else -> HomeViewState()
                }
            }
            // Keeps the rest of the chat list state and swaps in the new paged conversations. The
            // unchecked cast cannot check the element type.
            1 -> {
                val oldState = oldState as ChatsListViewState
                @Suppress("UNCHECKED_CAST")
                oldState.copy(conversations = payload as PagedList<ConversationModel>)
            }
            2 -> {
                val oldState = oldState as GiftsListViewState
                oldState.copy(goToZalviTixScreen = Resource(payload as ZalviTixDataModel))
            }
            3 -> {
                val oldState = oldState as SearchSettingsViewState
                oldState.copy(goToSearchTagsDialog = Resource(payload as SearchTagsDataModel))
            }
            else -> {
                // Reached only for type 4, the one code not matched above, and stores just the
                // email from the forgot-password data.
                val oldState = oldState as ForgotPasswordViewState
                oldState.copy(email = Resource((payload as ForgotPasswordDataModel).email))
            }
        }
    }

}
