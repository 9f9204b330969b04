package de.selreria.app.presentation.home.settings.items.blockedUsers

import adapter2.WrappedItemAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.TypeValue
import app.base.BaseClickFragment
import components.showProgressDialog
import extensions.gone
import extensions.visible
import app.blocking.BlockedUserItem
import app.ui.listeners.ClickHandler
import ui.showFragmentErrorDialog
import ui.showTextDialog
import app.viewmodel.BaseViewModel
import de.selreria.app.R
import de.selreria.app.other.custom.views.CustomToolbarView
import org.koin.androidx.viewmodel.ext.android.viewModel
import blocked.BlockedUserClickHandler
import blocked.BlockedUsersViewModel
import blocked.BlockedUsersViewState
import blocked.UnblockClickHandler
import blocked.UnblockConfirmHandler

@TypeValue(R.layout.fragment_blocked_users)
class BlockedUsersFragment : BaseClickFragment<BlockedUsersViewState>() {

    private val viewModel: BlockedUsersViewModel by viewModel()
    var adapter: WrappedItemAdapter<BlockedUserItem>? = null

    override fun provideViewModel(): BaseViewModel<BlockedUsersViewState> = viewModel

    override val clickableView: View
        get() = requireView().findViewById<CustomToolbarView>(R.id.toolbar).backViewArea

    override fun onViewReady(savedInstanceState: Bundle?) {
        clickableView.setOnClickListener(
            ClickHandler(this)
        )

        // The adapter is kept across view recreation, so an earlier list stays attached until the
        // reload below replaces it.
        if (adapter == null) {
            adapter = WrappedItemAdapter<BlockedUserItem>()
        }

        // Blocked users are shown in a two-column grid.
        requireView().findViewById<RecyclerView>(R.id.rvBlockedUsers).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rvBlockedUsers).adapter = adapter
        adapter!!.addEventHook(
            BlockedUserItem.BlockedUserEventHook(
                UnblockClickHandler(this),
                BlockedUserClickHandler(this)
            )
        )

        // The list is fetched again every time the view is created.
        viewModel.loadBlockedUsers()
    }

    override fun onViewDestroyed() = Unit

    override fun renderState(state: BlockedUsersViewState) {
        state.blockedUsers?.data?.let {
            dismissDialogs()
            adapter?.let { adapter ->
                adapter.clearItems()
                adapter.setItems(it.map {
                    BlockedUserItem(
                        entity = it
                    )
                })
                // The list and the placeholder group are switched together in both directions, so
                // a later non-empty result hides the placeholder again.
                if (adapter.items.isEmpty()) {
                    requireView().findViewById<View>(R.id.rvBlockedUsers).gone()
                    requireView().findViewById<View>(R.id.groupPlaceholder).visible()
                } else {
                    requireView().findViewById<View>(R.id.rvBlockedUsers).visible()
                    requireView().findViewById<View>(R.id.groupPlaceholder).gone()
                }
            }
        }
        // "###" in the message is replaced with the user's name. The same user is passed to the
        // confirm handler.
        state.showUnblockDialog?.data?.let {
            requireContext().showTextDialog(
                title = getString(R.string.blocked_users_settings_unblock_popup_header),
                message = getString(R.string.blocked_users_settings_unblock_popup_msg)
                    .replace("###", it.userName),
                okText = getString(R.string.buttons_ok),
                cancelText = getString(R.string.buttons_cancel),
                okListener = UnblockConfirmHandler(this@BlockedUsersFragment, it)
            )
        }
        state.reloadBlockedUsers?.data?.let {
            // Open dialogs are closed before the list is fetched again after the change.
            dismissDialogs()
            viewModel.loadBlockedUsers()
        }
        state.showLoader?.data?.let {
            addDialog(requireContext().showProgressDialog(R.color.colorPrimary))
        }
        state.showError?.data?.let {
            dismissDialogs()
            showFragmentErrorDialog(this@BlockedUsersFragment, it)
        }
        state.goToUserProfile?.data?.let {
            findNavController().navigate(
                BlockedUsersFragmentDirections.goToUserProfile(getUserProfileDataModel = it)
            )
        }
    }
}
