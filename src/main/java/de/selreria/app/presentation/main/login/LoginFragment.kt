/*
 * Drives the login screen: email and password fields, a plain login button, Facebook and Google
 * buttons, and a forgot-password link. onViewReady styles the views, routes every tap through
 * LoginClickListener with an index, and combines the two text streams into actions for
 * ActionConsumer. renderState reacts to optional view-state events by showing a loader or error,
 * navigating to the forgot-password or registration screen, or opening home and finishing. Social
 * tokens delivered by the SocialLoginFragment callbacks go to viewModel.login with a provider tag,
 * and the results reach LoginResultConsumer on the main thread.
 */
package de.selreria.app.presentation.main.login

import android.os.Bundle
import android.util.Patterns
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.base.SocialLoginFragment
import app.callbacks.ActionConsumer
import app.functions.FacebookLoginMapper
import app.functions.FieldsCombiner
import app.functions.FacebookLoginMapper as GoogleLoginMapper
import app.rx.observeOnMain
import app.state.update.FlagStateUpdateTwo
import app.ui.components.ProgressDialog
import app.ui.createHomeIntent
import app.ui.login.GoToFirstStepRegistrationScreen
import app.ui.login.GoToForgotPasswordDialog
import app.ui.login.LoginClickListener
import app.ui.login.LoginFieldMapper
import app.ui.login.LoginResultConsumer
import app.ui.login.LoginViewModel
import app.ui.login.LoginViewState
import app.ui.login.OpenPasswordRestoreSpanAction
import app.ui.mapStringValue
import app.ui.showFragmentErrorDialog
import app.ui.styleFacebookButton
import app.ui.styleGradientButton
import app.ui.styleGrayButton
import app.ui.styleOutlinedButton
import app.ui.textChanges
import util.ByteUtils
import app.viewmodel.BaseViewModel
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.ForgotPasswordDataModel
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_login.*
import org.koin.androidx.viewmodel.ext.android.viewModel

@TypeValue(R.layout.fragment_login)
class LoginFragment : SocialLoginFragment<LoginViewState, BaseViewModel<LoginViewState>>() {

    companion object {
        const val requestCode = 0
    }

    /**
     * Resolved on first access, which must happen while the fragment is attached because getString
     * needs a context.
     */
    private val incorrectPasswordMessage: String by lazy {
        getString(R.string.status_message_incorrect_password)
    }
    private val incorrectEmailMessage: String by lazy {
        getString(R.string.status_message_incorrect_email)
    }

    private val viewModel: LoginViewModel by viewModel()

    override fun getViewModel(): BaseViewModel<LoginViewState> {
        return viewModel
    }

    override fun renderState(viewState: LoginViewState) {
        viewState as LoginViewState

        viewState.showLoader?.getContentIfNotHandled()?.let {
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }
        viewState.showError?.getContentIfNotHandled()?.let {
            dismissDialogs()
            showFragmentErrorDialog(this, it)
        }
        viewState.goToForgotPasswordScreen?.getContentIfNotHandled()?.let {
            // The typed email is forwarded only if it matches Android's EMAIL_ADDRESS pattern.
            // Text without an @ sign, for example, is replaced by an empty string.
            findNavController().navigate(
                GoToForgotPasswordDialog(
                    ForgotPasswordDataModel(
                        if (Patterns.EMAIL_ADDRESS.matcher(etEmail.text.toString()).matches())
                            etEmail.text.toString() else String()
                    )
                )
            )
        }
        viewState.goToRegistrationScreen?.getContentIfNotHandled()?.let {
            findNavController().navigate(
                GoToFirstStepRegistrationScreen(it)
            )
        }
        viewState.goToHomeScreen?.getContentIfNotHandled()?.let {
            // Dialogs are closed before the home activity starts, and finish() removes this
            // activity so that Back does not return to login.
            dismissDialogs()
            startActivity(createHomeIntent(requireContext()))
            requireActivity().finish()
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        etEmail.styleOutlinedButton()
        etPassword.styleOutlinedButton()
        btnLogin.styleGradientButton()
        btnFacebook.styleFacebookButton()
        btnGoogle.styleGrayButton()

        // The text holds a span bound to OpenPasswordRestoreSpanAction, and the whole view also
        // gets click index 3 below.
        tvForgotPassword.text =
            ByteUtils.buildNode(OpenPasswordRestoreSpanAction(this))

        // The index tells the listener which view was tapped: 0 Facebook, 1 Google, 2 login, 3
        // forgot-password text.
        btnFacebook.setOnClickListener(LoginClickListener(this, 0))
        btnGoogle.setOnClickListener(LoginClickListener(this, 1))
        btnLogin.setOnClickListener(LoginClickListener(this, 2))
        tvForgotPassword.setOnClickListener(LoginClickListener(this, 3))

        // combineLatest emits nothing until both fields have produced a value, then emits again on
        // each change to either field. Field index 0 tags email values and 1 tags password values.
        addDisposables(
            Observable.combineLatest(
                etEmail.textChanges()
                    .mapStringValue()
                    .map(LoginFieldMapper(this, 0)),
                etPassword.textChanges()
                    .mapStringValue()
                    .map(LoginFieldMapper(this, 1)),
                FieldsCombiner
            )
                .subscribe(ActionConsumer(this))
        )
    }

    override fun onLoginFailed(e: Throwable) {
        showFragmentErrorDialog(this@LoginFragment, e)
    }

    override fun onFacebookTokenReceived(token: String) {
        // Any error from login is replaced by FlagStateUpdateTwo(1), so the consumer always
        // receives an item. The disposable is held by the view model, not the fragment.
        viewModel.addDisposables(viewModel.login("F", token)
            .map(FacebookLoginMapper)
            .onErrorReturnItem(FlagStateUpdateTwo(1))
            .observeOnMain()
            .subscribe(LoginResultConsumer(viewModel, 0)))
    }

    override fun onGoogleTokenReceived(token: String) {
        // GoogleLoginMapper is FacebookLoginMapper imported under an alias, so both providers map
        // results the same way. Only the tag "G" and consumer index 1 differ from the Facebook
        // path.
        viewModel.addDisposables(viewModel.login("G", token)
            .map(GoogleLoginMapper)
            .onErrorReturnItem(FlagStateUpdateTwo(1))
            .observeOnMain()
            .subscribe(LoginResultConsumer(viewModel, 1)))
    }
}
