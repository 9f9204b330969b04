/*
 * Runs the account settings screen: it shows MyAccountViewState and sends button clicks to
 * MyAccountViewModel. When a user is present, renderState fills the name fields and builds
 * text-change streams that switch the two save buttons on and off. It also reacts to one-shot
 * flags for loading, errors, success, delete confirmation and navigation by showing dialogs or
 * toasts or by restarting MainActivity. onViewReady styles the inputs and turns clicks into calls
 * to changePassword, changeUserName and requestDeleteAccount. Every subscription is handed to
 * addDisposables.
 */
package de.selreria.app.presentation.home.settings.items.myAccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import annotations.TypeValue
import app.base.BaseClickFragment
import com.jakewharton.rxbinding3.view.clicks
import de.selreria.app.R
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.presentation.main.MainActivity
import app.ui.hideKeyboard
import app.ui.showFragmentErrorDialog
import app.ui.showResourceDialog
import app.ui.styleGradientButton
import app.ui.styleOutlinedButton
import app.ui.textChanges
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import kotlinx.android.synthetic.main.fragment_my_account_settings.*
import app.presentation.myaccount.MyAccountViewModel
import app.presentation.myaccount.MyAccountViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import toasts.showToast
import app.ui.components.ProgressDialog
import app.presentation.myaccount.ConfirmDeleteAccountHandler

@TypeValue(R.layout.fragment_my_account_settings)
class MyAccountSettingsFragment : BaseClickFragment<MyAccountViewState, MyAccountViewModel>() {

    companion object {
        private const val NO_FLAGS = 0
    }

    /**
     * These are lazy, so getString runs only when a message is first needed, which is after the
     * fragment is attached.
     */
    private val incorrectPasswordMessage: String by lazy { getString(R.string.status_message_incorrect_password) }
    private val passwordMismatchMessage: String by lazy { getString(R.string.status_message_password_doesnt_match) }

    @get:JvmName("viewModelProperty")
    private val viewModel: MyAccountViewModel by viewModel()

    override fun getViewModel(): MyAccountViewModel = viewModel

    override fun renderState(viewState: MyAccountViewState) {
        // Each render with a non-null user sets the fields again and adds a fresh set of
        // subscriptions through addDisposables.
        viewState.user?.let { userState ->
            val user = userState.data as UserModel?

            if (user != null) {
                user.firstName?.let {
                    etFirstName.setText(it)
                }
                user.lastName?.let {
                    etLastName.setText(it)
                }

                // Any non-empty text counts as a valid old password, so a single character is
                // enough.
                val password = etOldPassword.textChanges()
                    .map { it.isNotEmpty() }

                val newPassword = etPassword.textChanges()
                    .map {
                        // The check is strictly greater than six. A 6-character password fails and
                        // shows the error, while 7 characters pass. The error is set as a side
                        // effect inside map.
                        val valid = it.length > 6
                        etPassword.error = if (valid) null else incorrectPasswordMessage
                        valid
                    }

                // combineLatest emits only after both fields have emitted at least once. After
                // that, each change to either field emits a fresh result.
                val newPasswordConfirm = Observable.combineLatest(
                    etPassword.textChanges(),
                    etPasswordConfirm.textChanges(),
                    BiFunction { newText: CharSequence, confirmText: CharSequence ->
                        // The confirmation is compared with the new-password text each time
                        // either field changes.
                        val matches = confirmText.toString() == newText.toString()
                        etPasswordConfirm.error = if (matches) null else passwordMismatchMessage
                        matches
                    }
                )

                // Save password is enabled only when the old password is non-empty, the new one is
                // longer than six characters and the confirmation equals it exactly.
                val passwordDisposable = (Observable.combineLatest(
                    password,
                    newPassword,
                    newPasswordConfirm,
                    Function3 { oldPasswordIsValid: Boolean, passwordIsNewValid: Boolean, passwordConfirmIsNewValid: Boolean -> (oldPasswordIsValid && passwordIsNewValid && passwordConfirmIsNewValid) }
                )).subscribe { enabled -> btnSavePassword.isEnabled = enabled }

                // The button is enabled only while both the first and the last name are non-empty.
                val userNameDisposable = (Observable.combineLatest(
                    etFirstName.textChanges(!user.firstName.isNullOrEmpty()).map { it.isNotEmpty() },
                    etLastName.textChanges(!user.lastName.isNullOrEmpty()).map { it.isNotEmpty() },
                    BiFunction { x: Boolean, y: Boolean -> (x && y) }
                )).subscribe { enabled -> btnSaveUserName.isEnabled = enabled }

                addDisposables(passwordDisposable, userNameDisposable)
            }
        }

        viewState.showLoader?.data?.let {
            // The dialog is registered with addDialog, so later dismissDialogs calls in the error,
            // success and navigation branches close it.
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }

        viewState.showError?.data?.let { throwable ->
            when (throwable) {
                else -> {
                    // Open dialogs are dismissed first, so a progress dialog does not stay behind
                    // the error dialog.
                    dismissDialogs()
                    showFragmentErrorDialog(throwable)
                }
            }
        }

        viewState.successChangePassword?.data?.let {
            dismissDialogs()
            etPasswordConfirm.hideKeyboard()
            showToast(R.string.account_settings_success_change_password_msg)
        }

        viewState.successChangeUserName?.data?.let {
            dismissDialogs()
            etLastName.hideKeyboard()
            showToast(R.string.account_settings_success_change_username_msg)
        }

        viewState.showDeleteAccountDialog?.data?.let {
            // The confirmation result goes to ConfirmDeleteAccountHandler, which receives this
            // fragment.
            showResourceDialog(requireContext(), R.string.account_settings_delete_account_title, R.string.account_settings_delete_account_msg, listener = ConfirmDeleteAccountHandler(this))
        }

        viewState.goToAuthScreen?.data?.let {
            dismissDialogs()
            val intent = Intent(requireContext(), MainActivity::class.java).apply {
                // NO_FLAGS is 0, so the or leaves the value unchanged. NEW_TASK together with
                // CLEAR_TASK removes the current task, so back cannot return to this screen.
                flags = NO_FLAGS or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // A tap on the toolbar's back area acts like the system back button.
        getClickableView().setOnClickListener { requireActivity().onBackPressed() }
        etOldPassword.styleOutlinedButton()
        etPassword.styleOutlinedButton()
        etPasswordConfirm.styleOutlinedButton()
        btnSavePassword.styleGradientButton()

        etFirstName.styleOutlinedButton()
        etLastName.styleOutlinedButton()
        btnSaveUserName.styleGradientButton()
        btnDeleteAccount.styleGradientButton()

        // The field texts are read when the click happens, not when the subscription is made.
        addDisposables(
            btnSavePassword.clicks()
                .subscribe { viewModel.changePassword(etOldPassword.text.toString(), etPassword.text.toString()) },
            btnSaveUserName.clicks()
                .subscribe { viewModel.changeUserName(etFirstName.text.toString(), etLastName.text.toString()) },
            btnDeleteAccount.clicks()
                .subscribe { viewModel.requestDeleteAccount() }
        )
    }

    /**
     * This is the view that onViewReady gives the back-press listener.
     */
    override fun getClickableView(): View = toolbar.backViewArea
}
