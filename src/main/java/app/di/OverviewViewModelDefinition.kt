package app.di

import de.selreria.app.domain.models.dataModels.ZalviTixDataModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import zalvitix.ZalviTixViewModel
import app.usecase.ViewRoseUseCase

object OverviewViewModelDefinition : Function2<Scope, DefinitionParameters, ZalviTixViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): ZalviTixViewModel {
        // Callers pass an ZalviTixDataModel first; ViewRoseUseCase comes from the graph and
        // wraps the shared ApiService.
        val model = holder.component1<ZalviTixDataModel>()
        return ZalviTixViewModel(model, scope.get<ViewRoseUseCase>())
    }
}
