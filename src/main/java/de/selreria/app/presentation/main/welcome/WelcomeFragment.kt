/*
 * Welcome screen fragment annotated with R.layout.fragment_welcome. onViewReady styles the
 * registration and authorization buttons, merges their throttled click completables into one
 * subscription, and attaches a WelcomeClickListener to each. The SettingsViewModel is resolved
 * from Koin and exposed as the base view model type. renderState reads the WelcomeViewState and
 * navigates to the login or registration screen.
 */
package de.selreria.app.presentation.main.welcome

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.dashboard.NavigationHelper
import app.ui.styleGradientButton
import app.ui.styleLightPinkButton
import app.viewmodel.BaseViewModel
import app.ui.login.GoToFirstStepRegistrationScreen as NavigateToRegistrationAction
import app.welcome.SettingsViewModel
import app.welcome.WelcomeClickListener
import app.welcome.WelcomeViewState
import de.selreria.app.R
import dialog.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel
import app.ui.flipY as throttleClicks
import io.reactivex.internal.operators.completable.CompletableMergeArray as MergedCompletable

@TypeValue(R.layout.fragment_welcome)
class WelcomeFragment : BaseFragment<WelcomeViewState, BaseViewModel<WelcomeViewState>>() {

    /**
     * The lazy delegate defers the Koin lookup until first access, so getViewModel and every later
     * read share one instance per fragment.
     */
    private val viewModel: SettingsViewModel by lazy {
        getKoinViewModel<SettingsViewModel>()
    }

    override fun getViewModel(): BaseViewModel<WelcomeViewState> = viewModel

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The buttons are looked up in the inflated view each time they are used. Styling runs
        // before the click streams and listeners below are attached.
        requireView().findViewById<View>(R.id.btnRegistration).styleGradientButton()
        requireView().findViewById<View>(R.id.btnAuthorization).styleLightPinkButton()

        // Both buttons run in parallel, the second one starting 250 ms later
        addDisposables(
            MergedCompletable(
                arrayOf(
                    requireView()
                        .findViewById<View>(R.id.btnRegistration)
                        .throttleClicks(duration = 500L),
                    requireView()
                        .findViewById<View>(R.id.btnAuthorization)
                        .throttleClicks(250L, 500L)
                )
            ).subscribe()
        )

        // The same ids are read here as AppCompatTextView, so the layout views must be of that
        // type. The index, 0 for registration and 1 for authorization, is the only value that
        // tells the two listeners apart.
        requireView().findViewById<AppCompatTextView>(R.id.btnRegistration)
            .setOnClickListener(WelcomeClickListener(this, 0))
        requireView().findViewById<AppCompatTextView>(R.id.btnAuthorization)
            .setOnClickListener(WelcomeClickListener(this, 1))
    }

    override fun renderState(viewState: WelcomeViewState) {
        // Each event acts only when getContentIfNotHandled returns non-null. Login navigation goes
        // through NavigationHelper with an action id, while registration builds
        // NavigateToRegistrationAction from the event's content.
        viewState.goToLoginScreen?.getContentIfNotHandled()?.let {
            NavigationHelper.navigate(R.id.go_to_login_screen, findNavController())
        }

        viewState.goToRegistrationScreen?.getContentIfNotHandled()?.let {
            findNavController().navigate(NavigateToRegistrationAction(it))
        }
    }

    override fun onViewDestroyed() {}
}
