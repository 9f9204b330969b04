package jf

import android.view.View
import app.blocking.GiftItem
import app.conversations.ConversationViewHolder
import app.api.ChatResultMapper
import app.errors.ErrorStateMapper
import app.profile.ProfileMapper
import app.reducers2.SetStringReducer
import app.state.SendGiftAction
import app.rx.RxFunctions
import ui.reducer.LoadingStateReducer
import app.subscriptions.SuperLikeResultMapper
import app.yougiver.YouGiverLoadingReducer
import app.yougiver.YouGiverUrlMapper
import de.selreria.app.domain.models.dataModels.UseSubscriptionDataModel

class GiftItemClickHandler(
    val fragment: GiftsDialogFragment
) : (View?, ConversationViewHolder, GiftItem, Int) -> Boolean {

    /**
     * Always returns true, so every click counts as handled, including unknown product ids.
     */
    override fun invoke(view: View?, adapter: ConversationViewHolder, item: GiftItem, position: Int): Boolean {


        val viewModel = fragment.viewModel
        val premiumItem = item.premiumItem
        when (premiumItem.productId) {
            "de.selreria.app.rose" -> {
                viewModel.applyAction(SendGiftAction(viewModel.sendGiftUserDataModel, 0))

            }
            "de.selreria.app.superlike" -> {
                if (premiumItem.count != 0)
                    // The chain emits a loading state first, and onErrorReturn turns a failure
                    // into an error state, so the subscriber never gets an onError.
                    viewModel.addDisposables(
                        RxFunctions.applySchedulers(
                            viewModel.useSubscriptionUseCase
                                .execute(
                                    UseSubscriptionDataModel(
                                        viewModel.sendGiftUserDataModel.userId,
                                        4
                                    )
                                )
                                .map(ChatResultMapper.PARTNER_MAPPER)
                                .map(SuperLikeResultMapper.INSTANCE)
                                .startWithItem(LoadingStateReducer.INSTANCE)
                                .onErrorReturn(ErrorStateMapper(1))
                        )
                            .subscribe(SubscriptionSuccessHandler(viewModel, 1))
                    )
                else {
                    viewModel.applyAction(
                        SetStringReducer(
                            premiumItem.productId,
                            2
                        )
                    )
                }
            }
            "de.selreria.app.yougiver" -> {
                // Same shape as the superlike branch: loading state first, errors mapped to a
                // state, and the subscription tracked by the view model.
                viewModel.addDisposables(
                    RxFunctions.applySchedulers(
                        viewModel.getYouGiverUrlUseCase
                            .execute()
                            .map(ProfileMapper.YOUGIVER_MAPPER)
                            .map(YouGiverUrlMapper.INSTANCE)
                            .startWithItem(YouGiverLoadingReducer.INSTANCE)
                            .onErrorReturn(ErrorStateMapper(1))
                    )
                        .subscribe(SubscriptionSuccessHandler(viewModel, 2))
                )
            }
        }

        return true
    }
}
