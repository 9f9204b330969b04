/*
 * Drives the final registration step: it wires the form fields into reactive validity streams,
 * reacts to one-shot view-state events from RegistrationViewModel, and routes social-login tokens
 * back into that view model. renderState consumes each event with getContentIfNotHandled, so a
 * re-delivered state does not repeat dialogs, subscriptions or navigation. The form streams are
 * built only when the user event arrives, and their layout depends on whether the registration is
 * social. Dialogs opened on loading are tracked with addDialog so that the error, registration and
 * login branches can close them with dismissDialogs.
 */
package de.selreria.app.presentation.main.register.thirdStep

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.base.SocialLoginFragment
import combiners.SortOrders
import app.ui.components.ProgressDialog
import de.selreria.app.R
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_registration_third_step.*
import mappers.RegistrationSingleMapper
import app.dashboard.NavigationHelper
import app.viewmodel.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import registration2.FieldChangeMapper
import registration2.GoToWebViewDialogDirections
import registration2.RegistrationClickHandler
import registration2.RegistrationResultHandler
import registration2.RegistrationViewModel
import registration2.RegistrationViewState
import registration2.TermsSpanBuilder
import registration2.ThirdStepFragmentArgs
import util.ByteUtils
import app.ui.switchCheckedObservable
import app.ui.createHomeIntent
import app.ui.gone
import app.ui.showFragmentErrorDialog
import app.ui.showMessageDialog
import app.ui.styleFacebookButton
import app.ui.styleGradientButton
import app.ui.styleGrayButton
import app.ui.styleOutlinedButton
import app.ui.textChanges
import app.ui.visible
import validators.PasswordValidator

@TypeValue(R.layout.fragment_registration_third_step)
class ThirdStepFragment : SocialLoginFragment<RegistrationViewState, BaseViewModel<RegistrationViewState>>() {

    /**
     * The view model is created with the userRegistrationModel from this fragment's navigation
     * arguments, so requireArguments throws if the fragment was opened without them.
     */
    val viewModel: RegistrationViewModel by viewModel { parametersOf(ThirdStepFragmentArgs.fromBundle(requireArguments()).userRegistrationModel) }

    /**
     * Lazy because getString needs an attached context, which the fragment does not have when its
     * properties are initialised.
     */
    val incorrectPasswordMessage by lazy { getString(R.string.status_message_incorrect_password) }
    val passwordMismatchMessage by lazy { getString(R.string.status_message_password_doesnt_match) }
    val incorrectUsernameMessage by lazy { getString(R.string.status_message_incorrect_username) }
    val incorrectEmailMessage by lazy { getString(R.string.status_message_incorrect_email) }

    override fun getViewModel(): BaseViewModel<RegistrationViewState> = viewModel
    companion object { const val INITIAL_STEP = 0 }

    override fun renderState(state: RegistrationViewState) = with(state) {

        user?.getContentIfNotHandled()?.let { user ->
            if (user.isSocialRegistration) {
                // Social registration: hide the base fields and prefill the e-mail
                baseRegistrationGroup.gone()
                etEmail.setText(user.email)
                // combineLatest emits only after both the username stream and the terms switch
                // have produced a value, and after that on every change of either.
                addDisposables(
                        Observable.combineLatest(
                                etUserName.textChanges().map(FieldChangeMapper(this@ThirdStepFragment, 0)),
                                switchCheckedObservable(sbTerms),
                                RegistrationSingleMapper.TRUE_MAPPER
                        )
                                .subscribe(RegistrationResultHandler(this@ThirdStepFragment, 0))
                )
            } else {
                baseRegistrationGroup.visible()
                // Password and confirmation are merged first, and their combined result feeds the
                // outer form stream as a single input.
                val passwords = Observable.combineLatest(
                        etPassword.textChanges().map(FieldChangeMapper(this@ThirdStepFragment, 1)),
                        etPasswordConfirm.textChanges().map(FieldChangeMapper(this@ThirdStepFragment, 2)),
                        PasswordValidator.MATCH
                )
                // The integer passed to each FieldChangeMapper differs per field, and the two
                // RegistrationResultHandler instances differ by social versus standard form.
                addDisposables(
                        Observable.combineLatest(
                                etUserName.textChanges().map(FieldChangeMapper(this@ThirdStepFragment, 3)),
                                etEmail.textChanges().map(FieldChangeMapper(this@ThirdStepFragment, 4)),
                                passwords,
                                switchCheckedObservable(sbTerms),
                                SortOrders.FORM_VALID
                        )
                                .subscribe(RegistrationResultHandler(this@ThirdStepFragment, 1))
                )
            }
        }
        loading?.getContentIfNotHandled()?.let {
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }
        errors?.getContentIfNotHandled()?.let {
            // The progress dialog opened by the loading event is closed before the error dialog is
            // shown.
            dismissDialogs()
            showFragmentErrorDialog(it)
        }
        registered?.getContentIfNotHandled()?.let { isEmailConfirmed ->
            dismissDialogs()
            // The dialog only appears when the e-mail is not yet confirmed, but navigation to the
            // login screen happens in both cases.
            if (!isEmailConfirmed)
                showMessageDialog(requireContext(),
                        getString(R.string.registration_step3_register_popup_success_title),
                        getString(R.string.registration_step3_register_popup_success_msg)
                )
            NavigationHelper.navigate(R.id.go_to_login_screen, findNavController())

        }
        loggedIn?.getContentIfNotHandled()?.let {
            dismissDialogs()
            startActivity(createHomeIntent(requireContext()))
            // Finishing the host activity keeps the back button from returning to registration
            // after the home screen starts.
            requireActivity().finish()
        }
        webview?.getContentIfNotHandled()?.let { data ->
            findNavController().navigate(GoToWebViewDialogDirections(data))
        }
        // with returns its last expression; without this the final let would make the block's
        // value nullable instead of Unit.
        Unit
    }

    override fun onViewReady(savedInstanceState: Bundle?) {

        etUserName.styleOutlinedButton()
        etEmail.styleOutlinedButton()
        etPassword.styleOutlinedButton()
        etPasswordConfirm.styleOutlinedButton()
        // The register button starts disabled, and nothing in this method enables it.
        btnRegistration.isEnabled = false
        btnRegistration.styleGradientButton()
        btnFacebook.styleFacebookButton()
        btnGoogle.styleGrayButton()

        tvTermsOfUse.text = ByteUtils.buildNode(TermsSpanBuilder(this@ThirdStepFragment))
        // Without LinkMovementMethod the clickable spans in the terms text would not respond to
        // taps.
        tvTermsOfUse.movementMethod = LinkMovementMethod.getInstance()

        // The integer argument picks which action a RegistrationClickHandler performs for each of
        // the three buttons.
        btnRegistration.setOnClickListener(RegistrationClickHandler(this@ThirdStepFragment, 0))
        btnFacebook.setOnClickListener(RegistrationClickHandler(this@ThirdStepFragment, 1))
        btnGoogle.setOnClickListener(RegistrationClickHandler(this@ThirdStepFragment, 2))
    }

    override fun onViewDestroyed() = Unit

    override fun onLoginFailed(error: Throwable) = showFragmentErrorDialog(error)

    override fun onFacebookTokenReceived(token: String) {
        // The username typed into the form is sent together with the social token, so it can be
        // empty if the field was left blank.
        viewModel.loginWithFacebook(token, etUserName.text.toString())
    }

    override fun onGoogleTokenReceived(token: String) {
        viewModel.loginWithGoogle(token, etUserName.text.toString())
    }
}
