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
import reducers.StepFlagReducer

class RadarViewModel(
    private val getRadarUsersUseCase: GetRadarUsersUseCase,
    private val selectCurrentUserUseCase: SelectCurrentUserUseCase,
    private val updateSearchPreferencesUseCase: UpdateSearchPreferenceUseCase
): BaseViewModel<RadarViewState>(){

    override fun createInitialState(): RadarViewState {
        return RadarViewState()
    }

    /**
     * Subscribes to the current user as soon as the view model is created; results go to
     * ResultConsumer with code 2.
     */
    init {
        addDisposables(
            selectCurrentUserUseCase.execute()
                .s(ChatResultMapper.USER_MAPPER)
                .applySchedulers()
                .w(
                    ResultConsumer(this, 2),
                    hi.a_2.e,
                    hi.a_2.c_4,
                    hi.a_2.d
                )
        )
    }

    /**
     * Only the first current-user emission is used, so later user changes do not rerun the search.
     * Each call adds another subscription, and radiusMeters goes unchanged to RadarUsersFunction.
     */
    fun loadRadarUsers(radiusMeters: Int) {
        Logger.d("getRadarUsers")
        addDisposables(
            selectCurrentUserUseCase.execute()
                .takeFirst()
                .n(RadarUsersFunction(this, radiusMeters), false, Int.MAX_VALUE)
                .u(ResultMapper.RADAR_USERS)
                .applySchedulers()
                .v(StepFlagReducer(2))
                .w(
                    ResultConsumer(this, 0),
                    hi.a_2.e,
                    hi.a_2.c_4,
                    hi.a_2.d
                )
        )
    }

}
