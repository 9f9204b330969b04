/*
 * Gathers the home screens' view model definitions into one Koin module, which only takes effect
 * once it is loaded into Koin. Each entry hands viewModel a definition: a Function2 that takes a
 * Scope and a ParametersHolder and returns the view model, as WebViewViewModelDefinition shows.
 * Koin calls it with the requesting scope and with any parameters the screen passed. Dependencies
 * can then come from the scope, and values specific to one screen from the parameters.
 */
package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The view models of the home screens (those of the start screens are in appModule, the camera's
 * in profileModule). Koin builds each when a screen first asks for it; the screen's
 * ViewModelStore keeps it across configuration changes.
 */
val viewModelModule: Module = module {
    // Nothing is built here: each line only records a factory, which Koin finds by the view model
    // type the definition returns.
    viewModel(definition = ChatViewModelDefinition)
    viewModel(definition = ChatViewModelDefinition2)
    viewModel(definition = CheckoutViewModelDefinition)
    viewModel(definition = DetailViewModelDefinition)
    viewModel(definition = EditTagsViewModelDefinition)
    viewModel(definition = FeedViewModelDefinition)
    viewModel(definition = FeedViewModelDefinition2)
    viewModel(definition = GetChatViewModelDefinition)
    viewModel(definition = GiftViewModelDefinition)
    viewModel(definition = HomeViewModelDefinition)
    viewModel(definition = MatchViewModelDefinition)
    viewModel(definition = MatchViewModelDefinition2)
    viewModel(definition = MatchedUserViewModelDefinition)
    viewModel(definition = MatchingViewModelDefinition)
    viewModel(definition = NotificationViewModelDefinition)
    viewModel(definition = OverviewViewModelDefinition)
    viewModel(definition = PairDependentViewModelFactory)
    viewModel(definition = PlainViewModelDefinition)
    viewModel(definition = ProfileViewModelDefinition)
    viewModel(definition = ProfileViewModelFactory)
    viewModel(definition = RegistrationViewModelDefinition2)
    viewModel(definition = RoseViewModelDefinition)
    viewModel(definition = ScreenViewModelFactory)
    viewModel(definition = SearchTagsViewModelDefinition)
    viewModel(definition = SendGiftViewModelDefinition)
    viewModel(definition = SettingsViewModelDefinition)
    viewModel(definition = SingleDependentViewModelFactory)
    viewModel(definition = TripleDependentViewModelFactory)
    viewModel(definition = UserProfileViewModelDefinition)
    viewModel(definition = ViewModelFactory)
    viewModel(definition = ViewModelWithServiceDefinition)
    viewModel(definition = WebViewViewModelDefinition)
}
