/*
 * Creates a RadarViewModel from three use cases resolved in the current scope: radar user lookup,
 * current-user selection and search-preference updates.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import radar.RadarViewModel
import app.usecase.GetRadarUsersUseCase
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateSearchPreferenceUseCase

object FeedViewModelDefinition2 : Function2<Scope, DefinitionParameters, RadarViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): RadarViewModel {
        // Each get triggers that type's own definition, so any missing binding for these three
        // makes the view model fail to resolve.
        return RadarViewModel(
            scope.get<GetRadarUsersUseCase>(),
            scope.get<SelectCurrentUserUseCase>(),
            scope.get<UpdateSearchPreferenceUseCase>(),
        )
    }
}
