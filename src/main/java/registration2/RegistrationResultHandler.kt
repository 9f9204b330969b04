package registration2

import android.view.View
import de.selreria.app.R
import de.selreria.app.presentation.main.register.thirdStep.ThirdStepFragment
import io.reactivex.functions.Consumer

/**
 * Enables the register button only while the form is valid. Kind 0 serves the social form, 1 the
 * e-mail form; both behave alike.
 */
class RegistrationResultHandler(private val fragment: ThirdStepFragment, private val kind: Int) : Consumer<Boolean> {
    override fun accept(formValid: Boolean) {
        fragment.view?.findViewById<View>(R.id.btnRegistration)?.isEnabled = formValid
    }
}
