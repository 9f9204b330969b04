package app.di

import org.koin.core.parameter.ParametersHolder
import app.likes.LikesListViewModel
import app.usecase.GetLikesUseCase
import app.usecase.SelectSubscriptionsUseCase
import app.usecase.UseSubscriptionUseCase
import org.koin.core.scope.Scope

/**
 * The SelectSubscriptionsUseCase binding fills selectSubscriptionsUseCase; the view model stores its
 * results as subscriptions.
 */
val TripleDependentViewModelFactory = { scope: Scope, _: ParametersHolder ->
    LikesListViewModel(
        getLikesUseCase = scope.get<GetLikesUseCase>(),
        selectSubscriptionsUseCase = scope.get<SelectSubscriptionsUseCase>(),
        useSubscriptionUseCase = scope.get<UseSubscriptionUseCase>()
    )
}
