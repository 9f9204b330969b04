/*
 * Reducer that puts the chosen gift recipient, wrapped in a Resource, into a copy of whichever
 * screen state mode selects.
 */
package app.state

import app.common.Resource
import jf.GiftsViewState
import app.matching.MatchingViewState
import app.viewmodel.StateReducer
import app.profile.UserProfileViewState
import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel

class SendGiftAction(val sendGiftUserDataModel: SendGiftUserDataModel, val mode: Int) : StateReducer<Any> {

    // mode picks the screen state that receives the gift user: 0 gifts, 1 matching, otherwise user profile
    override fun reduce(oldState: Any): Any {
        // The old state's type must match mode. For example, mode 1 with a GiftsViewState throws
        // ClassCastException, because the cast is made without checking the type first.
        return when (mode) {
            0 -> (oldState as GiftsViewState).copy(
                goToLorbeTiaDialog = Resource(sendGiftUserDataModel)
            )
            1 -> (oldState as MatchingViewState).copy(
                sendGiftUser = Resource(sendGiftUserDataModel)
            )
            else -> (oldState as UserProfileViewState).copy(
                goToGiftsScreen = Resource(sendGiftUserDataModel)
            )
        }
    }

}
