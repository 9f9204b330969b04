package de.selreria.app.presentation.home.matchConfirm

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.base.BaseMenuFragment
import com.jakewharton.rxbinding3.view.clicks
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetMatchedUserDataModel
import kotlinx.android.synthetic.main.fragment_match_confirm.*
import app.match.GoToChatScreenDirections
import match.MatchConfirmEvent
import app.match.MatchConfirmFragmentArgs
import app.match.MatchConfirmViewModel
import app.match.MatchConfirmViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.loadLocalImage
import ui.showFragmentErrorDialog
import ui.styleGradientButton
import ui.styleLightPinkButton
import util.getColorCompat

@TypeValue(R.layout.fragment_match_confirm)
class MatchConfirmFragment : BaseMenuFragment() {

    private val viewModel by viewModel<MatchConfirmViewModel> {
        // The view model is built from the matched-user model passed in the navigation arguments.
        // requireArguments throws if the fragment has no arguments.
        parametersOf(MatchConfirmFragmentArgs.fromBundle(requireArguments()).getMatchedUserDataModel)
    }
    /**
     * Holds the last rendered model so it can be bound again when the view is recreated.
     */
    private var matchedUser: GetMatchedUserDataModel? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun provideViewModel() = viewModel

    override fun renderState(state: MatchConfirmViewState) {

        state.data?.data?.also { model ->
            matchedUser = model
            bindUsers(model)
        }

        state.showLoader?.data?.also {
            showProgressDialog(getColorCompat(requireContext(), R.color.colorPrimary))
        }

        state.showError?.data?.also { e ->
            dismissDialogs()
            showFragmentErrorDialog(e)
        }

        state.goToUserChatScreen?.data?.also { model ->
            val directions = GoToChatScreenDirections(model)
            findNavController().navigate(directions)
        }
    }

    override fun onViewReady(savedInstance: Bundle?) {
        btnStartChat.styleGradientButton()
        btnBack.styleLightPinkButton()

        // Registering both click subscriptions with addDisposables ties their lifetime to the base
        // fragment's cleanup.
        addDisposables(
            btnStartChat.clicks().subscribe { viewModel.trigger(MatchConfirmEvent.GoToChat) },
            btnBack.clicks().subscribe { viewModel.trigger(MatchConfirmEvent.GoBackToMatchesList) }
        )

        // This is null until the first state arrives. After that, the recreated views get the last
        // model again.
        matchedUser?.apply(::bindUsers)
    }

    override fun isAdminChat(): Boolean {
        return true
    }

    fun bindUsers(model: GetMatchedUserDataModel) {
        ivLeftUser.loadLocalImage(model.userModel.profileImage)
        ivRightUser.loadLocalImage(model.opponentModel.profileImage)

        tvLeftUserInfo.text = model.userModel.userInfo
        tvRightUserInfo.text = model.opponentModel.userInfo
    }

    override fun onViewDestroyed() {
    }

}
