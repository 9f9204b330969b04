package app.dashboard

import app.usecase.GetDashboardUseCase
import app.usecase.SelectDashboardUseCase
import app.viewmodel.BaseViewModel
import consumers.DashboardConsumer
import schedulers.asObservable

class DashboardViewModel(
    private val getDashboardUseCase: GetDashboardUseCase,
    selectDashboardUseCase: SelectDashboardUseCase,
) : BaseViewModel<ChatDashboardViewState>() {

    override fun createInitialState(): ChatDashboardViewState = ChatDashboardViewState()

    /**
     * Subscribed once at construction. The subscription is kept through addDisposables, and each
     * emission goes to DashboardConsumer.
     */
    init {
        addDisposables(
            selectDashboardUseCase
                .execute()
                .asObservable()
                .subscribe(DashboardConsumer(this))
        )
    }

}
