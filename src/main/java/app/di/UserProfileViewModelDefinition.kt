/*
 * Builds a UserProfileViewModel whose first argument is the GetUserProfileDataModel passed as the
 * first resolution parameter; the other ten come from the Koin scope.
 */
package app.di

import app.profile.UserProfileViewModel
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val UserProfileViewModelDefinition: Function2<Scope, ParametersHolder, UserProfileViewModel> =
    { scope, params ->
        UserProfileViewModel(
            params.component1<GetUserProfileDataModel>(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
