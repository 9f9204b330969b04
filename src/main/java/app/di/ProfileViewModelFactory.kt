/*
 * Koin definition that builds a SpecialOfferViewModel from three use cases resolved from the
 * scope: buying a subscription, selecting the current user and setting the next special-offer
 * date. It ignores the definition parameters, and resolution fails if any of the three types has
 * no definition.
 */
package app.di

import app.usecase.BuySubscriptionUseCase
import app.usecase.SelectCurrentUserUseCase
import app.usecase.SetNextSpecialOfferDateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import specialoffer.SpecialOfferViewModel

val ProfileViewModelFactory: Function2<Scope, DefinitionParameters, SpecialOfferViewModel> =
    {scope:Scope, parameters:DefinitionParameters ->
        SpecialOfferViewModel(
            scope.get<BuySubscriptionUseCase>(),
            scope.get<SelectCurrentUserUseCase>(),
            scope.get<SetNextSpecialOfferDateUseCase>()
        )
    }
