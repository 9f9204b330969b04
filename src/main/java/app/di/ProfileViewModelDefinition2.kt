/*
 * Creates a SplashViewModel from GetProfileStreamUseCase and SyncUsersUseCase in the scope; the
 * same profile-stream use case also feeds UpdatePushTokenUseCase.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.splash.SplashViewModel
import app.usecase.GetProfileStreamUseCase
import app.usecase.SyncUsersUseCase

object ProfileViewModelDefinition2 : Function2<Scope, DefinitionParameters, SplashViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): SplashViewModel {
        return SplashViewModel(
            scope.get<GetProfileStreamUseCase>(),
            scope.get<SyncUsersUseCase>(),
        )
    }
}
