/*
 * Creates a GiftsViewModel for one recipient, taking the SendGiftUserDataModel from the caller and
 * the subscription and URL use cases from the scope.
 */
package app.di

import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel
import jf.GiftsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.GetYouGiverUrlUseCase
import app.usecase.SelectSubscriptionsUseCase
import app.usecase.UseSubscriptionUseCase

object SendGiftViewModelDefinition : Function2<Scope, DefinitionParameters, GiftsViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): GiftsViewModel {
        val model = holder.component1<SendGiftUserDataModel>()
        // Unlike LorbeTiaViewModel, this takes no BuySubscriptionUseCase; the URL lookup use case
        // comes last.
        return GiftsViewModel(
            model,
            scope.get<SelectSubscriptionsUseCase>(),
            scope.get<UseSubscriptionUseCase>(),
            scope.get<GetYouGiverUrlUseCase>(),
        )
    }
}
