/*
 * Builds a SelectNotificationsUseCase that wraps the ApiService from the calling scope; definition
 * parameters passed in are ignored.
 */
package app.di

import app.api.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.SelectNotificationsUseCase

object ListenerFactoryDefinition : Function2<Scope, DefinitionParameters, SelectNotificationsUseCase> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): SelectNotificationsUseCase {
        return SelectNotificationsUseCase(scope.get<ApiService>())
    }
}
