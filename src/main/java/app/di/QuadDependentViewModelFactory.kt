package app.di

import al.ParametersHolder
import app.ui.login.LoginViewModel
import app.usecase.LoginUseCase
import app.usecase.RegisterUseCase
import app.usecase.SaveLoginUserUseCase
import app.usecase.SaveUserUseCase
import cl.Scope

/**
 * Resolves four use cases from the scope, one per named constructor argument; the parameters are
 * unused.
 */
val QuadDependentViewModelFactory = { scope: Scope, _: ParametersHolder ->
    LoginViewModel(
        saveLoginUserUseCase = scope.get<SaveLoginUserUseCase>(),
        loginUseCase = scope.get<LoginUseCase>(),
        registerUseCase = scope.get<RegisterUseCase>(),
        saveUserUseCase = scope.get<SaveUserUseCase>()
    )
}
