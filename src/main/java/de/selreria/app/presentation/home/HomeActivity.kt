/*
 * Hosts the navigation container and the bottom menu, and turns one-shot events in HomeViewState
 * into navigation or a dialog. A notification model is parsed from the "NODE_NOTIFICATION_MODEL"
 * intent extra. For the launch intent it becomes the view model's construction parameter. For
 * later intents it goes to a NotificationRunnable run on the UI thread. SocketService runs from
 * onCreate to onDestroy. The bottom menu fragment is added once in setUp, and onResult then finds
 * it to highlight the chosen item and move its indicator line, while onLoadingChanged hides the
 * whole menu during loading.
 */
package de.selreria.app.presentation.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.transition.TransitionManager
import app.base.LoginCallbacks
import app.base.ui.BaseActivity
import app.chat.ChatFragmentArgs
import app.ui.parseNotification
import app.ui.NotificationRunnable
import adminchat.AdminChatFragmentArgs
import annotations.TypeValue
import bottommenu.BottomMenuFragment
import app.events.UiEvent as BottomMenuItem
import de.selreria.app.R
import de.selreria.app.other.services.SocketService
import de.selreria.app.presentation.home.premium.specialOfferDialog.SpecialOfferDialogFragment
import kotlinx.android.synthetic.main.activity_home.*
import app.match.MatchConfirmFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.navigation.DashboardNavOptions
import ui.navigation.HomeViewState
import ui.navigation.NotificationViewModel

@TypeValue(R.layout.activity_home)
class HomeActivity : BaseActivity<HomeViewState, NotificationViewModel>(), LoginCallbacks {

    override fun renderState(viewState: HomeViewState) {
        viewState as HomeViewState

        // Each target goes through getContentIfNotHandled, so a re-rendered state navigates only
        // when that call returns non-null content.
        viewState.goToMatchConfirmScreen?.getContentIfNotHandled()?.let {
            findNavController(R.id.container).navigate(
                R.id.matchConfirmScreen,
                MatchConfirmFragmentArgs(getMatchedUserDataModel = it).toBundle()
            )
        }

        viewState.goToChatScreen?.getContentIfNotHandled()?.let {
            // Moves to the dashboard destination with DashboardNavOptions before opening the chat,
            // so the chat screen is opened from the dashboard.
            findNavController(R.id.container).navigate(R.id.dashboardScreen, null, navOptions(DashboardNavOptions))

            findNavController(R.id.container).navigate(
                R.id.chatScreen,
                ChatFragmentArgs(getChatDataModel = it).toBundle()
            )
        }

        viewState.goToAdminChatScreen?.getContentIfNotHandled()?.let {
            findNavController(R.id.container).navigate(
                R.id.adminChatScreen,
                AdminChatFragmentArgs(getChatDataModel = it).toBundle()
            )
        }

        viewState.goToGiftsListScreen?.getContentIfNotHandled()?.let {
            findNavController(R.id.container).navigate(R.id.giftsListScreen)
        }

        viewState.goToSpecialOfferScreen?.getContentIfNotHandled()?.let {
            // The dialog gets an empty arguments Bundle. Its transaction is added to the back
            // stack before show commits it under the tag "Diag".
            SpecialOfferDialogFragment().apply {
                arguments = Bundle()
            }.show(
                supportFragmentManager.beginTransaction()
                    .addToBackStack(null), "Diag"
            )
        }
    }

    override fun setUp(savedInstanceState: Bundle?) {
        val cur = supportFragmentManager.findFragmentById(R.id.bottomMenu)
        // Adds the menu only when none is attached yet, so a fragment restored after recreation is
        // not added twice. commitNow attaches it right away, which lets onResult find it by id.
        cur ?: supportFragmentManager.beginTransaction().add(R.id.bottomMenu, BottomMenuFragment(), "BOTTOM_MENU_SCREEN_TAG").commitNow()
    }

    private val viewModel: NotificationViewModel by viewModel {
        // The lazy delegate reads the launch intent's extra on first access, so later intents do
        // not change this parameter.
        parametersOf(parseNotification(intent.getStringExtra("NODE_NOTIFICATION_MODEL")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started as a foreground service and paired with stopService in onDestroy, so the socket
        // service lasts only as long as this activity.
        ContextCompat.startForegroundService(this, Intent(this, SocketService::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        stopService(Intent(this, SocketService::class.java))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent may be null, and then null is passed to parseNotification.
        val notificationModel = parseNotification(intent?.extras?.getString("NODE_NOTIFICATION_MODEL"))
        runOnUiThread(NotificationRunnable(this, notificationModel))
    }

    override fun createViewModel() = viewModel

    override fun onResult(menuItem: BottomMenuItem?) {
        val menu = supportFragmentManager.findFragmentById(R.id.bottomMenu) as BottomMenuFragment?
        menu?.let {
            val allViews = listOf(
                it.view?.findViewById<AppCompatImageView>(R.id.menuItemDashboard),
                it.view?.findViewById<AppCompatImageView>(R.id.menuItemMatching),
                it.view?.findViewById<AppCompatImageView>(R.id.menuItemRadar),
                it.view?.findViewById<AppCompatImageView>(R.id.menuItemChatDashboard)
            )
            for (view in allViews) {
                // All four item views must exist; if any is missing, the !! throws. Every item is
                // cleared before one is selected.
                view!!.isSelected = false
            }

            // A null item leaves every menu item unselected and the line where it was.
            if (menuItem != null) {
                it.getMenuItemView(menuItem).isSelected = true
                val selectedMenuItemView = it.getMenuItemView(menuItem)
                // Starts the transition before the constraints change, so the line's move to the
                // new item is animated.
                TransitionManager.beginDelayedTransition(
                    it.view?.findViewById<ViewGroup>(R.id.menuContainer) as ViewGroup
                )
                val selectedLineView = it.view?.findViewById<View>(R.id.viewLine)?.layoutParams as ConstraintLayout.LayoutParams
                selectedLineView.apply {
                    // Tying both the start and the end of the line to the selected item makes the
                    // line span that item's width.
                    startToStart = selectedMenuItemView.id
                    endToEnd = selectedMenuItemView.id
                }
                // Setting the params again makes the view lay out with the new constraints.
                it.view?.findViewById<View>(R.id.viewLine)?.layoutParams = selectedLineView
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the menu also gives up its layout space while loading.
        bottomMenu.visibility = if (isLoading) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
