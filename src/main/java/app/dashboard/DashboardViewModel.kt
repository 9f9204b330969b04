package app.dashboard

import app.usecase.GetDashboardUseCase
import app.usecase.SelectDashboardUseCase
import app.viewmodel.BaseViewModel
import consumers.DashboardConsumer
import app.callbacks.ActionConsumer
import app.rx.applySchedulers as asObservable

class DashboardViewModel(
    private val getDashboardUseCase: GetDashboardUseCase,
    selectDashboardUseCase: SelectDashboardUseCase,
) : BaseViewModel<ChatDashboardViewState>() {

    override fun createInitialState(): ChatDashboardViewState = ChatDashboardViewState()

    /**
     * Subscribed once at construction. The subscription is kept through addDisposables, and each
     * emission goes to ActionConsumer, which also hands on the users whose online status is shown.
     */
    init {
        addDisposables(
            selectDashboardUseCase
                .execute()
                .asObservable()
                .subscribe(ActionConsumer(this))
        )
    }

    /** Loads the dashboard from the backend into the local store, which the screen observes. */
    fun updateDashboard() {
        addDisposables(getDashboardUseCase.execute().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe())
    }

}
