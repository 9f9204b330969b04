/*
 * Splash screen that fades in the logo and then routes to home, welcome or slider according to
 * SplashViewState events. onViewReady reads the APP_FIRST_OPEN preference and passes it, with this
 * fragment, to SplashNavigation, which subscribes to the fade-in. That subscription is registered
 * through addDisposables. Each event in renderState acts only when getContentIfNotHandled yields
 * content.
 */
package de.selreria.app.presentation.main.splash

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.dashboard.NavigationHelper
import app.ui.fadeIn
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel as getActivityScopeViewModel
import app.ui.createHomeIntent
import app.ui.getDefaultPreferences
import app.viewmodel.BaseViewModel
import de.selreria.app.R
import dialog.BaseFragment
import annotations.TypeValue
import app.splash.SplashNavigation
import app.splash.SplashViewModel
import app.splash.SplashViewState
import kotlinx.android.synthetic.main.fragment_splash.*

@TypeValue(R.layout.fragment_splash)
class SplashFragment : BaseFragment<SplashViewState, BaseViewModel<SplashViewState>>() {

    private val viewModel: SplashViewModel by lazy {
        getActivityScopeViewModel<SplashViewModel>()
    }

    override fun getViewModel(): BaseViewModel<SplashViewState> = viewModel

    override fun renderState(viewState: SplashViewState) {
        viewState.goToHomeScreen?.getContentIfNotHandled()?.let {
            // Home is a separate activity, so this one is finished to remove the splash from the
            // back stack.
            startActivity(createHomeIntent(requireContext()))
            requireActivity().finish()
        }

        viewState.goToWelcomeScreen?.getContentIfNotHandled()?.let {
            NavigationHelper.navigate(R.id.go_to_welcome_screen, findNavController())

        }

        viewState.goToSliderScreen?.getContentIfNotHandled()?.let {
            // Unlike the welcome route, this passes the destination id straight to the
            // NavController instead of going through NavigationHelper.
            findNavController().navigate(R.id.sliderFragment)
        }

    }


    override fun onViewReady(savedInstanceState: Bundle?) {
        val isFirstRun  = getDefaultPreferences().getBoolean("APP_FIRST_OPEN", true)

        // A missing key reads as true, so a fresh install counts as a first open until
        // ElleLinFragment stores false.
        val isAppFirstOpen = getDefaultPreferences().getBoolean("APP_FIRST_OPEN", true)

        // The fade-in runs with duration 1000L, and its subscriber is the SplashNavigation built
        // from this fragment and the flag.
        addDisposables(
            ivLogo.fadeIn(duration = 1000L)
                .subscribe(SplashNavigation(this, isAppFirstOpen))
        )
    }

    override fun onViewDestroyed() {
    }


}
