/*
 * Creates a LorbeTiaViewModel for one gift recipient, combining the caller-supplied
 * SendGiftUserDataModel with the subscription use cases for listing, buying and using
 * subscriptions.
 */
package app.di

import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import lorbetia.LorbeTiaViewModel
import app.usecase.BuySubscriptionUseCase
import app.usecase.SelectSubscriptionsUseCase
import app.usecase.UseSubscriptionUseCase

object RoseViewModelDefinition : Function2<Scope, DefinitionParameters, LorbeTiaViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): LorbeTiaViewModel {
        // The model must be passed as the first definition parameter; GiftViewModelDefinition and
        // SendGiftViewModelDefinition expect the same type.
        val model = holder.component1<SendGiftUserDataModel>()
        // Order must match the constructor: list, buy, then use; GiftsViewModel takes a different
        // set.
        return LorbeTiaViewModel(
            model,
            scope.get<SelectSubscriptionsUseCase>(),
            scope.get<BuySubscriptionUseCase>(),
            scope.get<UseSubscriptionUseCase>(),
        )
    }
}
