/*
 * Koin factory for LoginViewModel that resolves four use cases by type. SaveLoginUserUseCase fills
 * loginUserUseCase, LoginUseCase fills loginFacebookUserUseCase, RegisterUseCase fills
 * loginGoogleUserUseCase, and SaveUserUseCase fills saveUserUseCase.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.ui.login.LoginViewModel
import app.usecase.LoginUseCase
import app.usecase.RegisterUseCase
import app.usecase.SaveLoginUserUseCase
import app.usecase.SaveUserUseCase
import org.koin.core.scope.Scope

val QuadDependentViewModelFactory = { scope: Scope, _: ParametersHolder ->
    LoginViewModel(
        loginUserUseCase = scope.get<SaveLoginUserUseCase>(),
        loginFacebookUserUseCase = scope.get<LoginUseCase>(),
        loginGoogleUserUseCase = scope.get<RegisterUseCase>(),
        saveUserUseCase = scope.get<SaveUserUseCase>()
    )
}
