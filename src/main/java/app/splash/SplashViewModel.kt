package app.splash

import app.usecase.GetProfileStreamUseCase
import app.usecase.SyncUsersUseCase
import app.viewmodel.BaseViewModel

class SplashViewModel(private val isUserLoggedInUseCase: GetProfileStreamUseCase, private val refreshAccessTokenUseCase: SyncUsersUseCase) : BaseViewModel() {

    /**
     * Starts from a SplashViewState with every navigation field null.
     */
    override fun createInitialState() = SplashViewState()

}
