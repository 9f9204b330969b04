/*
 * Handles a tap on a conversation row, in the four-argument shape FastAdapter gives click
 * listeners. It takes only the first current-user emission, maps it through a CallbackAdapter
 * built from the tapped item's conversation, and passes the result to ChatsListConsumer with
 * argument 0 on the fragment's view model, which holds the subscription.
 */
package app.chat.list

import android.view.View
import app.blocking.ConversationItem2
import app.mappers.CallbackAdapter
import com.mikepenz.fastadapter.IAdapter
import app.ui.takeFirst
import de.selreria.app.presentation.home.lastReceivedScreens.chats.ChatsListFragment
import io.reactivex.internal.functions.Functions

class ConversationItemBinder(private val fragment: ChatsListFragment) :
    Function4<View?, IAdapter<ConversationItem2>, ConversationItem2, Int, Boolean> {
    override fun invoke(
        itemView: View?,
        adaper: IAdapter<ConversationItem2>,
        item: ConversationItem2,
        position: Int
    ): Boolean {
        val viewModel = fragment.viewModel
        val conversationModel = item.conversation
        viewModel.addDisposables(
            viewModel.currentUserUseCase.execute(Unit).takeFirst()
                .map(CallbackAdapter(conversationModel))
                .subscribe(
                    ChatsListConsumer(viewModel, 0),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )
        // False leaves the click unconsumed, so the adapter's own click handling still runs.
        return false
    }
}
