package lorbetia

import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel
import de.selreria.app.domain.models.dataModels.UseSubscriptionDataModel
import mappers.ObservableMapper
import mappers.ResultMapper
import mappers.UseSubscriptionMapper
import resource.Resource
import rx.applySchedulers
import app.state.update.FlagStateUpdateMore
import app.usecase.BuySubscriptionUseCase
import usecase.SelectSubscriptionsUseCase
import usecase.UseSubscriptionUseCase
import app.viewmodel.BaseViewModel

class LorbeTiaViewModel(
        val sendGiftUserDataModel: SendGiftUserDataModel,
        val selectSubscriptionsUseCase: SelectSubscriptionsUseCase,
        val buySubscriptionUseCase: BuySubscriptionUseCase,
        val useSubscriptionUseCase: UseSubscriptionUseCase
) : BaseViewModel<LorbeTiaViewState>() {

    override fun createInitialState(): LorbeTiaViewState {
        return LorbeTiaViewState()
    }

    fun useSubscription(giftText: String) {
        // The stream is registered through addDisposables, and the user id comes from the args
        // model.
        addDisposables(
                useSubscriptionUseCase
                        .execute(UseSubscriptionDataModel(sendGiftUserDataModel.userId,
                                6, giftText))
                        .map(UseSubscriptionMapper)
                        .map(ResultMapper)
                        .onErrorReturn(ObservableMapper)
                        .compose(FlagStateUpdateMore(1))
                        .applySchedulers()
                        .subscribe {
                            updateState {
                                // Each result clears successPurchase and showError and hides the
                                // loader, so an earlier purchase or error is not rendered again.
                                copy(successLorbeTia = Resource(it), successPurchase = null, showError = null,
                                        showLoader = Resource(false))
                            }
                        }
        )
    }

}
