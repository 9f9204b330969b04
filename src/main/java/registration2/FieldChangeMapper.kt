package registration2

import android.util.Patterns
import android.widget.TextView
import app.ui.setFieldError
import de.selreria.app.R
import de.selreria.app.presentation.main.register.thirdStep.ThirdStepFragment
import io.reactivex.functions.Function

/**
 * Checks one registration field as it changes, shows or clears its error, and emits whether it is
 * valid. Fields 0 and 3 are the user name (not blank), 1 the password (at least 7 characters), 2
 * the password confirmation (equal to the password) and 4 the e-mail address.
 */
class FieldChangeMapper(private val fragment: ThirdStepFragment, private val field: Int) : Function<String, Boolean> {
    override fun apply(value: String): Boolean = when (field) {
        0, 3 -> fragment.setFieldError(0, value.isNotBlank(), fragment.incorrectUsernameMessage)
        1 -> fragment.setFieldError(2, value.length > 6, fragment.incorrectPasswordMessage)
        2 -> {
            val password = fragment.requireView().findViewById<TextView>(R.id.etPassword).text.toString()
            fragment.setFieldError(3, value == password, fragment.passwordMismatchMessage)
        }
        else -> fragment.setFieldError(1, Patterns.EMAIL_ADDRESS.matcher(value).matches(), fragment.incorrectEmailMessage)
    }
}
