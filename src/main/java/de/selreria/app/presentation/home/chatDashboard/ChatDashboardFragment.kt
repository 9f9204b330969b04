/*
 * Shows the chat dashboard with four cards (likes, gifts, matches and chats), each listing its
 * items under a badge count. The data is requested once per fragment instance in onCreate. After
 * that, renderState draws whatever state DashboardViewModel pushes. Clicks on the cards go to
 * DashboardEventHandler objects. The go-to events in the state are consumed once and acted on only
 * while the dashboard is still the current navigation destination.
 */
package de.selreria.app.presentation.home.chatDashboard

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.base.BaseMenuFragment
import com.jakewharton.rxbinding3.view.clicks
import app.dashboard.DashboardEventHandler
import app.dashboard.DashboardViewModel
import app.dashboard.ChatDashboardViewState as DashboardViewState
import app.dashboard.NavigationHelper
import de.selreria.app.R
import app.events.BasicEvent as ChatsSelected
import app.viewmodel.BaseViewModel
import app.events.UiEvent
import kotlinx.android.synthetic.main.fragment_chat_dashboard.*
import app.blocking.ConversationItem
import app.blocking.MatchItem
import app.blocking.RatingItem
import org.koin.androidx.viewmodel.ext.android.viewModel

@TypeValue(R.layout.fragment_chat_dashboard)
internal class ChatDashboardFragment : BaseMenuFragment<DashboardViewState, BaseViewModel<DashboardViewState>>() {

    /**
     * Renames the property getter on the JVM. Its default name, getViewModel, would clash with the
     * parameterless getViewModel() override below.
     */
    @get:JvmName("getDashboardViewModel")
    val viewModel by viewModel<DashboardViewModel>()

    override fun getViewModel(): BaseViewModel<DashboardViewState> = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewReady, so a view rebuilt for the same fragment
        // instance does not request the dashboard again.
        viewModel.updateDashboard()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Each card's clicks go to their own handler, built with this fragment and an index: 0 for
        // likes, 1 for gifts, 2 for matches and 3 for chats.
        addDisposables(
            cvLikes.clicks().subscribe(DashboardEventHandler(this, 0)),
            cvGifts.clicks().subscribe(DashboardEventHandler(this, 1)),
            cvMatches.clicks().subscribe(DashboardEventHandler(this, 2)),
            cvChats.clicks().subscribe(DashboardEventHandler(this, 3)),
        )
    }

    override fun renderState(viewState: DashboardViewState) {
        // Unlike the events below, this is read without getContentIfNotHandled(), so every render redraws all four
        // cards with their badge counts.
        viewState.dashboardModel?.run {
            // Each list is copied into a new ArrayList of wrapper items. Likes and gifts both use
            // RatingItem, matches use MatchItem and conversations use ConversationItem. Each
            // card's counter comes from the matching badgesModel field.
            cvLikes.setItems(
                items = likes.mapTo(ArrayList()) { RatingItem(it) },
                counter = this.badgesModel.likes
            )

            cvGifts.setItems(
                items = gifts.mapTo(ArrayList()) { RatingItem(it) },
                counter = this.badgesModel.gifts
            )

            cvMatches.setItems(
                items = matches.mapTo(ArrayList()) { MatchItem(it) },
                counter = this.badgesModel.matches
            )

            cvChats.setItems(
                items = conversations.mapTo(ArrayList()) { ConversationItem(it) },
                counter = this.badgesModel.conversations
            )

        }
        // User ids come as a one-shot event, so subscribeUsers runs once for each emission.
        viewState.userIds?.getContentIfNotHandled()?.run {
            subscribeUsers(this)
        }
        viewState.goToReceivedLikesListScreen?.getContentIfNotHandled()?.let {
            // Navigates only while the dashboard is the current destination. If an earlier event
            // already moved to another screen, or there is no current destination, the event is
            // still consumed and then dropped.
            findNavController().currentDestination?.id?.let {
                if (it == R.id.chatDashboardScreen) {
                    NavigationHelper.navigate(R.id.go_to_likes_list_screen, findNavController())
                }
            }
        }

        // Same destination guard, for the gifts list.
        viewState.goToGiftsListScreen?.getContentIfNotHandled()?.let {
            findNavController().currentDestination?.id?.let {
                if (it == R.id.chatDashboardScreen) {
                    NavigationHelper.navigate(R.id.go_to_gifts_list_screen, findNavController())
                }
            }
        }

        // Same destination guard, for the matches list.
        viewState.goToMatchesListScreen?.getContentIfNotHandled()?.let {
            findNavController().currentDestination?.id?.let {
                if (it == R.id.chatDashboardScreen) {
                    NavigationHelper.navigate(R.id.go_to_matches_list_screen, findNavController())
                }
            }
        }

        // Same destination guard, for the chats list.
        viewState.goToChatsListScreen?.getContentIfNotHandled()?.let {
            findNavController().currentDestination?.id?.let {
                if (it == R.id.chatDashboardScreen) {
                    NavigationHelper.navigate(R.id.go_to_chats_list_screen, findNavController())
                }
            }
        }

    }

    /**
     * The menu event for this screen is BasicEvent, imported under the alias ChatsSelected.
     */
    override fun getMenu(): UiEvent = ChatsSelected

    companion object {
        const val INITIAL_VALUE = 0
    }

}
