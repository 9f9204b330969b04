/*
 * Builds MatchesListViewModel with GetMatchedUsersUseCase from the resolving scope and ignores the
 * parameters. If no GetMatchedUsersUseCase is registered, Koin's get throws.
 */
package app.di

import app.usecase.GetMatchedUsersUseCase
import matches.MatchesListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelWithServiceDefinition : Function2<Scope, ParametersHolder, MatchesListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MatchesListViewModel = MatchesListViewModel(
        getMatchedUsersUseCase = scope.get<GetMatchedUsersUseCase>(),
    )
}
