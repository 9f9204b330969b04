/*
 * Koin definition that creates a ForgotPasswordViewModel from a data model supplied by the caller
 * and one dependency resolved from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import de.selreria.app.domain.models.dataModels.ForgotPasswordDataModel
import forgotpassword.nav.ForgotPasswordViewModel

/**
 * The caller must pass the ForgotPasswordDataModel as the first parameter, because destructuring
 * reads it by position.
 */
val ForgotPasswordViewModelDefinition: Scope2.(ParametersHolder) -> ForgotPasswordViewModel = { (forgotPasswordDataModel: ForgotPasswordDataModel) ->
    ForgotPasswordViewModel(forgotPasswordDataModel, get())
}
