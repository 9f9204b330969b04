/*
 * Drives the special offer dialog's state. The current user is kept from a subscription started at
 * construction. A chosen product id is recorded through a reducer, and a purchase is sent to the
 * buy use case. Each state change goes through applyAction with a reducer cast to this state type,
 * and updateState wraps copy lambdas into such reducers. Results are observed on the Android main
 * thread.
 */
package specialoffer

import de.selreria.app.domain.models.dataModels.BuySubscriptionDataModel
import de.selreria.app.domain.models.entities.UserModel
import app.common.Resource
import app.reducers2.SetErrorReducer
import app.state.update.FlagStateUpdateExtra
import org.solovyev.android.checkout.Purchase
import app.reducers2.SetStringReducer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.usecase.BuySubscriptionUseCase
import app.usecase.SelectCurrentUserUseCase
import app.usecase.SetNextSpecialOfferDateUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.StateReducer

@Suppress("UNCHECKED_CAST")
class SpecialOfferViewModel(
    val buySubscriptionUseCase: BuySubscriptionUseCase,
    selectCurrentUserUseCase: SelectCurrentUserUseCase,
    val setNextSpecialOfferDateUseCase: SetNextSpecialOfferDateUseCase
) : BaseViewModel<SpecialOfferDialogViewState>() {

    /**
     * Holds the latest user emitted by selectCurrentUserUseCase, and stays null until the first
     * emission arrives.
     */
    var currentUser: UserModel? = null

    init {
        // Each emission replaces currentUser on the main thread, and the subscription is
        // registered through addDisposables.
        addDisposables(selectCurrentUserUseCase.execute(Unit).observeOn(AndroidSchedulers.mainThread()).subscribe { currentUser = it })
    }

    override fun createInitialState() = SpecialOfferDialogViewState()

    fun selectProduct(productId: String) {
        // the looked-up subscription is not used further
        val subscriber = currentUser?.subscriptions?.firstOrNull { it.id == 5 }

        // The shared SetStringReducer gets the product id and the number 7, and the unchecked cast
        // lets it act on this view model's state type.
        applyAction(SetStringReducer(productId, 7) as StateReducer<SpecialOfferDialogViewState>)
    }

    fun purchaseSubscription(purchase: Purchase) {
        // The loader is shown first. Once the server took the purchase it is handed to the view
        // (successPurchase), and an error becomes showError.
        addDisposables(
            buySubscriptionUseCase
                .execute(BuySubscriptionDataModel(purchase))
                .doOnSubscribe { applyAction(FlagStateUpdateExtra(1) as StateReducer<SpecialOfferDialogViewState>) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateState { copy(successPurchase = Resource(purchase)) } }, {
                    // A failure goes through the shared SetErrorReducer with the number 8, cast
                    // like the other reducers, rather than through updateState.
                    applyAction(SetErrorReducer(it, 8) as StateReducer<SpecialOfferDialogViewState>)
                })
        )
    }

    /**
     * Turns a copy-style lambda into a one-off StateReducer, so callers can write updateState {
     * copy(...) } and the change is applied to the old state.
     */
    private fun updateState(change: SpecialOfferDialogViewState.() -> SpecialOfferDialogViewState) {
        applyAction(object : StateReducer<SpecialOfferDialogViewState> {
            override fun reduce(oldState: SpecialOfferDialogViewState): SpecialOfferDialogViewState = oldState.change()
        })
    }
}
