/*
 * Places a string into one Resource field of the state chosen by kind, casting and copying as the
 * sibling reducers do. Codes 0 to 6 pick a state and field, with 4 and 5 sharing the premium items
 * state. Any other code targets the special offer dialog state.
 */
package app.reducers2

import adminchat.AdminChatViewState
import app.chat.ChatViewState
import app.common.Resource
import jf.GiftsViewState
import app.lists.GiftsListViewState
import app.premium.PremiumItemsViewState
import app.premium.services.PremiumServicesViewState
import app.viewmodel.StateReducer
import specialoffer.SpecialOfferDialogViewState

class SetStringReducer(private val value: String, private val kind: Int): StateReducer<Any> {
    override fun reduce(oldState: Any): Any {
        when (kind) {
            0 -> {
                oldState as AdminChatViewState
                return oldState.copy(openUrl = Resource(value))
            }
            1 -> {
                oldState as ChatViewState
                return oldState.copy(showPremiumItemsDialog = Resource(value))
            }
            2 -> {
                oldState as GiftsViewState
                return oldState.copy(goToPremiumOptionsDialog = Resource(value))
            }
            3 -> {
                oldState as GiftsListViewState
                return oldState.copy(gotoYouGiverUrl = Resource(value))
            }
            // Both codes cast to PremiumItemsViewState once, then let reduceInner pick the field
            // by kind again: 4 sets goToPremiumOptionsDialog and 5 sets successPrepareProduct.
            4, 5 -> {
                oldState as PremiumItemsViewState
                return oldState.reduceInner()
            }
            6 -> {
                oldState as PremiumServicesViewState
                return oldState.copy(goToRentaRixScreen = Resource(value))
            }
            else -> {
                oldState as SpecialOfferDialogViewState
                return oldState.copy(successPrepareProduct = Resource(value))
            }
        }
    }

    /**
     * Called only with kind 4 or 5 from reduce, so its else stands for 5. As a member extension,
     * it reads kind and value from this reducer.
     */
    fun PremiumItemsViewState.reduceInner(): PremiumItemsViewState {
        return when (kind) {
            4 -> copy(goToPremiumOptionsDialog = Resource(value))
            else -> copy(successPrepareProduct = Resource(value))
        }
    }
}
