/*
 * Shows a confirmed match with both users' images and info, plus buttons to open a chat or return
 * to the matches list. The view model is built with the matched-user model taken from the
 * navigation arguments. renderState caches and binds that model, adds a progress dialog, or
 * dismisses dialogs and shows an error, and it navigates when the state asks. onViewReady styles
 * the buttons, turns clicks into view-model events and rebinds any cached model.
 */
package de.selreria.app.presentation.home.matchConfirm

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.base.BaseMenuFragment
import com.jakewharton.rxbinding3.view.clicks
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetMatchedUserDataModel
import kotlinx.android.synthetic.main.fragment_match_confirm.*
import app.match.GoToChatScreen as GoToChatScreenDirections
import match.MatchConfirmEvent
import app.match.MatchConfirmFragmentArgs
import app.match.MatchConfirmViewModel
import app.match.MatchConfirmViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.loadLocalImage
import app.ui.showFragmentErrorDialog
import app.ui.styleGradientButton
import app.ui.styleLightPinkButton
import app.ui.components.ProgressDialog
import app.viewmodel.BaseViewModel

@TypeValue(R.layout.fragment_match_confirm)
class MatchConfirmFragment : BaseMenuFragment<MatchConfirmViewState, BaseViewModel<MatchConfirmViewState>>() {

    val viewModel by viewModel<MatchConfirmViewModel> {
        parametersOf(MatchConfirmFragmentArgs.fromBundle(requireArguments()).getMatchedUserDataModel)
    }
    /**
     * Kept so that a recreated view can be refilled in onViewReady without waiting for a new
     * state.
     */
    private var matchedUser: GetMatchedUserDataModel? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getViewModel(): BaseViewModel<MatchConfirmViewState> = viewModel

    override fun renderState(state: MatchConfirmViewState) {

        state.data?.data?.also { model ->
            matchedUser = model
            bindUsers(model)
        }

        state.showLoader?.data?.also {
            // Each loader state adds another dialog; only the error branch here dismisses them.
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }

        state.showError?.data?.also { e ->
            dismissDialogs()
            showFragmentErrorDialog(e)
        }

        state.goToUserChatScreen?.data?.also { model ->
            val directions = GoToChatScreenDirections(model.toGetChatDataModel())
            findNavController().navigate(directions)
        }
        state.goToMatchesListScreen?.data?.also {
            findNavController().navigate(R.id.go_to_matches_list_screen)
        }
    }

    override fun onViewReady(savedInstance: Bundle?) {
        btnStartChat.styleGradientButton()
        btnBack.styleLightPinkButton()

        addDisposables(
            btnStartChat.clicks().subscribe { viewModel.trigger(MatchConfirmEvent.GoToChat) },
            btnBack.clicks().subscribe { viewModel.trigger(MatchConfirmEvent.GoBackToMatchesList) }
        )

        // Null on first creation, so nothing is bound until renderState delivers a model.
        matchedUser?.apply(::bindUsers)
    }

    override fun showsLoading(): Boolean {
        return true
    }

    /**
     * The left side always shows the current user and the right side the opponent.
     */
    fun bindUsers(model: GetMatchedUserDataModel) {
        ivLeftUser.loadLocalImage(model.userModel.profileImage)
        ivRightUser.loadLocalImage(model.opponentModel.profileImage)

        tvLeftUserInfo.text = model.userModel.getUserInfo()
        tvRightUserInfo.text = model.opponentModel.getUserInfo()
    }

    override fun onViewDestroyed() {
    }

}
