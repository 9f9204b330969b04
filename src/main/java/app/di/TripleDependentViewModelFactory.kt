package app.di

import al.ParametersHolder
import app.likes.LikesListViewModel
import app.usecase.GetLikesUseCase
import app.usecase.SelectChatsUseCase
import app.usecase.UseSubscriptionUseCase
import cl.Scope

/**
 * The SelectChatsUseCase binding fills selectSubscriptionsUseCase; the view model stores its
 * results as subscriptions.
 */
val TripleDependentViewModelFactory = { scope: Scope, _: ParametersHolder ->
    LikesListViewModel(
        getLikesUseCase = scope.get<GetLikesUseCase>(),
        selectSubscriptionsUseCase = scope.get<SelectChatsUseCase>(),
        useSubscriptionUseCase = scope.get<UseSubscriptionUseCase>()
    )
}
