/*
 * Koin factory that builds GiftsListViewModel from the scope's GetGiftsUseCase binding; parameters
 * are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.lists.GiftsListViewModel
import app.usecase.GetGiftsUseCase
import org.koin.core.scope.Scope

val SingleDependentViewModelFactory = { scope: Scope, _: ParametersHolder ->
    GiftsListViewModel(
        getGiftsUseCase = scope.get<GetGiftsUseCase>()
    )
}
