/*
 * A click callback for RentaRix list items that hands the clicked item's conversation to the
 * fragment's view model.
 */
package app.rentarix

import android.view.View
import app.blocking.RentaRixItem
import com.mikepenz.fastadapter.IAdapter
import de.selreria.app.presentation.home.rentaRix.RentaRixFragment

class ConversationClickAction(
    private val fragment: RentaRixFragment
) : (View?, IAdapter<RentaRixItem>, RentaRixItem, Int) -> Boolean {
    override operator fun invoke(
        view: View?,
        adapter: IAdapter<RentaRixItem>,
        item: RentaRixItem,
        position: Int
    ): Boolean {
        fragment.getViewModel().goToConversation(item.conversationModel)
        // Returning true reports the click as handled.
        return true
    }

}
