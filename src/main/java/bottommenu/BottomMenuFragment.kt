/*
 * Shows a four-item bottom menu whose clicks are sent as events to BottomMenuViewModel, and whose
 * rendered state drives navigation and the chat badge. The click streams are subscribed in
 * onViewReady and kept through addDisposables. The view model turns each event into a reducer, and
 * each resulting BottomMenuViewState comes back through renderState. There, a non-null badge value
 * updates the chat counter, and any goTo flag with non-null data navigates to its destination. All
 * four navigations share one lazily created NavOptions.Builder with fade animations.
 */
package bottommenu

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.events.BasicEvent as ChatDashboardEvent
import app.events.SimpleEvent as DashboardEvent
import app.events.PlainEvent as MatchingEvent
import app.events.BareEvent as RadarEvent
import app.events.UiEvent
import app.viewmodel.BaseViewModel
import com.jakewharton.rxbinding3.view.clicks
import de.selreria.app.R
import dialog.BaseFragment
import kotlinx.android.synthetic.main.fragment_bottom_menu.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.navigate

@TypeValue(R.layout.fragment_bottom_menu)
class BottomMenuFragment : BaseFragment<BottomMenuViewState, BaseViewModel<BottomMenuViewState>>() {

    /**
     * The base class gets the Koin-provided view model through bottomMenuViewModel, which only
     * forwards to menuViewModel.
     */
    override fun getViewModel(): BaseViewModel<BottomMenuViewState> = bottomMenuViewModel

    private val menuViewModel by viewModel<BottomMenuViewModel>()

    val bottomMenuViewModel: BottomMenuViewModel
        get() = menuViewModel

    /**
     * Built on the first read of cachedNavOptions, so every later navigation reuses this same
     * builder instance.
     */
    private val navOptionsLazy = lazy { createNavOptions() }

    /**
     * Typed as Any, so getNavOptions has to cast it back to NavOptions.Builder.
     */
    private val cachedNavOptions: Any
        get() = navOptionsLazy.value

    override fun renderState(viewState: BottomMenuViewState) {

        // Runs only when both the Resource and its data are non-null, and the count is passed on
        // unchanged.
        viewState.chatDashboardBadge?.data?.let {
            bvChatDashboard.setCounter(it)
        }

        // The four checks are independent, so a state with several flags set makes several
        // navigate calls in this order: dashboard, matching, radar, chat.
        viewState.goToDashboardScreen?.data?.let {
            navigate(
                navController = findNavController(),
                id = R.id.dashboardScreen,
                args = null,
                isSingleTop = true,
                isLaunchedFromDeepLink = true,
                navOptions = getNavOptions(),
            )
        }

        viewState.goToMatchingScreen?.data?.let {
            navigate(
                navController = findNavController(),
                id = R.id.matchingScreen,
                args = null,
                isSingleTop = true,
                isLaunchedFromDeepLink = true,
                navOptions = getNavOptions(),
            )
        }

        viewState.goToRadarScreen?.data?.let {
            navigate(
                navController = findNavController(),
                id = R.id.radarScreen,
                args = null,
                isSingleTop = true,
                isLaunchedFromDeepLink = true,
                navOptions = getNavOptions(),
            )
        }

        viewState.goToChatScreen?.data?.let {
            navigate(
                navController = findNavController(),
                id = R.id.chatDashboardScreen,
                args = null,
                isSingleTop = true,
                isLaunchedFromDeepLink = true,
                navOptions = getNavOptions(),
            )
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // All four subscriptions go to addDisposables together, and each click emits a fixed event
        // object that carries no data about the click.
        addDisposables(

            menuItemDashboard.clicks()
                .subscribe {
                    menuViewModel.handleEvent(DashboardEvent)
                },

            menuItemMatching.clicks()
                .subscribe {
                    menuViewModel.handleEvent(MatchingEvent)
                },

            menuItemRadar.clicks()
                .subscribe {
                    menuViewModel.handleEvent(RadarEvent)
                },

            menuItemChatDashboard.clicks()
                .subscribe {
                    menuViewModel.handleEvent(ChatDashboardEvent)
                },
        )
    }

    override fun onViewDestroyed() {}

    /**
     * Returns the builder without building it; enter and pop-enter fade in, while exit and
     * pop-exit fade out.
     */
    private fun createNavOptions() = NavOptions.Builder()
        .setEnterAnim(R.anim.fade_in)
        .setExitAnim(R.anim.fade_out)
        .setPopEnterAnim(R.anim.fade_in)
        .setPopExitAnim(R.anim.fade_out)

    /**
     * Dashboard, matching and radar events are matched by equality; every other UiEvent, including
     * the chat one, falls to the chat dashboard item.
     */
    fun getMenuItemView(event: UiEvent): View = when (event) {
        DashboardEvent -> menuItemDashboard
        MatchingEvent -> menuItemMatching
        RadarEvent -> menuItemRadar
        else -> menuItemChatDashboard
    }

    /**
     * The cast holds because navOptionsLazy only ever yields the builder from createNavOptions.
     */
    fun getNavOptions(): NavOptions.Builder {
        return (cachedNavOptions as NavOptions.Builder)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
