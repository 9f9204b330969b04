/*
 * Renders the dashboard's view state: the matches and chats cards, the premium status line, the
 * welcome, intro and special-offer dialogs, and navigation to six other screens. onCreate starts
 * the dashboard use case once for the fragment instance. onViewReady wires the card clicks to
 * DashboardClickAction and then asks the view model for the intro. Everything after that reaches
 * the screen only through renderState, which acts on each field of DashboardViewState that carries
 * a value. Navigation runs only while the controller is still on the dashboard destination.
 */
package de.selreria.app.presentation.home.dashboard

import android.os.Bundle
import androidx.core.view.OneShotPreDrawListener
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.base.BaseIntroFragment
import app.dashboard.NavigationHelper
import app.dashboardscreen.DashboardClickAction
import app.dashboard2.DashboardIntroTask
import app.dashboard2.DashboardViewModel
import app.dashboard2.DashboardViewState
import app.dashboard2.ShowDashboardIntroAction
import app.dashboard2.ShowWelcomeDialogAction
import app.events.SimpleEvent
import app.events.UiEvent
import app.ui.formatDate
import app.ui.subscribeIoObserveMain
import app.welcome2.WelcomeDialog
import app.blocking.ConversationItem
import app.blocking.MatchItem
import com.jakewharton.rxbinding3.view.clicks
import de.selreria.app.R
import de.selreria.app.presentation.home.premium.specialOfferDialog.SpecialOfferDialogFragment
import kotlinx.android.synthetic.main.fragment_dashboard.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.view.View

@TypeValue(R.layout.fragment_dashboard)
class DashboardFragment : BaseIntroFragment<DashboardViewState, DashboardViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // region: Dependency -------------------------------------------------
    private val dashboardViewModel by viewModel<DashboardViewModel>()
    // endregion

    // region: Initialisations --------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, not onViewReady, so recreating the view does not start the use
        // case again. onErrorComplete turns a failure into plain completion, so the bare
        // subscribe() never receives an error. The disposable is handed to the view model, not to
        // the fragment.
        dashboardViewModel.addDisposables(dashboardViewModel.getDashboardUseCase.execute()
            .subscribeIoObserveMain()
            .onErrorComplete()
            .subscribe()
        )
    }

    override fun getViewModel(): DashboardViewModel {
        return dashboardViewModel
    }
    // endregion

    // region: State Renderer ---------------------------------------------
    override fun renderState(viewState: DashboardViewState) {
        // With no dashboardModel, both cards keep their previous items. Each counter comes from
        // badgesModel, not from the list size.
        viewState.dashboardModel?.let { model ->
            cvMatches.setItems(
                items = model.matches.map { MatchItem(it) },
                counter = model.badgesModel.matches
            )
            cvChats.setItems(
                items = model.conversations.map { ConversationItem(it) },
                counter = model.badgesModel.conversations
            )
        }

        // Each `.data` read in this method is null when nothing is pending, so a branch runs only
        // when its field carries data.
        viewState.userIds?.data?.let { subscribeUsers(it) }

        // Confirming the dialog goes to ShowWelcomeDialogAction. Closing it goes to
        // ShowDashboardIntroAction, so the intro can follow the welcome dialog.
        viewState.showWelcomeDialog?.data?.let {
            WelcomeDialog(
                requireContext(),
                onClickListener = ShowWelcomeDialogAction(this),
                onCloseListener = ShowDashboardIntroAction(this@DashboardFragment)
            ).show()
            // The popup of a passed special-offer date has shown: the next date is scheduled, so it
            // shows once.
            dashboardViewModel.setNextSpecialOfferDate()
        }

        viewState.showDashboardIntro?.data?.let {
            val rootView: View = svDashboard
            // The listener fires once, just before the next draw of svDashboard, and then removes
            // itself. By then the views are laid out, so the intro task sees real view positions.
            OneShotPreDrawListener.add(
                rootView,
                DashboardIntroTask(
                    rootView,
                    this
                )
            )
        }

        // A present premiumModel whose value is null means a free user. Otherwise the text is the
        // "account to" string followed by the expiration date, formatted as
        // day.month.four-digit-year.
        viewState.premiumModel?.let { premium ->
            val model = premium.value
            if (model == null) {
                tvPremiumStatus.setText(R.string.dashboard_screen_free_user)
            } else {
                val date = model.expirationDate?.formatDate("dd.MM.yyyy")
                tvPremiumStatus.text =
                    "${getString(R.string.dashboard_screen_premium_accaunt_to)} $date"
            }
        }

        viewState.goToRadarScreen?.data?.let {
            // The action ids belong to the dashboard destination. If the controller has already
            // left it, for example after a double tap, the event is ignored instead of navigating
            // from the wrong destination.
            if (findNavController().currentDestination?.id == R.id.dashboardScreen) {
                NavigationHelper.navigate(R.id.go_to_radar_screen, findNavController())
            }
        }

        viewState.goToMatchingScreen?.data?.let {
            if (findNavController().currentDestination?.id == R.id.dashboardScreen) {
                NavigationHelper.navigate(R.id.go_to_matching_screen, findNavController())
            }
        }

        viewState.goToMyProfileScreen?.data?.let {
            if (findNavController().currentDestination?.id == R.id.dashboardScreen) {
                NavigationHelper.navigate(R.id.go_to_my_profile_screen, findNavController())
            }
        }

        viewState.goToSettingsScreen?.data?.let {
            if (findNavController().currentDestination?.id == R.id.dashboardScreen) {
                NavigationHelper.navigate(R.id.go_to_settings_screen, findNavController())
            }
        }

        viewState.goToMatchesListScreen?.data?.let {
            if (findNavController().currentDestination?.id == R.id.dashboardScreen) {
                NavigationHelper.navigate(R.id.go_to_matches_list_screen, findNavController())
            }
        }

        viewState.goToChatsListScreen?.data?.let {
            if (findNavController().currentDestination?.id == R.id.dashboardScreen) {
                NavigationHelper.navigate(R.id.go_to_chats_list_screen, findNavController())
            }
        }

        // The dialog is shown through childFragmentManager with an empty argument bundle and the
        // tag "Diag". Adding the transaction to the back stack lets Back remove the dialog.
        viewState.showSpecialOfferDialog?.data?.let {
            val bundle = Bundle()
            val args = SpecialOfferDialogFragment()
            args.arguments = bundle
            val ft = childFragmentManager.beginTransaction()
            ft.addToBackStack(null)
            args.show(ft, "Diag")
        }
    }
    // endregion

    // region: Lifecycle Callbacks ----------------------------------------
    override fun onViewReady(savedInstanceState: Bundle?) {
        // the second argument tells the click action which card was clicked
        addDisposables(
            cvMatches.clicks()
                .subscribe(DashboardClickAction(this, 0)),
            cvChats.clicks()
                .subscribe(DashboardClickAction(this, 1)),
            cvRadar.clicks()
                .subscribe(DashboardClickAction(this, 2)),
            cvMatchingGame.clicks()
                .subscribe(DashboardClickAction(this, 3)),
            cvMyProfile.clicks()
                .subscribe(DashboardClickAction(this, 4)),
            cvSettings.clicks()
                .subscribe(DashboardClickAction(this, 5))
        )
        // This is called after the click subscriptions, so the cards already react when the intro
        // appears.
        dashboardViewModel.showDashboardIntro()
    }

    override fun onViewDestroyed() {
    }

    override fun getMenu(): UiEvent? {
        return SimpleEvent
    }
    //endregion

}
