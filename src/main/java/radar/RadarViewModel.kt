/*
 * View model for the radar screen that turns use-case streams into RadarViewState changes through
 * ResultConsumer and reducers, registering each subscription with addDisposables. At construction
 * it subscribes to the current-user stream. loadRadarUsers feeds the current user into a
 * radar-users request for the given radius. updateSearchPrefs saves a place, then applies
 * ErrorFlagReducer on success or SetErrorReducer on failure.
 */
package radar

import app.api.ChatResultMapper
import app.mappers.ResultMapper
import app.rx.applySchedulers
import app.ui.takeFirst
import app.usecase.GetRadarUsersUseCase
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateSearchPreferenceUseCase
import app.util.Logger
import app.viewmodel.BaseViewModel
import app.reducers2.SetErrorReducer
import de.selreria.app.domain.models.dataModels.PlaceDataModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import profile.ErrorFlagReducer
import io.reactivex.internal.functions.Functions
import reducers.StepFlagReducer

class RadarViewModel(
    val getRadarUsersUseCase: GetRadarUsersUseCase,
    private val selectCurrentUserUseCase: SelectCurrentUserUseCase,
    private val updateSearchPreferencesUseCase: UpdateSearchPreferenceUseCase
): BaseViewModel<RadarViewState>(){

    override fun createInitialState(): RadarViewState {
        return RadarViewState()
    }

    init {
        // Subscribed in init, so the current-user stream is already observed before any
        // loadRadarUsers call.
        addDisposables(
            selectCurrentUserUseCase.execute()
                .map(ChatResultMapper.USER_MAPPER)
                .applySchedulers()
                .subscribe(
                    ResultConsumer(this, 2),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )
    }

    fun loadRadarUsers(radiusMeters: Int) {
        Logger.d("getRadarUsers")
        // startWith emits StepFlagReducer(2) ahead of any result, so the consumer sees it first.
        // onErrorReturn turns a failure from the request into a mapped value instead of ending the
        // stream with an error. flatMap runs with delayErrors false and unbounded concurrency.
        addDisposables(
            selectCurrentUserUseCase.execute()
                .takeFirst()
                .flatMap(RadarUsersFunction(this, radiusMeters), false, Int.MAX_VALUE)
                .onErrorReturn(ResultMapper.RADAR_USERS)
                .applySchedulers()
                .startWith(StepFlagReducer(2))
                .subscribe(
                    ResultConsumer(this, 0),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )
    }

    /** Makes [place] the search place; afterwards the radar loads its users again. */
    fun updateSearchPrefs(place: PlaceDataModel?) {
        // The work runs on the io scheduler and results arrive on the main thread. A failure is
        // handled by the error lambda, which applies SetErrorReducer, rather than going unhandled.
        addDisposables(
            updateSearchPreferencesUseCase.execute(place)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ applyAction(ErrorFlagReducer()) }, { error -> applyAction(SetErrorReducer(error, 12)) })
        )
    }
}
