/*
 * View model for the gifts dialog that holds the target user and the subscription and URL use
 * cases that the click handler calls. On construction it starts loading subscriptions, maps them
 * into a state action and passes the results to a SubscriptionSuccessHandler. It registers that
 * subscription through addDisposables.
 */
package jf

import app.mappers.TagCategoryCounter
import app.usecase.GetYouGiverUrlUseCase
import app.usecase.SelectSubscriptionsUseCase
import app.usecase.UseSubscriptionUseCase
import app.viewmodel.BaseViewModel
import app.rx.ObservableUtils
import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel

/**
 * ViewModel for [GiftsDialogFragment]
 * */
class GiftsViewModel(
    val sendGiftUserDataModel: SendGiftUserDataModel,
    selectSubscriptionsUseCase: SelectSubscriptionsUseCase,
    val useSubscriptionUseCase: UseSubscriptionUseCase,
    val getYouGiverUrlUseCase: GetYouGiverUrlUseCase
) : BaseViewModel<GiftsViewState>() {

    init {
        addDisposables(
            ObservableUtils.applySchedulers(
                selectSubscriptionsUseCase
                    .execute(Unit)
                    .map(TagCategoryCounter.SET_SUBSCRIPTIONS_ACTION)
            )
                .subscribe(SubscriptionSuccessHandler(this, 0))
        )
    }


    override fun createInitialState(): GiftsViewState {
        return GiftsViewState()
    }
}
