/*
 * Handles the three buttons of the last registration step. The register button builds a
 * registration model from the form fields and the view model's base model, and hands it to
 * register.
 */
package registration2

import android.view.View
import android.widget.TextView
import de.selreria.app.R
import de.selreria.app.presentation.main.register.thirdStep.ThirdStepFragment

/**
 * Button 0 registers with the entered data, 1 starts the Facebook login, 2 the Google login.
 */
class RegistrationClickHandler(private val fragment: ThirdStepFragment, private val button: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (button) {
            0 -> {
                val view = fragment.requireView()
                // This local helper reads an edit field's current text and looks the view up again
                // on each call.
                fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
                val viewModel = fragment.viewModel
                val base = viewModel.userRegistrationDataModel
                // A social registration keeps the e-mail and provider id it came with.
                val model = if (base.isSocialRegistration) {
                    // Only the user name comes from the form here, and terms are marked as
                    // accepted on every registration.
                    base.copy(userName = text(R.id.etUserName), isTermsOfUseChecked = true)
                } else {
                    // E-mail registration sets type E and takes all four text fields; both
                    // password fields are sent exactly as typed.
                    base.copy(
                        registrationType = "E",
                        userName = text(R.id.etUserName),
                        email = text(R.id.etEmail),
                        password = text(R.id.etPassword),
                        passwordConfirm = text(R.id.etPasswordConfirm),
                        isTermsOfUseChecked = true
                    )
                }
                viewModel.register(model)
            }
            1 -> fragment.startFacebookLogin()
            else -> fragment.startGoogleSignIn()
        }
    }
}
