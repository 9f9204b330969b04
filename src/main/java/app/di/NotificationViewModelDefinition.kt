/*
 * Creates a NotificationViewModel for one notification; the NotificationModel must be the first
 * definition parameter, or resolution fails.
 */
package app.di

import de.selreria.app.domain.models.dataModels.NotificationModel
import ui.navigation.NotificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationViewModelDefinition : Function2<Scope, DefinitionParameters, NotificationViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): NotificationViewModel {
        val model = holder.component1<NotificationModel>()
        return NotificationViewModel(model)
    }
}
