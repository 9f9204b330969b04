/*
 * Lists the users the current user has blocked in a two-column grid and lets them unblock a user
 * or open a profile. onViewReady attaches the adapter, registers an event hook that routes unblock
 * clicks and item clicks to separate handlers, and asks BlockedUsersViewModel to load the list.
 * renderState refills the grid or shows a placeholder when the list is empty, asks for
 * confirmation before unblocking, reloads on request, and handles the loader, errors and profile
 * navigation.
 */
package de.selreria.app.presentation.home.settings.items.blockedUsers

import adapter2.WrappedItemAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.TypeValue
import app.base.BaseClickFragment
import app.ui.components.ProgressDialog
import app.ui.gone
import app.ui.visible
import app.blocking.BlockedUserItem
import app.ui.listeners.ClickHandler
import app.ui.showFragmentErrorDialog
import app.ui.showTextDialog
import app.viewmodel.BaseViewModel
import de.selreria.app.R
import de.selreria.app.other.custom.views.CustomToolbarView
import org.koin.androidx.viewmodel.ext.android.viewModel
import blocked.BlockedUserClickHandler
import app.blockedusers.BlockedUsersViewModel
import app.blockedusers.BlockedUsersViewState
import blocked.UnblockClickHandler
import blocked.UnblockConfirmHandler

@TypeValue(R.layout.fragment_blocked_users)
class BlockedUsersFragment : BaseClickFragment<BlockedUsersViewState, BlockedUsersViewModel>() {

    @get:JvmName("viewModelProperty")
    private val viewModel: BlockedUsersViewModel by viewModel()
    var adapter: WrappedItemAdapter<BlockedUserItem>? = null

    override fun getViewModel(): BlockedUsersViewModel = viewModel

    override fun getClickableView(): View =
        requireView().findViewById<CustomToolbarView>(R.id.toolbar).backViewArea

    override fun onViewReady(savedInstanceState: Bundle?) {
        getClickableView().setOnClickListener(
            ClickHandler(this)
        )

        // The adapter is created only once per fragment instance and reused when the view is
        // recreated.
        if (adapter == null) {
            adapter = WrappedItemAdapter<BlockedUserItem>()
        }

        // Two columns per row.
        requireView().findViewById<RecyclerView>(R.id.rvBlockedUsers).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rvBlockedUsers).adapter = adapter
        adapter!!.addEventHook(
            BlockedUserItem.BlockedUserEventHook(
                UnblockClickHandler(this),
                BlockedUserClickHandler(this)
            )
        )

        // Loading runs on every view creation, so the list is fetched again each time a new view
        // is built.
        viewModel.loadBlockedUsers()
    }

    override fun onViewDestroyed() = Unit

    override fun renderState(state: BlockedUsersViewState) {
        // Each non-null field with non-null data triggers its branch; a fresh list first closes
        // the progress dialog and then replaces all items.
        state.blockedUsers?.data?.let {
            dismissDialogs()
            adapter?.let { adapter ->
                adapter.clearItems()
                adapter.setItems(it.map {
                    BlockedUserItem(
                        userModel = it
                    )
                })
                // Checked after setItems, so an empty result hides the grid and shows the
                // placeholder group instead, and a non-empty result does the reverse.
                if (adapter.getItems().isEmpty()) {
                    requireView().findViewById<View>(R.id.rvBlockedUsers).gone()
                    requireView().findViewById<View>(R.id.groupPlaceholder).visible()
                } else {
                    requireView().findViewById<View>(R.id.rvBlockedUsers).visible()
                    requireView().findViewById<View>(R.id.groupPlaceholder).gone()
                }
            }
        }
        state.showUnblockDialog?.data?.let {
            // The ### marker in the message is replaced by the user's name, so "Unblock ###?"
            // would read "Unblock user42?"; confirming passes that same user to
            // UnblockConfirmHandler.
            showTextDialog(
                requireContext(),
                title = getString(R.string.blocked_users_settings_unblock_popup_header),
                message = getString(R.string.blocked_users_settings_unblock_popup_msg)
                    .replace("###", it.userName),
                btnPosText = getString(R.string.buttons_ok),
                btnNegText = getString(R.string.buttons_cancel),
                listener = UnblockConfirmHandler(this@BlockedUsersFragment, it)
            )
        }
        state.reloadBlockedUsers?.data?.let {
            // The progress dialog is closed before the list is requested again.
            dismissDialogs()
            viewModel.loadBlockedUsers()
        }
        state.showLoader?.data?.let {
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }
        state.showError?.data?.let {
            dismissDialogs()
            showFragmentErrorDialog(this@BlockedUsersFragment, it)
        }
        state.goToUserProfileScreen?.data?.let {
            // BlockedUsersFragmentDirections is the Navigation Safe Args class for this screen,
            // and it passes the profile data as a typed argument.
            findNavController().navigate(
                BlockedUsersFragmentDirections.goToUserProfile(getUserProfileDataModel = it)
            )
        }
    }
}
