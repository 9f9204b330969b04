/*
 * Loads the current subscriptions through a use case and moves them into the premium services
 * state. loadSubscriptions first cancels any earlier subscription via setLoading, then subscribes
 * and flags the state when the subscription starts. On each emitted wrapper it caches the
 * wrapper's availableConversations and stores the wrapper through SetSubscriptionsWrapper. The
 * counter click handler reads the cached list.
 */
package app.premium.services

import app.common.Resource
import app.rx.ObservableUtils
import app.state.update.FlagStateUpdateAll
import app.ui.disposeIfActive
import app.usecase.ObserveCurrentUserUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.StateReducer
import com.google.gson.Gson
import de.selreria.app.domain.models.entities.ConversationModel
import de.selreria.app.domain.models.responseModels.SubscriptionsWrapperModel
import io.reactivex.disposables.Disposable as c_2
import io.reactivex.internal.functions.Functions
import timer.SetTimeLeftAction

@Suppress("UNCHECKED_CAST")
class PremiumServicesViewModel(
    val gson: Gson,
    val getAllSubscriptionsUseCase: ObserveCurrentUserUseCase
) : BaseViewModel<PremiumServicesViewState>() {

    /**
     * Keeps the latest subscription so the next load or setLoading call can dispose it.
     */
    var subscriptionsDisposable: c_2? = null
    var availableConversations: List<ConversationModel> = emptyList()

    override fun createInitialState(): PremiumServicesViewState =
        PremiumServicesViewState()

    fun loadSubscriptions() {
        setLoading(false)
        val subscriptions = ObservableUtils.applySchedulers(getAllSubscriptionsUseCase.execute(Unit))
        addDisposables(
            subscriptions
                .doOnSubscribe { applyAction(FlagStateUpdateAll(1) as StateReducer<PremiumServicesViewState>) }
                .subscribe({ wrapper ->
                    availableConversations = wrapper.availableConversations
                    applyAction(SetSubscriptionsWrapper(wrapper))
                }, Functions.ON_ERROR_MISSING).also { subscriptionsDisposable = it }
        )
    }

    /**
     * With showLoader true, the time-left state is reset to zero and 00:00:00 before the running
     * load is cancelled.
     */
    fun setLoading(showLoader: Boolean) {
        if (showLoader) {
            applyAction(SetTimeLeftAction(Pair(0f, "00:00:00")))
        }
        // subscriptionsDisposable may be null; disposeIfActive skips null.
        disposeIfActive(subscriptionsDisposable)
    }

    /** Puts the loaded wrapper into the state. */
    class SetSubscriptionsWrapper(private val wrapper: SubscriptionsWrapperModel) :
        StateReducer<PremiumServicesViewState> {
        /**
         * copy leaves every other state field unchanged.
         */
        override fun reduce(oldState: PremiumServicesViewState): PremiumServicesViewState =
            oldState.copy(subscriptions = Resource(wrapper))
    }
}
