package specialoffer

import de.selreria.app.domain.models.dataModels.BuySubscriptionDataModel
import de.selreria.app.domain.models.entities.UserModel
import loader.ShowPurchaseLoaderReducer
import org.solovyev.android.checkout.Purchase
import app.reducers2.SetStringReducer
import app.repository.RepositoryAction
import rx.subscribeMainThread
import app.usecase.BuySubscriptionUseCase
import usecase.SelectCurrentUserUseCase
import app.usecase.SetNextSpecialOfferDateUseCase
import v4.PurchaseErrorFunction
import app.viewmodel.BaseViewModel

class SpecialOfferViewModel(
    val buySubscriptionUseCase: BuySubscriptionUseCase,
    selectCurrentUserUseCase: SelectCurrentUserUseCase,
    val setNextSpecialOfferDateUseCase: SetNextSpecialOfferDateUseCase
) : BaseViewModel() {

    /**
     * Stays null until the first emission from the current-user stream.
     */
    var currentUser: UserModel? = null

    init {
        // Each emission replaces the user, and it is updated on the main thread.
        addDisposables(selectCurrentUserUseCase.execute().subscribeMainThread().subscribe { currentUser = it })
    }

    override fun createInitialState() = SpecialOfferDialogViewState()

    fun selectProduct(productId: String) {
        // the looked-up subscription is not used further
        val subscriber = currentUser?.subscriptions?.firstOrNull { it.id == 5 }

        // Stores the selected product id in view state through a string reducer.
        applyAction(SetStringReducer(productId, 7))
    }

    fun purchaseSubscription(purchase: Purchase) {
        // The loader action is emitted first. Each result is turned into an action by its error
        // code, and a stream error becomes an error action instead of ending the stream.
        addDisposables(
            buySubscriptionUseCase
                .execute(BuySubscriptionDataModel(purchase))
                .map { IPurchaseChatError.get(it.errorCode).map(it, purchase) }
                .map(RepositoryAction.INSTANCE)
                .onErrorReturn(PurchaseErrorFunction.INSTANCE)
                .startWith(ShowPurchaseLoaderReducer(true))
                .subscribeMainThread()
                .subscribe { applyAction(it) }
        )
    }
}
