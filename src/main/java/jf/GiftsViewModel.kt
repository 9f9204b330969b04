package jf

import app.mappers.TagCategoryCounter
import app.usecase.ClearSessionUseCase
import app.usecase.SelectChatsUseCase
import app.usecase.UseSubscriptionUseCase
import app.viewmodel.BaseViewModel
import app.rx.RxFunctions
import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel

/**
 * ViewModel for [GiftsDialogFragment]
 * */
class GiftsViewModel(
    val sendGiftUserDataModel: SendGiftUserDataModel,
    selectSubscriptionsUseCase: SelectChatsUseCase,
    val useSubscriptionUseCase: UseSubscriptionUseCase,
    val getYouGiverUrlUseCase: ClearSessionUseCase
) : BaseViewModel<GiftsViewState>() {

    /**
     * Loading starts as soon as the view model is built; the subscription is tracked so it can be
     * disposed with the view model.
     */
    init {
        addDisposables(
            RxFunctions.applySchedulers(
                selectSubscriptionsUseCase
                    .execute()
                    .map(TagCategoryCounter.SUBSCRIPTIONS_MAPPER)
            )
                .subscribe(SubscriptionSuccessHandler(this, 0))
        )
    }


    /**
     * Starts with every field null, so nothing is shown until a reducer sets it.
     */
    override fun createInitialState(): GiftsViewState {
        return GiftsViewState()
    }
}
