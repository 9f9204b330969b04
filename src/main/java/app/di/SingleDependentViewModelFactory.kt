package app.di

import al.ParametersHolder
import app.lists.GiftsListViewModel
import app.usecase.GetGiftsUseCase
import cl.Scope

/**
 * Ignores its parameters; GetGiftsUseCase is its only dependency from the scope.
 */
val SingleDependentViewModelFactory = { scope: Scope, _: ParametersHolder ->
    GiftsListViewModel(
        getGiftsUseCase = scope.get<GetGiftsUseCase>()
    )
}
