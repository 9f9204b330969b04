/*
 * Screen logic for choosing a premium product. It keeps the latest current user from a use-case
 * stream. When a product id arrives, it picks a state reducer and applies it through applyAction.
 * Each outcome is told apart by the integer code passed to the reducer.
 */
package app.premium

import app.reducers2.SetErrorReducer
import app.reducers2.SetStringReducer
import app.rx.ObservableUtils
import io.reactivex.internal.functions.Functions as RxFunctions
import app.ui.getProductType
import app.usecase.BuySubscriptionUseCase
import app.usecase.SelectCurrentUserUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.other.custom.exceptions.ItemAlreadyPaidException

class PremiumItemsViewModel(val buySubscriptionUseCase:
                             BuySubscriptionUseCase,
                            selectCurrentUserUseCase: SelectCurrentUserUseCase) : BaseViewModel<PremiumItemsViewState>() {

    @JvmField
    var currentUser: UserModel? = null

    init {
        // Subscribes once, on construction, and hands the subscription to addDisposables. Only
        // non-null users overwrite currentUser, so it stays null until the first user arrives.
        addDisposables(ObservableUtils.applySchedulers(selectCurrentUserUseCase.execute(Unit)).subscribe({ data: UserModel? ->
            if (data != null) {
                currentUser = data
            }
        }, RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION, RxFunctions.emptyConsumer()))
    }

    override fun createInitialState(): PremiumItemsViewState {
        return PremiumItemsViewState()
    }

    fun purchaseProduct(productId: String?) {
        // A null product id applies no reducer at all.
        if (productId == null) return
        val subscriptionId = productId.getProductType()

        val hasSubcription = currentUser?.subscriptions?.firstOrNull { it.id == subscriptionId }
        // Looks for a subscription with id 5 on the current user. If no user has loaded yet this
        // is null, so the purchase is not blocked.
        val isPaidPremium = currentUser?.subscriptions?.firstOrNull { it.id == 5 }

        // Example: the three-month id with such a subscription yields the already-paid error. The
        // other listed id always prepares the product. Any other id produces the options-dialog
        // code together with the id.
        val action = when {
            productId == "de.selreria.app.superlike" || productId == "de.selreria.app.premium3month" -> {
                if (productId == "de.selreria.app.premium3month") {
                    if (isPaidPremium == null) {
                        SetStringReducer(productId, SUCCESS_PREPARE_PRODUCT)
                    } else {
                        SetErrorReducer(ItemAlreadyPaidException(), SHOW_ALREADY_PREMIUM_PAID)
                    }
                } else {
                    SetStringReducer(productId, SUCCESS_PREPARE_PRODUCT)
                }
            }
            else -> {
                SetStringReducer(productId, GO_TO_PREMIUM_OPTIONS_DIALOG)
            }
        }

        @Suppress("UNCHECKED_CAST")
        applyAction(action as StateReducer<PremiumItemsViewState>)
    }

    companion object {
        const val GO_TO_PREMIUM_OPTIONS_DIALOG = 4
        const val SUCCESS_PREPARE_PRODUCT = 5
        const val SHOW_ALREADY_PREMIUM_PAID = 7
    }
}
