/*
 * Holds and updates the dashboard screen's state. On creation it subscribes to the dashboard and
 * subscriptions streams, and each feeds a DashboardObserver marked by index 0 or 1. It also reads
 * the next special-offer date. showDashboardIntro gates the intro with a stored counter, and
 * setNextSpecialOfferDate schedules a new offer date.
 */
package app.dashboard2

import io.reactivex.internal.functions.Functions
import app.mappers.CallbackAdapter
import prefs.VersionPrefs
import app.rx.applySchedulers
import app.state.update.FlagStateUpdateTwo as DashboardIntroStateUpdate
import subscriptions.SubscriptionsMapper
import app.ui.subscribeIoObserveMain
import app.usecase.FetchStoredUsersUseCase
import app.usecase.GetDashboardUseCase
import app.usecase.SelectDashboardUseCase
import app.usecase.SelectSubscriptionsUseCase
import app.usecase.SetNextSpecialOfferDateUseCase
import app.viewmodel.BaseViewModel
import io.reactivex.Completable

class DashboardViewModel(
    val getDashboardUseCase: GetDashboardUseCase,
    selectDashboardUseCase: SelectDashboardUseCase,
    selectSubscriptionsUseCase: SelectSubscriptionsUseCase,
    private val setNextSpecialOfferDateUseCase: SetNextSpecialOfferDateUseCase,
    getNextSpecialOfferDateUseCase: FetchStoredUsersUseCase
) : BaseViewModel<DashboardViewState>() {

    /**
     * A stored counter below 1 is raised to 1 and the intro flag update is applied, so a first
     * call with counter 0 shows the intro. Later calls, with counter 1 or more, show nothing and
     * set the done mark only if it is not already set.
     */
    fun showDashboardIntro() {

        VersionPrefs.updateVersion("dashboardIntro", "")
        VersionPrefs.getSavedInt("dashboardIntro").also { savedInt ->
            if (savedInt < 1) {
                VersionPrefs.saveInt("dashboardIntro", savedInt + 1)
                applyAction(DashboardIntroStateUpdate(0))
            } else if (savedInt >= 1) {
                if (!VersionPrefs.isOnBeforeDone("dashboardIntro"))
                    VersionPrefs.setOnBeforeDone("dashboardIntro")
            }
        }

    }

    init {
        // Errors on the first two streams go to Functions.ON_ERROR_MISSING, which passes them to
        // RxJavaPlugins' global handler instead of into the state.
        addDisposables(
            selectDashboardUseCase.execute().applySchedulers().subscribe(
                DashboardObserver(this, 0),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            ),
            selectSubscriptionsUseCase.execute().applySchedulers().map(SubscriptionsMapper).subscribe(
                DashboardObserver(this, 1),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            ),
            // With no date stored yet, the next one is scheduled instead.
            getNextSpecialOfferDateUseCase.execute()
                .onErrorResumeNext(setNextSpecialOfferDateUseCase.execute(null).toObservable())
                .flatMapCompletable { CallbackAdapter(this).apply(it) as Completable }
                .subscribeIoObserveMain()
                .subscribe()
        )
    }

    /** Schedules the next special-offer date, 1, 3 or 7 days ahead by the stored counter. */
    fun setNextSpecialOfferDate() {
        addDisposables(setNextSpecialOfferDateUseCase.execute(null).subscribeIoObserveMain().subscribe())
    }

    override fun createInitialState(): DashboardViewState = DashboardViewState()
}
