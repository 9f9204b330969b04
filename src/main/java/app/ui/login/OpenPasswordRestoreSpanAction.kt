/*
 * Span callback that underlines the restore-password link text and takes its label from the
 * fragment's string resources.
 */
package app.ui.login

import de.selreria.app.R
import de.selreria.app.presentation.main.login.LoginFragment
import app.text.SpanBuilder as a_2

class OpenPasswordRestoreSpanAction(val fragment: LoginFragment) : Function1<a_2, Unit> {

    override fun invoke(span: a_2) {
        span.apply {
            textDecoration = "underline"
            text(fragment.getString(R.string.login_screen_restore_password_btn))
        }
    }
}
