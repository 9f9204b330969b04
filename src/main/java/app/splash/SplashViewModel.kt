package app.splash

import app.common.Resource
import app.viewmodel.StateReducer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.usecase.GetProfileStreamUseCase
import app.usecase.SyncUsersUseCase
import app.viewmodel.BaseViewModel

class SplashViewModel(private val isUserLoggedInUseCase: GetProfileStreamUseCase, private val refreshAccessTokenUseCase: SyncUsersUseCase) : BaseViewModel<SplashViewState>() {

    /**
     * Starts from a SplashViewState with every navigation field null.
     */
    override fun createInitialState() = SplashViewState()

    /**
     * A first open goes to the slider. Otherwise a logged-in user gets a fresh access token and
     * goes home; a user who is not logged in, or whose token refresh fails, goes to the welcome
     * screen.
     */
    fun navigate(isAppFirstOpen: Boolean) {
        if (isAppFirstOpen) {
            applyAction(SplashTargetReducer(2))
            return
        }
        addDisposables(
            isUserLoggedInUseCase.execute(Unit)
                .take(1)
                .flatMap({ loggedIn ->
                    if (loggedIn) refreshAccessTokenUseCase.execute(Unit).andThen(Observable.just(true))
                    else Observable.just(false)
                }, false, Int.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { loggedIn -> applyAction(SplashTargetReducer(if (loggedIn) 0 else 1)) },
                    { applyAction(SplashTargetReducer(1)) }
                )
        )
    }

    /** Target 0 is home, 1 the welcome screen, 2 the slider. */
    private class SplashTargetReducer(private val target: Int) : StateReducer<SplashViewState> {
        override fun reduce(oldState: SplashViewState): SplashViewState = when (target) {
            0 -> oldState.copy(goToHomeScreen = Resource(true))
            1 -> oldState.copy(goToWelcomeScreen = Resource(true))
            else -> oldState.copy(goToSliderScreen = Resource(true))
        }
    }

}
