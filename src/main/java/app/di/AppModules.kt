/*
 * Collects the ViewModel registrations into one Koin module. Each line binds a ViewModel type to a
 * definition object, which Koin calls with the resolving scope and parameters whenever it builds
 * that ViewModel. Each definition then pulls its own dependencies from that scope. The module must
 * be loaded into Koin before any of these ViewModels is requested.
 */
package app.di

import app.splash.SplashViewModel
import app.ui.login.LoginViewModel
import app.registration.firststep.FirstStepViewModel
import app.welcome.SettingsViewModel
import forgotpassword.nav.ForgotPasswordViewModel
import app.main.ChatViewModel
import registration.SecondStepViewModel
import registration2.RegistrationViewModel
import slider.SliderViewModel
import startslider.LoaderViewModel
import ellelin.ElleLinViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Several definition names do not match the ViewModel they build, so go by the type argument on
 * each line when changing a binding.
 */
val appModule: Module = module {
    viewModel<ChatViewModel>(definition = ChatViewModelDefinition3)
    viewModel<SplashViewModel>(definition = ProfileViewModelDefinition2)
    viewModel<SettingsViewModel>(definition = SettingsViewModelDefinition2)
    viewModel<LoginViewModel>(definition = QuadDependentViewModelFactory)
    viewModel<FirstStepViewModel>(definition = RegistrationViewModelFactory)
    viewModel<ForgotPasswordViewModel>(definition = ForgotPasswordViewModelDefinition)
    viewModel<SecondStepViewModel>(definition = UserRegistrationModelDefinition)
    viewModel<RegistrationViewModel>(definition = RegistrationViewModelDefinition)
    viewModel<SliderViewModel>(definition = EmptyViewModelDefinition)
    viewModel<LoaderViewModel>(definition = LoaderViewModelDefinition)
    viewModel<ElleLinViewModel>(definition = PresenterViewModelDefinition)
}
