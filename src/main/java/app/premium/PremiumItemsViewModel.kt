package app.premium

import app.reducers2.SetErrorReducer
import app.reducers2.SetStringReducer
import app.rx.ObservableUtils
import app.rx.functions.RxFunctions
import app.ui.getProductType
import app.usecase.BuySubscriptionUseCase
import app.usecase.SelectCurrentUserUseCase
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.other.custom.exceptions.ItemAlreadyPaidException

class PremiumItemsViewModel(private val buySubscriptionUseCase:
                             BuySubscriptionUseCase,
                            selectCurrentUserUseCase: SelectCurrentUserUseCase) : BaseViewModel<PremiumItemsViewState>() {

    /**
     * Stays null until the first non-null user arrives; later null emissions keep the last user.
     */
    private var currentUser: UserModel? = null

    init {
        addDisposables(ObservableUtils.prepare(selectCurrentUserUseCase.toObservable()).subscribe({ data: UserModel? ->
            if (data != null) {
                currentUser = data
            }
        }, RxFunctions.errorHandler, RxFunctions.completeHandler, RxFunctions.subscribeHandler))
    }

    override fun createInitialState(): PremiumItemsViewState {
        return PremiumItemsViewState()
    }

    fun purchaseProduct(productId: String?) {
        // A null id changes no state and applies no action.
        if (productId == null) return
        val subscriptionId = productId.getProductType()

        val hasSubcription = currentUser?.subscriptions?.firstOrNull { it.id == subscriptionId }
        // Only a subscription with id 5 blocks the three-month product.
        val isPaidPremium = currentUser?.subscriptions?.firstOrNull { it.id == 5 }

        // Superlike is always prepared. Three-month premium is prepared unless the id 5
        // subscription exists, including before any user has loaded. Every other id goes to the
        // options dialog.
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

        applyAction(action)
    }

    /**
     * Codes that travel with each reducer to tell the view which event fired.
     */
    companion object {
        const val GO_TO_PREMIUM_OPTIONS_DIALOG = 5
        const val SUCCESS_PREPARE_PRODUCT = 4
        const val SHOW_ALREADY_PREMIUM_PAID = 7
    }
}
