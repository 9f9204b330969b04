/*
 * Drives the rose-gift dialog: each public action starts an Rx chain on the io scheduler, observes
 * on the main thread, registers it through addDisposables and turns the outcome into a
 * LorbeTiaViewState change via applyAction and a reducer. sendRose reads the subscriptions and
 * hands them to ResultHandler; buySubscription reports a Play purchase to the server, then applies
 * CheckoutReducer; useSubscription sends giftText to sendGiftUserDataModel.userId under
 * subscription 6. All three send failures to SetErrorReducer with 3.
 */
package lorbetia

import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel
import de.selreria.app.domain.models.dataModels.UseSubscriptionDataModel
import de.selreria.app.domain.models.dataModels.BuySubscriptionDataModel
import app.base.ResultHandler
import app.ui.takeFirst
import app.billing2.CheckoutReducer
import resource.Resource
import app.reducers2.SetErrorReducer
import app.state.update.FlagStateUpdateMore
import app.usecase.BuySubscriptionUseCase
import app.usecase.SelectSubscriptionsUseCase
import app.usecase.UseSubscriptionUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.StateReducer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.solovyev.android.checkout.Purchase

@Suppress("UNCHECKED_CAST")
class LorbeTiaViewModel(
        val sendGiftUserDataModel: SendGiftUserDataModel,
        val selectSubscriptionsUseCase: SelectSubscriptionsUseCase,
        val buySubscriptionUseCase: BuySubscriptionUseCase,
        val useSubscriptionUseCase: UseSubscriptionUseCase
) : BaseViewModel<LorbeTiaViewState>() {

    /**
     * Every field starts null, so the view shows nothing until a reducer sets one.
     */
    override fun createInitialState(): LorbeTiaViewState {
        return LorbeTiaViewState()
    }

    /**
     * The loader is flagged through FlagStateUpdateMore(1) when the chain is subscribed, before
     * the use case delivers a result.
     */
    fun useSubscription(giftText: String) {
        addDisposables(
                useSubscriptionUseCase
                        .execute(UseSubscriptionDataModel(sendGiftUserDataModel.userId,
                                6, giftText))
                        .doOnSubscribe { applyAction(FlagStateUpdateMore(1) as StateReducer<LorbeTiaViewState>) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // On success this clears successPurchase and showError, hides the
                            // loader and wraps the result in successLorbeTia, all in one state
                            // copy.
                            updateState {
                                copy(successLorbeTia = Resource(it), successPurchase = null, showError = null,
                                        showLoader = Resource(false))
                            }
                        }, { applyAction(SetErrorReducer(it, 3) as StateReducer<LorbeTiaViewState>) })
        )
    }

    /**
     * Sends the rose with giftText when the user still has roses (subscription 6); otherwise the
     * view is told to buy one first (see ResultHandler, kind 4).
     */
    fun sendRose(giftText: String) {
        // Unlike the other two actions, no loader flag is raised here; ResultHandler gets this
        // view model and giftText to act on the success value.
        addDisposables(
                selectSubscriptionsUseCase
                        .execute(Unit)
                        .takeFirst()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResultHandler(this, giftText)) {
                            applyAction(SetErrorReducer(it, 3) as StateReducer<LorbeTiaViewState>)
                        }
        )
    }

    /**
     * Hands a purchase Google Play has made to the server; once the server took it, the view
     * consumes it (successPurchase).
     */
    fun buySubscription(purchase: Purchase) {
        // CheckoutReducer receives the original purchase, not the server's reply, once the server
        // call succeeds.
        addDisposables(
                buySubscriptionUseCase
                        .execute(BuySubscriptionDataModel(purchase))
                        .doOnSubscribe { applyAction(FlagStateUpdateMore(1) as StateReducer<LorbeTiaViewState>) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ applyAction(CheckoutReducer(purchase)) }, {
                            applyAction(SetErrorReducer(it, 3) as StateReducer<LorbeTiaViewState>)
                        })
        )
    }

    /**
     * Wraps a copy-style lambda as an anonymous StateReducer, so callers edit the current state
     * with data-class copy inside applyAction.
     */
    private fun updateState(change: LorbeTiaViewState.() -> LorbeTiaViewState) {
        applyAction(object : StateReducer<LorbeTiaViewState> {
            override fun reduce(oldState: LorbeTiaViewState): LorbeTiaViewState = oldState.change()
        })
    }

}
