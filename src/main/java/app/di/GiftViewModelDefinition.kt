/*
 * Creates a YouGiverViewModel for one gift recipient, taking the SendGiftUserDataModel from the
 * caller and the URL-sending use case from the scope.
 */
package app.di

import clipboard.YouGiverViewModel
import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.usecase.SendYougiverUrlUseCase

object GiftViewModelDefinition : Function2<Scope, DefinitionParameters, YouGiverViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): YouGiverViewModel {
        // Callers must pass the model as the first definition parameter; if it is absent or of
        // another type, resolution fails.
        val model = holder.component1<SendGiftUserDataModel>()
        return YouGiverViewModel(model, scope.get<SendYougiverUrlUseCase>())
    }
}
