package app.ui.login

import android.util.Patterns
import app.ui.setFieldError
import de.selreria.app.R
import de.selreria.app.presentation.main.login.LoginFragment
import io.reactivex.functions.Function

/**
 * Checks one login field as it changes and shows or clears its error. Field 0 is the e-mail, which
 * must look like an address; field 1 the password, which needs at least 7 characters. Emits
 * whether the field is valid.
 */
class LoginFieldMapper(private val fragment: LoginFragment, private val field: Int) : Function<String, Boolean> {
    override fun apply(value: String): Boolean = when (field) {
        0 -> fragment.setFieldError(
            1,
            Patterns.EMAIL_ADDRESS.matcher(value).matches(),
            fragment.getString(R.string.status_message_incorrect_email)
        )
        else -> fragment.setFieldError(
            2,
            value.length > 6,
            fragment.getString(R.string.status_message_incorrect_password)
        )
    }
}
