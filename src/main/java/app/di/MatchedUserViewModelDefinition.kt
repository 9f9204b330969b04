/*
 * Creates a MatchConfirmViewModel for one matched user, whose GetMatchedUserDataModel must be
 * passed by the caller as the first definition parameter.
 */
package app.di

import de.selreria.app.domain.models.dataModels.GetMatchedUserDataModel
import app.match.MatchConfirmViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MatchedUserViewModelDefinition : Function2<Scope, DefinitionParameters, MatchConfirmViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): MatchConfirmViewModel {
        val model = holder.component1<GetMatchedUserDataModel>()
        return MatchConfirmViewModel(model)
    }
}
