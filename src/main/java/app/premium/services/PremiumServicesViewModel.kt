package app.premium.services

import actions.SubscriptionsAction
import app.usecase.ObserveCurrentUserUseCase
import app.viewmodel.BaseViewModel
import com.google.gson.Gson
import de.selreria.app.domain.models.entities.ConversationModel
import ei.c_2
import extensions.disposeIfActive
import handlers.SubscriptionsHandler
import mappers.IoScheduler
import mappers.SubscriptionsMapper
import observables.ObservableUtils
import oi.a0_2
import oi.y_2
import timer.SetTimeLeftAction

class PremiumServicesViewModel(
    val gson: Gson,
    val getAllSubscriptionsUseCase: ObserveCurrentUserUseCase
) : BaseViewModel<PremiumServicesViewState>() {

    var subscriptionsDisposable: c_2? = null
    /**
     * Starts empty. A counter tap before it is filled serializes an empty list.
     */
    var availableConversations: List<ConversationModel> = emptyList()

    override fun initialState(): PremiumServicesViewState =
        PremiumServicesViewState()

    fun loadSubscriptions() {
        setLoading(false)
        val subscriptions = ObservableUtils.applySchedulers(getAllSubscriptionsUseCase.executeWithLiveData())
        addDisposables(
            y_2(y_2(a0_2(subscriptions, SubscriptionsMapper), SubscriptionsHandler(this)), IoScheduler)
                .v(SubscriptionsAction(1))
                .w(SubscriptionsConsumer(this, 0), hi.a_2.e, hi.a_2.c_4, hi.a_2.d)
        )
    }

    fun setLoading(showLoader: Boolean) {
        // The timer is reset to zero and "00:00:00" only when showLoader is true. The previous
        // subscription is disposed in both cases.
        if (showLoader) {
            applyAction(SetTimeLeftAction(Pair(0f, "00:00:00")))
        }
        // Called without ?. on a nullable var, so the extension must also accept null.
        subscriptionsDisposable.disposeIfActive()
    }
}
