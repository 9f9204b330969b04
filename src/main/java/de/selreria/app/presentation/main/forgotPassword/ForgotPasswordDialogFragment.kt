/*
 * Shows a bottom sheet for restoring a password, backed by a ForgotPasswordViewModel that Koin
 * builds from the navigation arguments. The view model pushes ForgotPasswordViewState objects.
 * renderState handles each optional event field in turn: a loader opens a progress dialog, while
 * an error or a success first closes the tracked dialogs and then shows a dialog. The email event
 * pre-fills the field and starts watching it for changes. Button taps and text changes are routed
 * back through handler objects bound to this fragment.
 */
package de.selreria.app.presentation.main.forgotPassword

import android.os.Bundle
import annotations.TypeValue
import app.base.BaseBottomSheetFragment
import app.callbacks.ActionConsumer
import app.ui.listeners.ClickHandler
import app.matching.MatchingActions
import app.ui.components.ProgressDialog
import app.ui.mapStringValue
import app.ui.showAlertDialog
import app.ui.showFragmentErrorDialog
import app.ui.styleGradientButton
import app.ui.styleOutlinedButton
import app.ui.textChanges
import app.viewmodel.BaseViewModel
import de.selreria.app.R
import forgotpassword.nav.DialogDismissListener
import forgotpassword.nav.ForgotPasswordDialogFragmentArgs
import forgotpassword.nav.ForgotPasswordViewModel
import forgotpassword.nav.ForgotPasswordViewState
import kotlinx.android.synthetic.main.fragment_forgot_password.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@TypeValue(R.layout.fragment_forgot_password)
class ForgotPasswordDialogFragment : BaseBottomSheetFragment<ForgotPasswordViewState, BaseViewModel<ForgotPasswordViewState>>() {

    companion object {
        const val requestCode = 0
    }

    private val viewModel: ForgotPasswordViewModel by viewModel {
        // This runs only on first access to viewModel, and arguments!! throws if the fragment was
        // created without a bundle.
        parametersOf(ForgotPasswordDialogFragmentArgs.fromBundle(arguments!!).forgotPasswordDataModel)
    }

    override fun getViewModel(): BaseViewModel<ForgotPasswordViewState> {
        return viewModel
    }

    override fun renderState(viewState: ForgotPasswordViewState) {
        viewState as ForgotPasswordViewState

        viewState.showLoader?.getContentIfNotHandled()?.let {
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }
        viewState.showError?.getContentIfNotHandled()?.let {
            // Closes dialogs registered with addDialog, such as the loader's progress dialog, so
            // the error dialog is not shown underneath it.
            dismissDialogs()
            showFragmentErrorDialog(this, it)
        }
        viewState.success?.getContentIfNotHandled()?.let {
            dismissDialogs()
            showAlertDialog(
                requireContext(), null, getString(R.string.status_message_password_restore_success),
                false,
                DialogDismissListener(this@ForgotPasswordDialogFragment)
            )
        }
        viewState.email?.getContentIfNotHandled()?.let {
            // An empty email leaves the field untouched, but the change stream below is still
            // started.
            if (it.isNotEmpty()) {
                etEmail.setText(it)
            }
            // The flag is evaluated after any setText above, so it is true when an email was just
            // filled in and false when the field is blank.
            addDisposables(
                etEmail
                    .textChanges(etEmail.text.toString().isNotEmpty())
                    .mapStringValue()
                    .map(MatchingActions(this@ForgotPasswordDialogFragment))
                    .subscribe(ActionConsumer(this@ForgotPasswordDialogFragment))
            )
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        etEmail.styleOutlinedButton()
        btnRestore.styleGradientButton()
        btnRestore.setOnClickListener(ClickHandler(this@ForgotPasswordDialogFragment))
    }
}
