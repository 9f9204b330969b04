/*
 * Handles clicks on gift list items by branching on the clicked item's product id and sending the
 * result into the fragment's GiftsViewModel. One id applies a send-gift action directly. Another
 * uses a subscription for the target user when the item count is non-zero, and otherwise applies a
 * string reducer that carries the product id. The third fetches a URL. Both network paths emit a
 * loading reducer first and turn failures into an error reducer instead of ending the stream.
 * Their subscriptions are registered with the view model.
 */
package jf

import android.view.View
import app.blocking.GiftItem
import com.mikepenz.fastadapter.IAdapter as ConversationViewHolder
import app.api.ChatResultMapper
import app.reducers2.SetErrorReducer
import app.reducers2.SetStringReducer
import app.state.SendGiftAction
import app.rx.ObservableUtils
import ui.reducer.LoadingStateReducer
import app.state.SetYougiverUrlAction
import de.selreria.app.domain.models.dataModels.UseSubscriptionDataModel
import de.selreria.app.presentation.home.gifts.GiftsDialogFragment
import app.viewmodel.StateReducer

@Suppress("UNCHECKED_CAST")
class GiftItemClickHandler(
    val fragment: GiftsDialogFragment
) : (View?, ConversationViewHolder<GiftItem>, GiftItem, Int) -> Boolean {

    override fun invoke(view: View?, adapter: ConversationViewHolder<GiftItem>, item: GiftItem, position: Int): Boolean {


        val viewModel = fragment.giftsViewModel
        val premiumItem = item.premiumItemDataModel
        when (premiumItem.productId) {
            "de.selreria.app.rose" -> {
                viewModel.applyAction(SendGiftAction(viewModel.sendGiftUserDataModel, 0) as StateReducer<GiftsViewState>)

            }
            "de.selreria.app.superlike" -> {
                // The count is only compared with zero, so any non-zero value, including a
                // negative one, takes the network path.
                if (premiumItem.count != 0)
                    viewModel.addDisposables(
                        ObservableUtils.applySchedulers(
                            viewModel.useSubscriptionUseCase
                                .execute(
                                    UseSubscriptionDataModel(
                                        viewModel.sendGiftUserDataModel.userId,
                                        4
                                    )
                                )
                                .map(ChatResultMapper.PARTNER_MAPPER)
                                .startWith(LoadingStateReducer(1))
                                .onErrorReturn { SetErrorReducer(it, 2) }
                        )
                            .subscribe(SubscriptionSuccessHandler(viewModel, 1))
                    )
                else {
                    viewModel.applyAction(
                        SetStringReducer(
                            premiumItem.productId,
                            2
                        ) as StateReducer<GiftsViewState>
                    )
                }
            }
            "de.selreria.app.yougiver" -> {
                viewModel.addDisposables(
                    ObservableUtils.applySchedulers(
                        viewModel.getYouGiverUrlUseCase
                            .execute()
                            .map { it.url }
                            .map<StateReducer<Any>> { SetYougiverUrlAction(it) }
                            .startWith(LoadingStateReducer(1))
                            .onErrorReturn { SetErrorReducer(it, 2) }
                    )
                        .subscribe(SubscriptionSuccessHandler(viewModel, 2))
                )
            }
        }

        // Reports the click as handled for every item, including product ids that match no branch
        // and so change nothing.
        return true
    }
}
